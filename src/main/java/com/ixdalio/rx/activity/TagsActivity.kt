/*
 * Lets the user pick profession and interest tags from two fixed lists and sends the choice to the
 * server. initData builds one TagsAdapter for each hard-coded list, attaches them to the layout,
 * then wires the buttons. Tapping confirm joins the selections through getTags and sends them with
 * the login name from the launching intent. On success the returned user is stored through
 * UserManager and the screen closes; on failure or error a toast shows the message and the screen
 * stays open.
 */
package com.ixdalio.rx.activity

import android.util.Log
import android.view.View
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityTagsBinding
import com.ixdalio.rx.adapter.TagsAdapter
import com.ixdalio.rx.base.BaseActivity
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.NetUtil
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UserManager

class TagsActivity : BaseActivity() {

    companion object {
        private const val TAG = "TagsActivity"
    }

    /**
     * Both adapters are null until initData runs, and getTags treats a null adapter as having
     * nothing selected.
     */
    private var professionsAdapter: TagsAdapter? = null
    private var interestsAdapter: TagsAdapter? = null

    private lateinit var binding: ActivityTagsBinding

    /**
     * Appends the selected profession tags first and then the interest tags, with no separator
     * between them.
     */
    private fun getTags(): String {
        val sb = StringBuilder()
        val professionTags = professionsAdapter?.select_tags ?: arrayListOf()
        val interestTags = interestsAdapter?.select_tags ?: arrayListOf()
        for (tag in professionTags) {
            sb.append(tag)
        }
        for (tag in interestTags) {
            sb.append(tag)
        }
        var tags = sb.toString()
        if (tags.length > 1) {
            tags = tags.substring(0, tags.length - 1)
        }
        return tags
    }

    /**
     * binding must be inflated here, before initData reads binding.professions and
     * binding.interests; the root is added to the base layout's content container.
     */
    override fun onCreateViewBinding() {
        binding = ActivityTagsBinding.inflate(layoutInflater)
        baseBinding.baseContent.addView(binding.root)
    }

    override fun initTitleBar() {}

    override fun initSubView() {

    }

    override fun initData() {
        baseBinding.baseCommonTitle.commonTitleTv?.text = "注册"
        baseBinding.baseCommonTitle.closeIb?.visibility = View.VISIBLE
        val professionTags = arrayListOf("教育", "医护", "执法", "律师", "维修", "军人",
            "金融", "新闻", "互联网", "交通", "水利", "电力", "其他")
        val interestTags = arrayListOf("投资", "保险", "育儿", "时政", "阅读", "英语", "社交", "旅游", "美食", "影视", "汽车", "体育", "摄影", "音乐", "购物")
        professionsAdapter = TagsAdapter(this, professionTags)
        interestsAdapter = TagsAdapter(this, interestTags)
        binding.professions.adapter = professionsAdapter
        binding.interests.adapter = interestsAdapter
        // Listeners are attached only after both adapters exist, so confirm reads initialized
        // adapters.
        setupClick()
    }

    private fun setupClick() {
        binding.confirm.setOnClickListener {
            val tags: String = getTags()
            requestCharge(tags)
        }

        baseBinding.baseCommonTitle.closeIb.setOnClickListener {
            finish()
        }

    }

    private fun requestCharge(tags: String) {
        // With no network, no loading indicator is shown and no request is sent.
        if (NetUtil.isNetworkAvalibleService(context)) {
            showLoading()
            ApiUser.updateTags(
                intent.getStringExtra("login_name"),
                tags,
                object :
                    Network.OnResponseModelListener<UserModel.UserInfoModel> {
                    override fun onSuccess(model: UserModel.UserInfoModel?) {
                        hideLoading()
                        // A null model still closes the screen but leaves the stored user
                        // unchanged.
                        if (model != null) {
                            UserManager.setUser(context, model)
                        }
                        finish()
                    }

                    override fun onFailure(status: Int, message: String) {
                        Log.d(TAG, "onFailure: $status $message")
                        // Every callback calls hideLoading to close the indicator opened by
                        // showLoading above.
                        hideLoading()
                        ToastUtils.showToast(context, message)
                    }

                    override fun onError(message: String) {
                        Log.d(TAG, "onError: $message")
                        hideLoading()
                        ToastUtils.showToast(context, message)
                    }
                })
        } else {
            ToastUtils.showToast(context, R.string.net_unavailable)
        }
    }
}
