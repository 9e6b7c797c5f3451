/*
 * Shows the signed-in user's classes as a paged, pull-to-refresh list. Pages are fetched from the
 * server and appended to a list shared with ClassAdapter. Loading starts from the stored user in
 * onViewCreated, and restarts from page 1 whenever the fragment becomes visible, on a refresh and
 * on a login broadcast; reaching the list's end loads the next page, and a logout broadcast
 * empties the list. pageIndex and hasMore carry paging state between requests, and failed requests
 * roll pageIndex back. An item's study button checks the avatar and the class's study window
 * before opening its courses, and its certificate button depends on a finished status.
 */
package com.ixdalio.rx.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.app.base.inter.OnRecyclerScrollListener
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.FragmentClassListContainerBinding
import com.ixdalio.rx.GlobalCache
import com.ixdalio.rx.activity.CertificationActivity
import com.ixdalio.rx.activity.CourseAndExamActivity
import com.ixdalio.rx.activity.UserInfoSettingActivity
import com.ixdalio.rx.adapter.ClassAdapter
import com.ixdalio.rx.base.KBaseFragment
import com.ixdalio.rx.entity.ClassEntity
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.course.CourseEntity
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.TimeUtils
import com.ixdalio.rx.utils.UserManager

import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Argument keys written by newInstance and read back in onCreate; missing keys read as false.
 */
private const val ENABLE_BACK = "keyEnableBack"
private const val ENABLE_STATUS_PADDING = "keyEnableStatusPadding"

