/*
 * Shows a course's details followed by its comments in a vertical list, loading further pages of
 * comments as the user scrolls. The course passed to newInstance is stored in the fragment
 * arguments and read back in onCreate, where it seeds the adapter's data list. onViewCreated
 * attaches that adapter together with a scroll listener. The listener and refreshComments both go
 * through loadComments, which reads the shared pageOffset counter. A successful reply updates the
 * host activity's badge and hands the page to the adapter, while a failure moves the counter back.
 */
package com.ixdalio.rx.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.databinding.FragmentTaoCourseDescBinding
import com.ixdalio.rx.activity.TaoCourseInfoActivity
import com.ixdalio.rx.adapter.TaoCourseDescFragmentAdapter
import com.ixdalio.rx.base.KBaseFragment
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.comment.ApiComment
import com.ixdalio.rx.network.comment.CourseComment
import com.ixdalio.rx.network.course.CourseInfoModel.CourseModel

class TaoCourseDescFragment : KBaseFragment() {
    companion object {
        private const val PARAM_COURSE = "course"

        @JvmStatic
        fun newInstance(course: CourseModel): TaoCourseDescFragment {
            val fragment = TaoCourseDescFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAM_COURSE, course)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentTaoCourseDescBinding
    private lateinit var course: CourseModel
    /**
     * The comment page to request next, starting at 1; refreshComments resets it to 1, and the
     * scroll listener raises it before each load.
     */
    private var pageOffset = 1

    private lateinit var adapter: TaoCourseDescFragmentAdapter
    private lateinit var datas: MutableList<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the arguments hold no course, so the fragment must be created
            // through newInstance.
            course = it.getParcelable(PARAM_COURSE)!!
            datas = mutableListOf(this.course)
        }

        // datas is assigned only inside the arguments block above, so building the adapter here
        // also depends on newInstance having set the arguments.
        adapter = TaoCourseDescFragmentAdapter(datas)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaoCourseDescBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.recyclerView.adapter = adapter
        // The listener gets the same layout manager so that it can read the last visible position
        // while scrolling.
        binding.recyclerView.addOnScrollListener(RecyclerScrollInterface(layoutManager))
    }

    // Loads the next page of comments when scrolled down to near the end of the list
    inner class RecyclerScrollInterface(var layoutManager: LinearLayoutManager) :
        RecyclerView.OnScrollListener() {
        /**
         * True only when the latest scroll moved downward (dy > 0), so scrolling upward never
         * triggers a load.
         */
        private var isLoad: Boolean = false
        private var lastVisibleItemPosition: Int = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val manager = recyclerView.layoutManager
            val childCount = manager?.childCount ?: 0
            val totalItemCount = manager?.itemCount ?: 0

            // With 20 items, a last visible position of 18 gives 20 <= 20, which loads the next
            // page; a position of 17 gives 20 <= 19, which does not.
            if (isLoad && childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE &&
                totalItemCount <= (lastVisibleItemPosition + 2)
            ) {
                // The counter is raised before the call so that loadComments requests the new
                // page.
                ++pageOffset
                loadComments(course.id)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            isLoad = dy > 0
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        }
    }

    fun refreshComments() {
        pageOffset = 1
        this.loadComments(course.id)
    }

    private fun loadComments(course_id: String) {
        ApiComment.list(course_id, "course", pageOffset, object :
            Network.OnResponseModelListener<CourseComment> {
            override fun onSuccess(model: CourseComment?) {
                // Replies that arrive while isVisibleToUser() is false are ignored, and pageOffset
                // keeps its raised value.
                if (isVisibleToUser()) {

                    if (model != null && model.count > 0) {
                        // The cast requires the host to be TaoCourseInfoActivity; any other host
                        // throws ClassCastException here.
                        context?.let {
                            (it as TaoCourseInfoActivity).badgeView.setBadgeNumber(model.count)
                        }
                    }

                    // The course is passed along only with the first page of comments; later pages
                    // pass null in its place.
                    adapter.setComment(
                        if (pageOffset == 1) {
                            course
                        } else null, model
                    )
                }

            }

            // Failures and errors step back to the previous page so it can be requested again.
            override fun onFailure(status: Int, message: String) {
                // The check keeps pageOffset from going below 1.
                if (pageOffset > 1) pageOffset--
            }
            override fun onError(message: String) {
                if (pageOffset > 1) pageOffset--
            }
        })
    }
}
