/*
 * Shows a list of identity titles, lets the user pick one and saves the choice. titleShowList is
 * the one backing list shared with UserTitleListAdapter. onCreate adds a top image row and a
 * header row, then getUserTitle appends one selectable row per fetched item and refreshes. Tapping
 * a row marks only that row as checked, redraws the list and reveals the save button. Saving sends
 * the checked item's id and closes the screen on success.
 */
package com.ixdalio.rx.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.databinding.ActivityUserTitleBinding
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.course.CourseCategoryModel
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.utils.UserManager

class UserTitleActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserTitleBinding
    /**
     * Positions 0 and 1 hold the fixed image and header rows, and fetched items follow. The
     * adapter holds this same list, so edits appear after notifyDataSetChanged.
     */
    private val  titleShowList: ArrayList<TitleListModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.userTitleToolbar?.apply {
            setNavigationOnClickListener {
                finish()
            }
            StatusBarUtil.setGradientColor(this@UserTitleActivity, binding.userTitleToolbar)
        }
        binding.userTitleList?.apply {
            layoutManager = LinearLayoutManager(this@UserTitleActivity)
            // The callback gets the tapped adapter position, and every row is rewritten so only
            // that index is checked. For example, tapping position 3 unchecks a row checked
            // earlier at 2; the fixed rows just get false.
            adapter = UserTitleListAdapter(titleShowList){ position->
                this@UserTitleActivity.titleShowList.forEachIndexed { index, titleListModel ->
                    titleListModel.checked = index == position
                }
                refreshShowList()
                // The save button appears only after a first choice has been made.
                binding.userTitleSave?.visibility = View.VISIBLE
            }
        }

        binding.userTitleSave?.setOnClickListener {
            // At most one row can be checked because of the click handler above, so find returns
            // that row or null.
            val selectTitle = titleShowList.find {
                it.checked
            }
            // With nothing chosen the click does nothing.
            if (selectTitle != null){
                ApiUser.saveUserTitle(this@UserTitleActivity,
                    UserManager.getUserId(this@UserTitleActivity),
                    selectTitle.itemModel.id,
                    object : Network.OnResponseBaseListener {
                        override fun onSuccess() {
                            finish()
                        }

                        override fun onFailure(status: Int, message: String) {
                            Toast.makeText(this@UserTitleActivity, "$status $message", Toast.LENGTH_SHORT).show()
                        }

                        override fun onError(message: String) {
                            Toast.makeText(this@UserTitleActivity, message, Toast.LENGTH_SHORT).show()
                        }
                    })
            }
        }

        // The fixed rows are added before the request starts, so they always lead the list
        // whatever the response is.
        titleShowList += TitleListModel(TitleItemLayoutType.TopImage, CourseCategoryModel.ListModel("",""))
        titleShowList += TitleListModel(TitleItemLayoutType.Title, CourseCategoryModel.ListModel("","请选择身份"))

        getUserTitle()
    }

    private fun getUserTitle() {
        // 获取所有的身份标签
        ApiUser.titleList(object : Network.OnResponseListListener<CourseCategoryModel.ListModel> {
            override fun onSuccess(list: List<CourseCategoryModel.ListModel>?) {
                // Null entries are skipped; an empty or null response leaves only the two fixed
                // rows.
                if (!list.isNullOrEmpty()){
                    list.forEach {
                        it?.let { itemModel ->
                            titleShowList += TitleListModel(TitleItemLayoutType.UserItem, itemModel)
                        }
                    }
                }
                // Refreshes even when nothing was added, so the fixed rows get drawn.
                refreshShowList()
            }

            override fun onFailure(status: Int, message: String) {
                Toast.makeText(this@UserTitleActivity, "$status $message", Toast.LENGTH_SHORT).show()
            }

            override fun onError(message: String) {
                Toast.makeText(this@UserTitleActivity, message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Rebinds every row, which is needed because a click changes the checked state of rows other
     * than the tapped one.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshShowList(){
        binding.userTitleList.adapter?.notifyDataSetChanged()
    }
}