class ClassListContainerFragment: KBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(enableBack: Boolean, enableStatusPadding: Boolean): ClassListContainerFragment {
            return ClassListContainerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ENABLE_BACK, enableBack)
                    putBoolean(ENABLE_STATUS_PADDING, enableStatusPadding)
                }
            }
        }
    }

    /**
     * Both flags default to false and are set only from the arguments bundle in onCreate.
     */
    private var enableBack: Boolean = false
    private var enableStatusPadding: Boolean = false
    private var param2: String? = null
    private var notAllowStudyDialog: androidx.appcompat.app.AlertDialog? = null
    private lateinit var binding: FragmentClassListContainerBinding
    private var userInfo: UserModel.UserInfoModel?=null
    private var adapter: ClassAdapter?=null
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so each view lifetime pairs
     * one registration with one removal.
     */
    private val loginActionReceiver = LoginActionReceiver()
    /**
     * Passed by reference to ClassAdapter, so every change here must be followed by a notify call
     * for the list to redraw.
     */
    private val classes:MutableList<ClassEntity> = mutableListOf()
    /**
     * Set by checkStudyDate and read right after it by the study-button handler; it carries no
     * meaning between clicks.
     */
    private var allowStudy = true //是否允许学习
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            enableBack = it.getBoolean(ENABLE_BACK)
            enableStatusPadding = it.getBoolean(ENABLE_STATUS_PADDING)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentClassListContainerBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With back enabled the toolbar's navigation button closes the hosting activity; otherwise
        // its icon is removed.
        if (enableBack) {
            binding.classListAppbar.setNavigationOnClickListener {
                activity?.finish()
            }
        } else {
            binding.classListAppbar.navigationIcon = null
        }
        context?.let { con ->
            val params = binding.classListStatusPaddingView.layoutParams
            // The padding view is sized to the status bar height when enabled, or collapsed to
            // zero height.
            if (enableStatusPadding) {
                params.height = StatusBarUtil.getStatusBarHeight(con)
                binding.classListStatusPaddingView.layoutParams = params
                val height = binding.classListStatusPaddingView.height
                val layoutParams = binding.classListStatusPaddingView.layoutParams
            } else {
                params.height = 0
                binding.classListStatusPaddingView.layoutParams = params
            }
        }

        // Order matters: the adapter must exist before rows are inserted, and userInfo must be
        // read before loadClasses, which does nothing without a user.
        iniSwipeRefreshLayout()
        initClassAdapter()
        initUserInfo()
        loadClasses()

        // Both actions go to the one receiver, which tells them apart by action string.
        context?.registerReceiver(loginActionReceiver, IntentFilter().apply {
            addAction("LOGIN_ACTION")
            addAction("LOGOUT_ACTION")
        })
    }

    override fun onVisible() {
        super.onVisible()
        // The list is reloaded from page 1, for the stored user, each time the fragment becomes
        // visible.
        pageIndex = 1
        initUserInfo()
        loadClasses()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.unregisterReceiver(loginActionReceiver)
    }

    /**
     * hasMore is decided by the last successful page; pageIndex is the page last requested,
     * starting at 1.
     */
    private var hasMore = true
    private var pageIndex = 1
    private fun loadClasses() {
        userInfo?.let {
            // A missing user or an empty login name sends no request, so the list keeps whatever
            // it held.
            if ((it.loginName?.length ?: 0) <= 0) return

            ApiUser.myClasses(it.loginName,pageIndex, object: Network.OnResponseListListener<CourseEntity> {
                override fun onSuccess(list: List<CourseEntity>?) {
                    // Responses that arrive while the fragment is not visible are dropped
                    // entirely; the next onVisible reloads page 1 anyway.
                    if (!isVisibleToUser) return
                    hideRefreshing()
                    adapter?.loadingStatus = 1
                    // A page counts as full only with exactly ten items: 10 items keep hasMore
                    // true, while 7 items or an empty page end paging.
                    hasMore = if (list.isNullOrEmpty()) false else list.size == 10
                    // Page 1 replaces the list, so a refresh, a login or onVisible never
                    // duplicates rows.
                    if (pageIndex == 1) {
                        classes.clear()
                        adapter?.notifyDataSetChanged()
                        Log.d(ClassListContainerFragment::class.java.simpleName,"notifyItemChanged clean" + classes.size)
                    }
                    // An empty later page keeps the rows already shown; an empty first page shows
                    // the empty-state title and image.
                    if (list.isNullOrEmpty()) {
                        if (classes.isNotEmpty()) {
                            binding.classListRecyclerView.visibility = View.VISIBLE
                            binding.classListEmptyTitle.visibility = View.GONE
                            binding.classListEmptyImageView.visibility = View.GONE
                        } else {
                            binding.classListRecyclerView.visibility = View.GONE
                            binding.classListEmptyTitle.visibility = View.VISIBLE
                            binding.classListEmptyImageView.visibility = View.VISIBLE
                        }
                        return
                    }
                    binding.classListRecyclerView.visibility = View.VISIBLE
                    binding.classListEmptyTitle.visibility = View.GONE
                    binding.classListEmptyImageView.visibility = View.GONE
                    list?.forEach {
                        //根据完成度及课程结束日期进行状态区分
                        // 103: expired, 100: not started, 102: finished, 101: in progress
                        val status = if (it.is_expired){
                            103
                        }else {
                            // Progress is compared exactly, so only 0.0 counts as not started and
                            // only 1.0 as finished; 0.45 gives 101.
                            if (it.progress_percent==0.0){
                                100
                            }else if (it.progress_percent==1.0){
                                102
                            }
                            else{
                                101
                            }
                        }
                        // Keeps the text before the first space as the display date; the full
                        // string is stored alongside for checkStudyDate.
                        val startDate = it.study_start_time.split(" ")[0]
                        val endDate = it.study_end_time.split(" ")[0]
                        // The percent is truncated, not rounded: a progress of 0.456 becomes 45.
                        val entity = ClassEntity(it.id,it.name,status,startDate,it.study_start_time,endDate,it.study_end_time, it.org_name, it.org_province, it.org_city, it.test_hours.toFloat(), (it.progress_percent*100).toInt())
                        classes.add(entity)
                        // Each row is appended and announced to the adapter one at a time at the
                        // list's end.
                        adapter?.notifyItemInserted(classes.size - 1)
                        Log.d(ClassListContainerFragment::class.java.simpleName,"notifyItemChanged loadClasses" + classes.size)
                    }
                }

                override fun onFailure(status: Int, message: String) {
                    if (!isVisibleToUser) return
                    hideRefreshing()
                    adapter?.loadingStatus = 1
                    // Steps back from the page that failed so the next scroll to the end asks for
                    // it again; page 1 stays at 1.
                    if (pageIndex > 1) pageIndex--
                    if (classes.isNotEmpty()) {
                        binding.classListRecyclerView.visibility = View.VISIBLE
                        binding.classListEmptyTitle.visibility = View.GONE
                        binding.classListEmptyImageView.visibility = View.GONE
                    } else {
                        binding.classListRecyclerView.visibility = View.GONE
                        binding.classListEmptyTitle.visibility = View.VISIBLE
                        binding.classListEmptyImageView.visibility = View.VISIBLE
                    }
                }

                override fun onError(message: String) {
                    // Handled the same way as onFailure; the message is not shown to the user.
                    if (!isVisibleToUser) return
                    hideRefreshing()
                    adapter?.loadingStatus = 1
                    if (pageIndex > 1) pageIndex--
                    if (classes.isNotEmpty()) {
                        binding.classListRecyclerView.visibility = View.VISIBLE
                        binding.classListEmptyTitle.visibility = View.GONE
                        binding.classListEmptyImageView.visibility = View.GONE
                    } else {
                        binding.classListRecyclerView.visibility = View.GONE
                        binding.classListEmptyTitle.visibility = View.VISIBLE
                        binding.classListEmptyImageView.visibility = View.VISIBLE
                    }
                }

            })
        }
    }

    private fun initUserInfo() {
        context?.let { userInfo=UserManager.getUser(it) }
    }

    private fun showNotAllowStudyDialog(){
        context?.let{
            notAllowStudyDialog?.dismiss()
            notAllowStudyDialog = AlertDialog.Builder(it)
                .setTitle(R.string.worming_tips)
                .setMessage(R.string.in_order_to_comply_with_the_human_society_regulatory_requirements_the_current_time_is_offline_learning_time)
                .setCancelable(false)
                .setPositiveButton(R.string.got_it) { di, _ ->
                    di.dismiss()
                }.show()
        }
    }


    private fun initClassAdapter(){
        context?.let {
            val layoutManager = LinearLayoutManager(it)
            layoutManager.orientation = RecyclerView.VERTICAL
            binding.classListRecyclerView.layoutManager = layoutManager
            // The adapter gets the same classes list instance, and positions from its click
            // callback index that list.
            adapter = ClassAdapter(classes).apply {
                onItemClickListener = object: ClassAdapter.OnItemClickListener{
                    override fun onItemClick(vh: RecyclerView.ViewHolder, v: View, position: Int) {
                        val classEntity = classes[position]
                        when(v?.id){
                            R.id.myClassStudyButton->{
                                //判断用否上传头像需要上传再至个人信息页面查看用户头像
                                context?.let { con ->
                                    val avatarUrl = UserManager.getUser(con).avatarUrl
                                    // An empty avatar URL sends the user to the upload prompt;
                                    // otherwise the class's study window decides whether its
                                    // courses open.
                                    if (avatarUrl != null && avatarUrl.isEmpty()) showUnUploadAvatarDialog()
                                    else {
                                        // checkStudyDate must run first, since it sets the
                                        // allowStudy flag read on the next line.
                                        checkStudyDate(classes[position])
                                        if (allowStudy) goToCourseListStudy(classes[position])
                                    }
                                }//检测当前的日期，判断用户时候能够继续进行学习
                            }
                            R.id.myClassCertificatePrintingButton->{
                                // Only status 102 (finished) offers the certificate query; any
                                // other status shows a toast.
                                if (classEntity.status==102) {
                                    showGoToQueryCertificateDialog()
                                }else{
                                    Toast.makeText(requireActivity(),R.string.course_of_study_not_completed,Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
            binding.classListRecyclerView.adapter = adapter
            // adapter was assigned just above, so the non-null assertion holds here.
            binding.classListRecyclerView.addOnScrollListener(OnRecyclerScrollListener(adapter!!,object: OnRecyclerScrollListener.OnScrollEndListener{
                override fun onScrollEnd() {
                    // 0: loading started, 2: nothing more to load
                    if (hasMore) {
                        // The page number is advanced before loading so loadClasses requests the
                        // next page; a failed request steps it back.
                        adapter?.loadingStatus = 0
                        pageIndex++
                        loadClasses()
                    } else {
                        adapter?.loadingStatus = 2
                    }
                }
            }))
        }
    }

    private fun checkStudyDate(classEntity: ClassEntity) {
        // Resets the flag first so a refusal for one class does not carry over to the next check.
        allowStudy = true
        val startStudyDateOrigin = classEntity.startStudyDateOrigin
        val endStudyDateOrigin = classEntity.endStudyDateOrigin
        val startStudyDate = TimeUtils.parseStr2Date(startStudyDateOrigin)
        val endStudyDate = TimeUtils.parseStr2Date(endStudyDateOrigin)
        var nowDate: Date
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nowDate = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.of("Asia/Shanghai"))).time
        } else {
            nowDate = Calendar.getInstance().time
        }
        // The window is inclusive: a current time equal to the start or the end still allows
        // study, since before and after are strict.
        if (nowDate.before(startStudyDate) || nowDate.after(endStudyDate)) {
            allowStudy = false
            Toast.makeText(requireActivity(), R.string.non_study_time_can_t_study,Toast.LENGTH_SHORT).show()
        }
    }

    private fun goToCourseListStudy(classEntity: ClassEntity) {
        context?.let {
            val intent = Intent(it, CourseAndExamActivity::class.java)
            // The course screen receives the class id under this key.
            intent.putExtra("keyClassId",classEntity.id)
            startActivity(intent)
        }
    }

    private fun goToPrintCertification(classId: String){
        context?.let {
            val url = "https://certificates.example/#/m/certPreview/${UserManager.getUserId(it)}/${classId}/${GlobalCache.getInstance().platformId}"
            startActivity(Intent(it, CertificationActivity::class.java).putExtra("Url",url))
        }
    }

    /**
     * Hands the query page to whichever app handles a view intent, outside this app.
     */
    private fun goToQueryCertificate() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://certquery.example:8060/edumanage/manage/web/certiquery.aspx")
        )
        startActivity(intent)
    }

    private fun showGoToQueryCertificateDialog() {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(getString(R.string.worming_tips))
                .setMessage(getString(R.string.after_completing_the_study_and_passing_the_audit_you_can_click_to_view_the_certificate))
                .setPositiveButton(getString(R.string.go_to_query)){
                        di,_-> goToQueryCertificate()
                }
                .setNegativeButton(getString(R.string.cancel)){
                        di,_->di.dismiss()
                }
                .show()
        }
    }

    /**
     * 显示去上传头像dialog
     */
    private fun showUnUploadAvatarDialog(){
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(getString(R.string.worming_tips))
                .setMessage(Html.fromHtml(getString(R.string.please_go_to_my_page_and_click_on_the_avatar_to_upload_it)))
                .setPositiveButton(getString(R.string.go_now)){
                        di,_->
                    startActivity(Intent(it,UserInfoSettingActivity::class.java))
                    di.dismiss()
                }
                .setNegativeButton(getString(R.string.cancel)){
                        di,_->
                    di.dismiss()
                }
                .show()
        }
    }

    private fun iniSwipeRefreshLayout(){
        context?.let {
            binding.classListSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(
                it,com.ixdalio.rx.base.R.color.color_DC0000))
        }
        // A pull resets to page 1 and shows the spinner; every visible response, success or
        // failure, hides it again.
        binding.classListSwipeRefreshLayout.setOnRefreshListener {
            pageIndex=1
            showRefreshing()
            loadClasses()
        }
    }

    private fun showRefreshing() {
        binding.classListSwipeRefreshLayout.isRefreshing=true
    }

    private fun hideRefreshing() {
        binding.classListSwipeRefreshLayout.isRefreshing=false
    }

    inner class LoginActionReceiver : BroadcastReceiver(){
        override fun onReceive(con: Context?, intent: Intent?) {
            // Login re-reads the stored user through the broadcast's context and reloads page 1,
            // whose success clears the old rows.
            if ("LOGIN_ACTION" == intent?.action){
                pageIndex = 1
                Log.d(ClassListContainerFragment::class.java.simpleName,"notifyItemChanged  onReceive clean" + classes.size)
                con?.let {
                    userInfo=UserManager.getUser(it)
                }
                loadClasses()
            }else if ("LOGOUT_ACTION"==intent?.action){
                pageIndex = 1
                // Logout empties the list and tells the adapter at once, without a request.
                // userInfo is cleared so no later load uses the old user.
                userInfo = null
                classes.clear()
                adapter?.notifyDataSetChanged()
                Log.d(ClassListContainerFragment::class.java.simpleName,"notifyItemChanged LOGOUT_ACTION")
            }
        }
    }

}
