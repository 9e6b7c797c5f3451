/*
 * Lists the logged-in user's topic comments in pages, with pull-to-refresh and load-more wired to
 * one listener class. loadData passes the list, adapter and comment element type to
 * initListWrapper, then requests the page held in pageOffset. The scroll listener raises or resets
 * that shared page number before each further request. Every request reports to the cast
 * refreshAndLoadMoreListener.
 */
package com.ixdalio.rx.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.FragmentCourseCommentBinding
import com.ixdalio.rx.adapter.MyCommentAdapter
import com.ixdalio.rx.base.BaseFragment
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.common.Comment
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.utils.UserManager
import com.google.gson.reflect.TypeToken

class MyTopicCommentsFragment : BaseFragment() {

    private lateinit var binding: FragmentCourseCommentBinding
    /**
     * The adapter and initListWrapper both receive this one list instance.
     */
    private val commentList = mutableListOf<Comment>()
    val adapter = MyCommentAdapter(commentList, R.layout.comment_item)

    /**
     * 1-based page number shared by loadData and both listener instances.
     */
    private var pageOffset = 1

    companion object {
        fun newInstance(): MyTopicCommentsFragment {
            val fragment = MyTopicCommentsFragment()
            return fragment

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCourseCommentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.courseCommentLv.adapter = adapter
        binding.swipeContainer.setOnRefreshListener(LvOnScrollListener())
        binding.courseCommentLv.setOnScrollListener(LvOnScrollListener())
    }

    fun loadData() {
        // The element type is passed as a TypeToken, because List<Comment> has no runtime class of
        // its own under generic erasure.
        initListWrapper(
            binding.swipeContainer,
            binding.courseCommentLv,
            commentList,
            adapter,
            "list",
            object : TypeToken<List<Comment>>() {}.type
        )
        ApiUser.myTopicComments(
            UserManager.getLoginName(context),
            pageOffset,
            refreshAndLoadMoreListener as Network.OnResponseListListener<Comment>
        )
    }

    inner class LvOnScrollListener : MoreRefreshListener() {
        override fun onLoadMore() {
            super.onLoadMore()
            // Raised before the call, so after page 1 the next load-more asks for page 2.
            pageOffset++
            ApiUser.myTopicComments(
                UserManager.getLoginName(context),
                pageOffset,
                refreshAndLoadMoreListener as Network.OnResponseListListener<Comment>
            )
        }

        override fun onRefresh() {
            super.onRefresh()
            // Reset to 1 so a refresh starts over from the first page.
            pageOffset = 1
            ApiUser.myTopicComments(
                UserManager.getLoginName(context),
                pageOffset,
                refreshAndLoadMoreListener as Network.OnResponseListListener<Comment>
            )
        }
    }


}
