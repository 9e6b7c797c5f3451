/*
 * Lets the user edit one profile text field, the signature or the nickname, chosen by the
 * "changeType" intent extra. onCreate builds the binding and then calls initViewData, which picks
 * the title, the prefilled text and the hint for that type. It also attaches a text watcher that
 * switches the confirm button between a gray and a red look as the input becomes empty or not.
 * Pressing confirm runs onChangeClick, which checks for blank input, the network and a length
 * limit for the type before calling ApiUser with the shared response listener. On success the
 * listener caches the returned user and closes the screen; failures only log and toast, leaving
 * the text for another try.
 */
package com.ixdalio.rx.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.app.common.R
import com.ixdalio.qx.databinding.ActivityUserSettingChangeBinding
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.NetUtil
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.Tool
import com.ixdalio.rx.utils.UserManager

class UserInfoChanegActivity : AppCompatActivity() {
    /**
     * Set once from the intent in initViewData and read again in onChangeClick to choose both the
     * validation and the API call.
     */
    private var changeType = 0
    private var backBtnString = ""
    private var initEditString = ""
    private var hintString = ""

    /**
     * Assigned first thing in onCreate; initViewData and every listener read views through it, so
     * they must run after that assignment.
     */
    private lateinit var binding: ActivityUserSettingChangeBinding

    companion object {
        private const val TAG = "UserInfoChanegActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserSettingChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setDarkMode(this)
        binding.userInfoChangeAppbar.setNavigationOnClickListener {
            finish()
        }
        // Runs after setContentView because it writes into the inflated views.
        initViewData()
    }

    private fun initViewData() {
        // A missing extra gives 0, which matches neither case below, so the screen gets the
        // signature title with no prefilled text or hint.
        changeType = intent.getIntExtra("changeType", 0)

        // The watcher is attached before setText further down, so the prefilled text already fires
        // it and the button starts in the matching colour.
        binding.userInfoChangeEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimming makes whitespace-only input count as empty, for example "   " keeps the
                // gray button, which agrees with the isBlank check in onChangeClick.
                if (s.toString().trim().isEmpty()) {
                    binding.userInfoChangeConfirmButton.setBackgroundResource(R.drawable.bg_gray_radius)
                    binding.userInfoChangeConfirmButton.setTextColor(ContextCompat.getColor(this@UserInfoChanegActivity, com.ixdalio.rx.base.R.color.black))
                } else {
                    binding.userInfoChangeConfirmButton.setBackgroundResource(R.drawable.bg_red_radius)
                    binding.userInfoChangeConfirmButton.setTextColor(ContextCompat.getColor(this@UserInfoChanegActivity, com.ixdalio.rx.base.R.color.white))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // 9992: signature, 9995: nickname
        when (changeType) {
            9992 -> {
                binding.userInfoChangeAppbar.setTitle(getString(com.ixdalio.qx.R.string.user_modify_sign))
                backBtnString = getString(com.ixdalio.qx.R.string.user_modify_sign)
                initEditString = UserManager.getSignature(this)
                hintString = getString(com.ixdalio.qx.R.string.descript_hint)
            }
            9995 -> {
                binding.userInfoChangeAppbar.setTitle(getText(com.ixdalio.qx.R.string.user_modify_nickname))
                backBtnString = getString(com.ixdalio.qx.R.string.user_modify_nickname)
                initEditString = UserManager.getNickName(this)
                hintString = getString(com.ixdalio.qx.R.string.login_nickname_null_tip)
            }
            else -> {
                binding.userInfoChangeAppbar.setTitle(getString(com.ixdalio.qx.R.string.user_modify_sign))
                backBtnString = getString(com.ixdalio.qx.R.string.user_modify_info)
            }
        }

        // Shows Tool.getStringButNum's result rather than the raw stored value.
        binding.userInfoChangeEditText.setText(Tool.getStringButNum(initEditString))
        binding.userInfoChangeEditText.setHint(hintString)
        // The cursor goes to the end of the shown text, which is Tool.getStringButNum's result and
        // can be shorter than the stored value. setSelection throws when the index is past the shown
        // text's length, and the catch only prints the trace.
        if (initEditString.isNotEmpty()) {
            try {
                binding.userInfoChangeEditText.setSelection(binding.userInfoChangeEditText.length())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.userInfoChangeConfirmButton.setOnClickListener {
            onChangeClick()
        }
    }

    /**
     * Checks run in order: blank input, then network, then the per-type length limit; only input
     * that passes all three reaches ApiUser.
     */
    private fun onChangeClick(){

        val texts = binding.userInfoChangeEditText.text.toString()
        // Blank input shows a toast, refocuses the field and sends nothing.
        if (texts.isBlank()){
            ToastUtils.showToast(this@UserInfoChanegActivity,"更改信息不能为空")
            binding.userInfoChangeEditText.requestFocus()
            return
        }
        // The network check comes before the length checks, so an offline user with over-long text
        // sees only the network toast.
        if (NetUtil.isNetworkAvalibleService(this)){
            when(changeType){
                9992 -> {
                    // String length counts UTF-16 units: 28 characters are sent, 29 are refused
                    // with a toast.
                    if (texts.length <= 28){
                        ApiUser.updateSignature(UserManager.getLoginName(this@UserInfoChanegActivity),texts,userInfoModelOnResponseModelListener)
                    }else{
                        ToastUtils.showToast(this@UserInfoChanegActivity,com.ixdalio.qx.R.string.login_sign_less_than_28)
                        binding.userInfoChangeEditText.requestFocus()
                    }
                }
                9995 -> {
                    // Here the limit is exclusive of 10: "abcdefghij" (10) is sent, 11 characters
                    // are refused.
                    if (texts.length > 10){
                        ToastUtils.showToast(this@UserInfoChanegActivity,com.ixdalio.qx.R.string.login_nickname_less_than_10)
                        binding.userInfoChangeEditText.requestFocus()
                    }else{
                        ApiUser.updateNickName(UserManager.getLoginName(this@UserInfoChanegActivity),texts,userInfoModelOnResponseModelListener)
                    }
                }
                else -> {
                    backBtnString = getString(com.ixdalio.qx.R.string.user_modify_info)
                }
            }
        }else{
            ToastUtils.showToast(this@UserInfoChanegActivity,com.ixdalio.qx.R.string.net_unavailable)
        }
    }


    /**
     * A property built with the activity, shared by both the signature and the nickname requests.
     */
    private val userInfoModelOnResponseModelListener = object: Network.OnResponseModelListener<UserModel.UserInfoModel> {
        override fun onSuccess(model: UserModel.UserInfoModel?) {
            // A null model still closes the screen, but the cached user is not updated.
            if (model != null) {
                UserManager.setUser(this@UserInfoChanegActivity, model)
            }
            finish()
        }

        // The screen stays open with the typed text, so the user can press confirm again.
        override fun onFailure(status: Int, message: String) {
            Log.d(TAG, "onFailure: $status $message")
            ToastUtils.showToast(this@UserInfoChanegActivity, message)
        }

        override fun onError(message: String) {
            Log.d(TAG, "onError: $message")
            ToastUtils.showToast(this@UserInfoChanegActivity, message)
        }

    }

}
