/*
 * Shows the user's courses in a swipe-to-refresh RecyclerView, taking them from one of three
 * sources chosen by the arguments: favorite courses, all of the user's courses, or the courses of
 * one training class. onCreate reads classId, courseId and pageType; onViewCreated builds the
 * adapter and the refresh listener and makes the first request; and loadCourseList routes that
 * request and every later one. The two paged sources share pageIndex, hasMore and courseEntities:
 * a success appends a page, clearing the list first on page 1, and a failure steps pageIndex back.
 * The class source fetches a single model and replaces the whole list. Tapping a course opens
 * TaoCourseInfoActivity, or, for an expired course, a dialog that shows its validity dates.
 */
package com.ixdalio.rx.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdalio.app.base.inter.OnRecyclerScrollListener
import com.ixdalio.qx.databinding.FragmentCourseListBinding
import com.ixdalio.rx.activity.TaoCourseInfoActivity
import com.ixdalio.rx.adapter.CourseAdapter
import com.ixdalio.rx.base.KBaseFragment
import com.ixdalio.rx.base.R
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.course.ApiCourse
import com.ixdalio.rx.network.course.CourseEntity
import com.ixdalio.rx.network.course.CourseInfoModel
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.utils.UserManager

class CourseListFragment : KBaseFragment() {

    /**
     * Inflated in onCreateView. Because it is lateinit, any use before that call throws, so all
     * view access here happens in onViewCreated or in callbacks that start from it.
     */
    private lateinit var binding: FragmentCourseListBinding

    /**
     * 课程适配器
     */
    private var adapter: CourseAdapter? = null

    /**
     * 培训班ID
     */
    var classId: String? = ""

    /**
     * 课程ID
     */
    var courseId: String? = ""

    /**
     * 页面类型
     */
    private var pageType = default_

    companion object {

        /**
         * Page type for every non-favorite list. Which of the two non-favorite sources is used
         * then depends on classId.
         */
        const val default_ = 100

        /**
         * Page type that loads favorites, hides study progress and several other adapter columns,
         * and pages on hasMore alone.
         */
        const val favorite = 101

        /**
         * Packs the three values into the arguments bundle, which Android restores when the
         * fragment is recreated, so onCreate can read them again. pageType is default_ when the
         * caller omits it.
         */
        @JvmStatic
        fun newInstance(classId: String?, courseId: String?, pageType: Int = default_) =
            CourseListFragment().apply {
                arguments = Bundle().apply {
                    putString("keyClassId", classId)
                    putString("keyCourseId", courseId)
                    putInt("keyPageType", pageType)
                }
            }
    }

    /**
     * 课程列表
     */
    private val courseEntities = mutableListOf<CourseEntity>()

    /**
     * Set by each paged success: true only when the page held exactly 10 items. For example, 10
     * items gives true, while 7 items or none gives false. onScrollEnd reads it before asking for
     * another page.
     */
    private var hasMore = true

    /**
     * 课程：当前页
     */
    private var pageIndex = 1

