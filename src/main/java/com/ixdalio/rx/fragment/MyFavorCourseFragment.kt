/*
 * Shows the logged-in user's favoured courses as a paged list with pull-to-refresh and load-more,
 * and opens a course's detail screen on tap. The first time the fragment becomes visible, loadData
 * passes the list, adapter and element type to initListWrapper and requests the first page. After
 * that, the scroll listener either asks for the next page or goes back to page 1. Every request
 * reports to the same refreshAndLoadMoreListener, and the fragment's pageOffset decides which page
 * each request asks for.
 */
package com.ixdalio.rx.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.FavorNewsFragmentLayoutBinding
import com.ixdalio.rx.activity.TaoCourseInfoActivity
import com.ixdalio.rx.adapter.CourseListAdapter
import com.ixdalio.rx.base.BaseFragment
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.course.CourseEntity
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.utils.UserManager
import com.google.gson.reflect.TypeToken

class MyFavorCourseFragment : BaseFragment() {


    private lateinit var binding: FavorNewsFragmentLayoutBinding
    /**
     * The adapter and initListWrapper both receive this one list instance.
     */
    private var courseList = mutableListOf<CourseEntity>()
    val adapter = CourseListAdapter(courseList, R.layout.course_item)

    /**
     * Page number sent with each request, starting at 1: after the first load, a load-more asks
     * for page 2, and a refresh goes back to 1.
     */
    private var pageOffset = 1

    companion object {
        fun newInstance(context: Context): MyFavorCourseFragment {
            val fragment = MyFavorCourseFragment()
            fragment.context = context
            return fragment

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FavorNewsFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.courseLv.adapter = adapter
        // Two separate listener instances serve refresh and scrolling; neither keeps page state of
        // its own, since pageOffset belongs to the fragment.
        binding.swipeContainer.setOnRefreshListener(LvOnScrollListener())
        binding.courseLv.setOnScrollListener(LvOnScrollListener())
        binding.courseLv.setOnItemClickListener { parent, _, position, _ ->
            val entity = parent.getItemAtPosition(position) as CourseEntity
            val courseId = entity.id
            val title = (parent.getItemAtPosition(position) as CourseEntity).name
            val intent = Intent(activity, TaoCourseInfoActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("title", title)
            startActivity(intent)
        }
    }

    fun loadData() {
        initListWrapper(
            binding.swipeContainer,
            binding.courseLv,
            courseList,
            adapter,
            "list",
            object : TypeToken<List<CourseEntity>>() {}.type
        )
        // Without a context no login name can be read, so no request is sent.
        context?.let {
            ApiUser.myFavorCourses(
                UserManager.getLoginName(it),
                pageOffset,
                refreshAndLoadMoreListener as Network.OnResponseListListener<CourseEntity>
            )
        }
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        loadData()
    }

    inner class LvOnScrollListener : MoreRefreshListener() {
        override fun onLoadMore() {
            super.onLoadMore()
            // Raised before the call, so each load-more asks for the page after the last one
            // requested.
            pageOffset++
            ApiUser.myFavorCourses(
                UserManager.getLoginName(context!!),
                pageOffset,
                refreshAndLoadMoreListener as Network.OnResponseListListener<CourseEntity>
            )
        }

        override fun onRefresh() {
            super.onRefresh()
            pageOffset = 1
            ApiUser.myFavorCourses(
                UserManager.getLoginName(context!!),
                pageOffset,
                refreshAndLoadMoreListener as Network.OnResponseListListener<CourseEntity>
            )
        }
    }


}
