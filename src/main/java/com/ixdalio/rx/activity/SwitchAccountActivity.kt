/*
 * Shows the accounts stored on the current user and lets the user sign in as one of them or go to
 * the login screen. The adapter draws one row per stored account plus one trailing row, and the
 * click lambda in onCreate tells them apart by position. Tapping an account calls ApiUser.signIn,
 * and the result decides whether the new user is stored and which screen opens next. The trailing
 * row clears the user, broadcasts a logout and opens LoginActivity.
 */
package com.ixdalio.rx.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.app.base.inter.OnRecyclerViewItemClickListener
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivitySwitchAccountBinding
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UserManager
import com.jallevo.app.rx.base.image.BaseImage

class SwitchAccountActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySwitchAccountBinding
    /**
     * Copied once from the stored user in onCreate. The adapter holds this same list, so a click
     * position below its size indexes the tapped account.
     */
    private var accountList = arrayListOf<UserModel.AccountList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwitchAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setDarkMode(this)
        binding.switchAccountAppbar.setNavigationOnClickListener { finish() }
        // A null account list leaves only the trailing row on screen.
        UserManager.getUser(this).accountList?.apply {
            accountList.addAll(this)
        }
        binding.listview.layoutManager = LinearLayoutManager(this)
        val adapter = AccountAdapter(accountList) { position ->
            if (position < accountList.size) {
                login(accountList[position].id, accountList[position].login_name)
            } else {
                UserManager.clearUser(this)
                // LOGOUT_ACTION is an implicit broadcast, received only by receivers registered
                // for that action string.
                sendBroadcast(Intent("LOGOUT_ACTION"))
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }
        binding.listview.adapter = adapter
    }

    private fun login(id: String, loginName: String) {
        // Signs in with the account's id and login name; the two remaining arguments are passed as
        // empty strings.
        ApiUser.signIn(
            id,
            loginName,
            "",
            "",
            object : Network.OnResponseModelListener<UserModel.UserInfoModel> {
                override fun onSuccess(data: UserModel.UserInfoModel?) {
                    data?.apply {
                        // When isNeedUpdate is set the user is not saved here; instead the login
                        // name and nickname go to UserSureActivity as extras.
                        if (data.isNeedUpdate) {
                            ToastUtils.showToast(this@SwitchAccountActivity, "账号切换成功")
                            startActivity(
                                Intent(
                                    this@SwitchAccountActivity,
                                    UserSureActivity::class.java
                                ).apply {
                                    putExtra("LOGIN_NAME", data.loginName)
                                    putExtra("NIKE_NAME", data.nickName)
                                })
                            finish()
                        } else {
                            // The user is stored before the follow-up screen opens and before
                            // LOGIN_ACTION is broadcast.
                            UserManager.setUser(this@SwitchAccountActivity, data)
                            ToastUtils.showToast(this@SwitchAccountActivity, "账号切换成功")
                            // UserTitleActivity opens only when the title has not been updated; in
                            // either case this screen finishes.
                            if (!data.isUpdateTitle) {
                                startActivity(
                                    Intent(
                                        this@SwitchAccountActivity,
                                        UserTitleActivity::class.java
                                    )
                                )
                            }
                            finish()
                            sendBroadcast(Intent("LOGIN_ACTION"))
                        }
                    }
                }

                // Failure and error only show the message; the screen stays open so another row
                // can be tapped.
                override fun onFailure(status: Int, message: String) {
                    ToastUtils.showToast(this@SwitchAccountActivity, message)
                }

                override fun onError(message: String) {
                    ToastUtils.showToast(this@SwitchAccountActivity, message)
                }
            })
    }

    /**
     * The home button closes the screen, the same as the toolbar navigation click set in onCreate.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Positions below list.size are accounts, and the one extra position after them is the
     * other-account row. Both kinds of row forward clicks to the same listener.
     */
    class AccountAdapter(
        private var list: List<UserModel.AccountList>,
        private var listener: OnRecyclerViewItemClickListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var TYPE_ACCOUNT = 0
        private val TYPE_OTHER_ACCOUNT = 1

        /**
         * The type from getItemViewType picks the layout, and any type other than TYPE_ACCOUNT
         * gets the other-account layout.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                TYPE_ACCOUNT -> {
                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_account_select, parent, false)
                    AccountViewHolder(view, listener)
                }
                else -> {
                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_login_other_account, parent, false)
                    OtherAccountViewHolder(view, listener)
                }
            }
        }

        override fun getItemCount(): Int {
            // One more than the account count, so an empty list still shows the other-account row.
            return list.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position < list.size) {
                TYPE_ACCOUNT
            } else {
                TYPE_OTHER_ACCOUNT
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only account rows are bound; the other-account row has no data to fill in.
            when (holder) {
                is AccountViewHolder -> {
                    val itemView = holder.itemView
                    // The check mark shows on the row whose login name equals the one UserManager
                    // returns for the current user.
                    if (UserManager.getLoginName(itemView.context) == list[position].login_name) {
                        itemView.findViewById<ImageView>(R.id.checked)
                            .visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<ImageView>(R.id.checked)
                            .visibility = View.GONE
                    }
                    itemView.findViewById<TextView>(R.id.login_name).text =
                        list[position].login_name
                    BaseImage.showImage(
                        list[position].avatar_url,
                        itemView.findViewById<ImageView>(R.id.user_avatar)
                    )
                }
            }
        }
    }

    /**
     * The click listener is set once, when the holder is created. layoutPosition is read at click
     * time, so a recycled holder reports the row it currently shows.
     */
    class AccountViewHolder(
        itemView: View,
        listener: OnRecyclerViewItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        init {
            val holder = this
            itemView.setOnClickListener {
                // The check mark appears on tap, before the sign-in result arrives, and stays
                // until the row is bound again.
                itemView.findViewById<ImageView>(R.id.checked).visibility = View.VISIBLE
                listener.onClick(holder.layoutPosition)
            }
        }
    }

    /**
     * Reports its position to the shared listener, which treats any position at or past the
     * account count as the logout path.
     */
    class OtherAccountViewHolder(
        itemView: View,
        listener: OnRecyclerViewItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        init {
            val holder = this
            itemView.setOnClickListener {
                listener.onClick(holder.layoutPosition)
            }
        }
    }
}