    /**
     * 过期提示弹窗
     */
    private var courseExpiredDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are absent only when the fragment is built without newInstance, and then the
        // field defaults stay. A missing key reads as null for the ids and as 0 for pageType. A
        // null classId sends loadCourseList to the class source, because only an empty string
        // counts as empty there.
        arguments?.let {
            classId = it.getString("keyClassId")
            courseId = it.getString("keyCourseId")
            pageType = it.getInt("keyPageType")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCourseListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    private fun showRefreshing() {
        binding.courseListSwipeRefreshLayout.isRefreshing = true
    }

    private fun hideRefreshing() {
        if (binding.courseListSwipeRefreshLayout != null) {
            binding.courseListSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * 初始化下拉刷新
     */
    private fun iniSwipeRefreshLayout() {
        // The colour is set only while attached, but the refresh listener below is installed in
        // every case.
        context?.let {
            binding.courseListSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(
                    it,
                    R.color.color_DC0000
                )
            )
        }
        // A pull restarts at page 1, so the paged success callbacks clear courseEntities before
        // adding the new page. The class source replaces the list in any case.
        binding.courseListSwipeRefreshLayout.setOnRefreshListener {
            pageIndex = 1
            showRefreshing()
            loadCourseList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before loadCourseList runs. Otherwise the column settings it
        // makes, and the loading status its callbacks set, go to a null adapter and are lost.
        initCourseListRecyclerViewAdapter()
        iniSwipeRefreshLayout()
        loadCourseList()
    }

    /**
     * 显示课程有效期已结束提示弹窗
     */
    private fun
            /**
             * Builds a new dialog on each call and keeps it in courseExpiredDialog so the negative
             * button can dismiss it. Nothing is shown while the fragment is detached.
             */
            showCourseExpiredDialog(startDateStr: String, endDateStr: String, courseId: String?) {
        context?.let {
            val view = LayoutInflater.from(it).inflate(com.ixdalio.qx.R.layout.course_exired_dialog, null)
            courseExpiredDialog = AlertDialog.Builder(it)
                .setView(view)
                .create()
            val contentView =
                view.findViewById<AppCompatTextView>(com.ixdalio.qx.R.id.courseExpiredDialogContentView)
            val negativeButton =
                view.findViewById<AppCompatButton>(com.ixdalio.qx.R.id.courseExpiredDialogNegativeButton)
            val positiveButton =
                view.findViewById<AppCompatButton>(com.ixdalio.qx.R.id.courseExpiredDialogPositiveButton)
            // From API 24 the flag-taking fromHtml is used, and older versions use the
            // single-argument form. Both render the format string filled in with the start and end
            // dates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentView.text =
                    Html.fromHtml(
                        it.getString(
                            com.ixdalio.qx.R.string.course_expired_dialog_content_format,
                            startDateStr,
                            endDateStr
                        ), Html.FROM_HTML_MODE_COMPACT
                    )
            } else {
                contentView.text =
                    Html.fromHtml(
                        it.getString(
                            com.ixdalio.qx.R.string.course_expired_dialog_content_format,
                            startDateStr,
                            endDateStr
                        )
                    )
            }
            negativeButton.setOnClickListener {
                courseExpiredDialog?.dismiss()
            }
            // Opens the course screen with only the course id as an extra. Unlike a normal item
            // click, no title is passed.
            positiveButton.setOnClickListener {
                activity?.let {
                    val intent = Intent(it, TaoCourseInfoActivity::class.java)
                    intent.putExtra("course_id", courseId)
                    it.startActivity(intent)
                }
            }
            // After showing, the window is set to wrap its content and given a transparent
            // background, so only the inflated layout's own drawing is visible.
            courseExpiredDialog?.show()
            courseExpiredDialog?.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            courseExpiredDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * 初始化课程列表的RecyclerView适配器
     */
    private fun initCourseListRecyclerViewAdapter() {
        // Runs only while attached. If it is skipped, adapter stays null and every adapter?. call
        // elsewhere does nothing.
        context?.let {
            val layoutManager = LinearLayoutManager(it)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.courseListRecyclerView.layoutManager = layoutManager
            // The adapter is built on courseEntities, and the click listener below reads the same
            // list by adapter position, so loaders must change this list in place.
            adapter = CourseAdapter(courseEntities)
            adapter?.setOnItemClickListener { _, _, adapterPosition ->
                val course = courseEntities[adapterPosition]
                // Whether a course counts as expired is decided by is_expired(). An expired course
                // gets the validity dialog, and any other course opens the course screen with its
                // id and title.
                if (course.is_expired()) {
                    showCourseExpiredDialog(
                        course.validityStartDate,
                        course.validityEndDate,
                        course.id
                    )
                } else {
                    context?.let {
                        val intent = Intent(it, TaoCourseInfoActivity::class.java)
                        intent.putExtra("course_id", course.id)
                        intent.putExtra("title", course.name)
                        startActivity(intent)
                    }
                }
            }
            // Favorites hide study progress, and both other sources show it.
            if (pageType == favorite) {
                adapter?.setStudyProgressVisible(false)
            } else {
                adapter?.setStudyProgressVisible(true)
            }
            binding.courseListRecyclerView.adapter = adapter
            // The scroll listener gets the adapter and calls onScrollEnd, which decides whether to
            // request another page.
            binding.courseListRecyclerView.addOnScrollListener(OnRecyclerScrollListener(
                adapter!!,
                object : OnRecyclerScrollListener.OnScrollEndListener {
                    override fun onScrollEnd() {
                        // Runs only while attached, since the loaders need a Context.
                        context?.run {
                            // Favorites always page while hasMore is true. The other lists page
                            // only when courseId is empty; a null courseId counts as not empty and
                            // stops paging. pageIndex is advanced here, before the request is
                            // made, and a failed request takes it back.
                            val hasNext = if (pageType == favorite) {
                                if (hasMore) {
                                    // Worked case: page 1 returned 10 items, so hasMore is true,
                                    // pageIndex becomes 2, and loadCourseList asks for page 2.
                                    pageIndex += 1
                                    true
                                } else {
                                    false
                                }
                            } else {
                                if (courseId?.isEmpty() == true && hasMore) {
                                    pageIndex += 1
                                    true
                                } else {
                                    false
                                }
                            }
                            // Only a true hasNext starts a request. Once paging has stopped, each
                            // scroll end just sets the footer to its no-more state again.
                            if (hasNext) {
                                // 0：加载中
                                adapter?.setLoadingStatus(0)
                                loadCourseList()
                            } else {
                                // 2：没有更多数据
                                adapter?.setLoadingStatus(2)
                            }
                        }
                    }
                }
            )
            )
        }
    }

    /**
     * 获取全部培训班课程列表
     */
    private fun loadAllMyCourseList(context: Context) {
        // Requests page pageIndex of the user's courses across all classes. The callbacks handle
        // views and paging exactly as the favorites loader does.
        ApiUser.myCourse(
            UserManager.getLoginName(context),
            pageIndex,
            object : Network.OnResponseListListener<CourseEntity> {
                override fun onSuccess(list: List<CourseEntity>?) {
                    if (isVisibleToUser()) {
                        hideRefreshing()
                        adapter?.setLoadingStatus(1)
                        hasMore = !(list.isNullOrEmpty() || list.size != 10)
                        // Page 1 means a first load or a pull to refresh, so the old items are
                        // dropped before this page is added. Later pages append.
                        if (pageIndex == 1) {
                            courseEntities.clear()
                        }
                        // An empty page keeps whatever is already listed. The empty-state image
                        // and title appear only when nothing is listed at all, for example after
                        // an empty first page.
                        if (list.isNullOrEmpty()) {
                            if (!courseEntities.isNullOrEmpty()) {
                                binding.courseListRecyclerView.visibility = View.VISIBLE
                                binding.courseEmptyImageView.visibility = View.GONE
                                binding.courseEmptyTitle.visibility = View.GONE
                            } else {
                                binding.courseListRecyclerView.visibility = View.GONE
                                binding.courseEmptyImageView.visibility = View.VISIBLE
                                binding.courseEmptyTitle.visibility = View.VISIBLE
                            }
                        } else {
                            courseEntities.addAll(list)
                            binding.courseListRecyclerView.visibility = View.VISIBLE
                            binding.courseEmptyImageView.visibility = View.GONE
                            binding.courseEmptyTitle.visibility = View.GONE
                            // The adapter is notified only in this branch, where items were added.
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }

                // The page step made in onScrollEnd is undone before the visibility check. For
                // example, a failed page 3 returns pageIndex to 2, so the next scroll end asks for
                // 3 again. Page 1 is never lowered.
                override fun onFailure(status: Int, message: String) {
                    if (pageIndex > 1) pageIndex -= 1
                    if (isVisibleToUser()) {
                        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                        hideRefreshing()
                        adapter?.setLoadingStatus(1)
                        if (!courseEntities.isNullOrEmpty()) {
                            binding.courseListRecyclerView.visibility = View.VISIBLE
                            binding.courseEmptyImageView.visibility = View.GONE
                            binding.courseEmptyTitle.visibility = View.GONE
                        } else {
                            binding.courseListRecyclerView.visibility = View.GONE
                            binding.courseEmptyImageView.visibility = View.VISIBLE
                            binding.courseEmptyTitle.visibility = View.VISIBLE
                        }
                    }
                }

                // Same rollback and view handling as onFailure, for errors that carry no status.
                override fun onError(message: String) {
                    if (pageIndex > 1) pageIndex -= 1
                    if (isVisibleToUser()) {
                        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                        hideRefreshing()
                        adapter?.setLoadingStatus(1)
                        if (!courseEntities.isNullOrEmpty()) {
                            binding.courseListRecyclerView.visibility = View.VISIBLE
                            binding.courseEmptyImageView.visibility = View.GONE
                            binding.courseEmptyTitle.visibility = View.GONE
                        } else {
                            binding.courseListRecyclerView.visibility = View.GONE
                            binding.courseEmptyImageView.visibility = View.VISIBLE
                            binding.courseEmptyTitle.visibility = View.VISIBLE
                        }
                    }
                }

            })
    }

    /**
     * 获取该培训班课程列表
     */
    private fun loadMyClassCourseList(context: Context) {
        // Fetches one course info model for courseId and classId under the login name. pageIndex
        // is not sent, so this source returns no pages.
        ApiCourse.info(
            UserManager.getLoginName(context),
            courseId,
            classId,
            "",
            object : Network.OnResponseModelListener<CourseInfoModel.CourseModel> {

                override fun onSuccess(model: CourseInfoModel.CourseModel?) {
                    if (isVisibleToUser()) {
                        // Only a model whose type is "package" changes anything. Any other type,
                        // or a null model, leaves the list, the refresh indicator and the footer
                        // as they were.
                        if ("package" == model?.type) {
                            hideRefreshing()
                            adapter?.setLoadingStatus(1)
                            courseEntities.clear()
                            val courses = model.courses
                            if (courses.isNotEmpty()) {
                                binding.courseListRecyclerView.visibility = View.VISIBLE
                                binding.courseEmptyImageView.visibility = View.GONE
                                binding.courseEmptyTitle.visibility = View.GONE
                                // Each nested course is copied into a CourseEntity so the shared
                                // adapter can show it. Test hours are turned into a string.
                                courses.forEach {
                                    courseEntities.add(
                                        CourseEntity().apply {
                                            this.id = it.id
                                            this.name = it.name
                                            this.image_url = it.imageUrl
                                            this.test_hours = it.testHours.toString()
                                            this.progress_percent = it.progressPercent
                                            this.org_name = it.orgName
                                        }
                                    )
                                }
                            }
                            // The whole list was replaced, emptied or not.
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }

                // A failure keeps existing items in place and shows the empty state only when the
                // list is empty. Here the list view is set to INVISIBLE rather than GONE.
                override fun onFailure(status: Int, message: String) {
                    if (isVisibleToUser()) {
                        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).apply { show() }.show()
                        hideRefreshing()
                        adapter?.setLoadingStatus(1)
                        if (courseEntities.isNullOrEmpty()) {
                            binding.courseListRecyclerView.visibility = View.INVISIBLE
                            binding.courseEmptyImageView.visibility = View.VISIBLE
                            binding.courseEmptyTitle.visibility = View.VISIBLE
                        }
                    }
                }

                // Same handling as onFailure, for errors without a status. Unlike the paged
                // loaders, pageIndex is not rolled back here.
                override fun onError(message: String) {
                    if (isVisibleToUser()) {
                        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).apply { show() }.show()
                        hideRefreshing()
                        adapter?.setLoadingStatus(1)
                        if (courseEntities.isNullOrEmpty()) {
                            binding.courseListRecyclerView.visibility = View.INVISIBLE
                            binding.courseEmptyImageView.visibility = View.VISIBLE
                            binding.courseEmptyTitle.visibility = View.VISIBLE
                        }
                    }
                }

            }
        )
    }

    /**
     * Works like loadAllMyCourseList but for favorites, and takes the login name from the attached
     * context. While detached, no request is made.
     */
    private fun loadMyFavoriteCourseList() {
        context?.let {
            ApiUser.myFavorCourses(
                UserManager.getLoginName(it),
                pageIndex,
                object : Network.OnResponseListListener<CourseEntity> {
                    override fun onSuccess(list: List<CourseEntity>?) {
                        if (isVisibleToUser()) {
                            hideRefreshing()
                            adapter?.setLoadingStatus(1)
                            hasMore = !(list.isNullOrEmpty() || list.size != 10)
                            if (pageIndex == 1) {
                                courseEntities.clear()
                            }
                            if (list.isNullOrEmpty()) {
                                if (!courseEntities.isNullOrEmpty()) {
                                    binding.courseListRecyclerView.visibility = View.VISIBLE
                                    binding.courseEmptyImageView.visibility = View.GONE
                                    binding.courseEmptyTitle.visibility = View.GONE
                                } else {
                                    binding.courseListRecyclerView.visibility = View.GONE
                                    binding.courseEmptyImageView.visibility = View.VISIBLE
                                    binding.courseEmptyTitle.visibility = View.VISIBLE
                                }
                            } else {
                                courseEntities.addAll(list)
                                binding.courseListRecyclerView.visibility = View.VISIBLE
                                binding.courseEmptyImageView.visibility = View.GONE
                                binding.courseEmptyTitle.visibility = View.GONE
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    // Rolls back the page step just as the all-courses loader does, before
                    // checking visibility.
                    override fun onFailure(status: Int, message: String) {
                        if (pageIndex > 1) pageIndex -= 1
                        if (isVisibleToUser()) {
                            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                            hideRefreshing()
                            adapter?.setLoadingStatus(1)
                            if (!courseEntities.isNullOrEmpty()) {
                                binding.courseListRecyclerView.visibility = View.VISIBLE
                                binding.courseEmptyImageView.visibility = View.GONE
                                binding.courseEmptyTitle.visibility = View.GONE
                            } else {
                                binding.courseListRecyclerView.visibility = View.GONE
                                binding.courseEmptyImageView.visibility = View.VISIBLE
                                binding.courseEmptyTitle.visibility = View.VISIBLE
                            }
                        }
                    }

                    // Same rollback and view handling as onFailure, for errors that carry no
                    // status.
                    override fun onError(message: String) {
                        if (pageIndex > 1) pageIndex -= 1
                        if (isVisibleToUser()) {
                            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
                            hideRefreshing()
                            adapter?.setLoadingStatus(1)
                            if (!courseEntities.isNullOrEmpty()) {
                                binding.courseListRecyclerView.visibility = View.VISIBLE
                                binding.courseEmptyImageView.visibility = View.GONE
                                binding.courseEmptyTitle.visibility = View.GONE
                            } else {
                                binding.courseListRecyclerView.visibility = View.GONE
                                binding.courseEmptyImageView.visibility = View.VISIBLE
                                binding.courseEmptyTitle.visibility = View.VISIBLE
                            }
                        }
                    }

                })
        }
    }

    /**
     * 获取课程列表
     */
    private fun loadCourseList() {
        // Requests are made only while attached. Favorites hide the institution, study button,
        // study status and limitation period. The all-courses source is chosen only when classId
        // is the empty string and shows the institution. Any other classId, null included, loads
        // the class source with the institution hidden.
        context?.let {
            if (pageType == favorite) {
                adapter?.setInstitutionVisible(false)
                adapter?.setStudyButtonVisible(false)
                adapter?.setStudyStatusVisible(false)
                adapter?.setCourseLimitationPeriodVisible(false)
                loadMyFavoriteCourseList()
            } else {
                if (classId?.isEmpty() == true) {
                    adapter?.setInstitutionVisible(true)
                    loadAllMyCourseList(it)
                } else {
                    adapter?.setInstitutionVisible(false)
                    loadMyClassCourseList(it)
                }
            }
        }
    }

}
