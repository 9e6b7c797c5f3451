/*
 * onCreate takes the course id from the course_id extra or the link's query, adds the comment and
 * favourite menu items, and wires the buy, play and replay buttons and the player callback.
 * loadInfo then fetches the course, and showCourse fills the header, rebuilds sectionVideos from
 * the chapters and builds the tab pages on the first load only. Section taps, the play button and
 * replay all go through play, which checks the purchase, resumes from the position saved for this
 * user and marks the section as being studied. The player callback keeps saving progress and, at
 * the end, marks the section studied for the chapter page and the section tests. Opening the buy
 * screens sets buying, and onRestart then reads the course again.
 */
package com.ixdalio.rx.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ixdalio.app.common.SelectInstitutionActivity
import com.ixdalio.mediakit.play.video.view.SuperVideoPlayer
import com.ixdalio.mediakit.storage.getProgress
import com.ixdalio.mediakit.storage.saveProgress
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityTaoCourseInfoBinding
import com.ixdalio.rx.adapter.TaoCourseChapterAdapter
import com.ixdalio.rx.fragment.TaoCourseChapterFragment
import com.ixdalio.rx.fragment.TaoCourseDescFragment
import com.ixdalio.rx.fragment.TaoCoursePackageFragment
import com.ixdalio.rx.fragment.TaoCourseSectionTestFragment
import com.ixdalio.rx.listener.ClickToCommentListener
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.app.ApiApp
import com.ixdalio.rx.network.comment.ApiComment
import com.ixdalio.rx.network.course.ApiCourse
import com.ixdalio.rx.network.course.CourseInfoModel
import com.ixdalio.rx.utils.Tool
import com.ixdalio.rx.utils.UserManager
import com.ixdalio.rx.view.sendCommentView
import com.jallevo.app.rx.base.image.BaseImage

/**
 * 课程详情: the course's video, its chapters, description with comments, the courses of a package
 * and the section tests; favourite, comment and buy. Started with the extras course_id, title,
 * from and package_id, or by the link app://open.course.info?courseId=.
 */
class TaoCourseInfoActivity : AppCompatActivity(), TaoCourseChapterFragment.OnListFragmentInteractionListener {

    /**
     * One section's video as the section tests see it: a test unlocks once rawSection's study
     * status says the video was studied to the end.
     */
    class Video(val sectionId: String, val rawSection: CourseInfoModel.SectionModel?)

    /**
     * The comment count on the description tab; a number set before the tab exists shows when it
     * is attached.
     */
    class BadgeView {
        /**
         * The tab to draw on, null until attach, so numbers set earlier are only stored.
         */
        private var tab: TabLayout.Tab? = null
        /**
         * The last number asked for, which attach applies again.
         */
        private var number = 0

        fun attach(tab: TabLayout.Tab?) {
            this.tab = tab
            // attach may receive null, as getTabAt returns for a missing index; the number is then
            // kept but drawn nowhere.
            setBadgeNumber(number)
        }

        fun setBadgeNumber(number: Int) {
            this.number = number
            tab?.let {
                // A count of zero or below removes the badge rather than showing 0.
                if (number > 0) {
                    it.orCreateBadge.number = number
                } else {
                    it.removeBadge()
                }
            }
        }
    }

    val badgeView = BadgeView()

    private lateinit var binding: ActivityTaoCourseInfoBinding
    /**
     * Stays empty when neither the extra nor the query parameter is present, and the request is
     * still sent with it.
     */
    private var courseId = ""
    private var packageId = ""
    /**
     * Null until the first successful load; favourite, comment, buy and play return early while it
     * is null.
     */
    private var course: CourseInfoModel.CourseModel? = null

    /**
     * fragments and titles are filled together by addPage, so the same index gives a page and its
     * tab title.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()
    private var chapterFragment: TaoCourseChapterFragment? = null
    private var descFragment: TaoCourseDescFragment? = null
    private var sectionTestFragment: TaoCourseSectionTestFragment? = null
    /**
     * showCourse clears and refills this list but never replaces it; the same list object is
     * handed to the section test page.
     */
    private val sectionVideos = mutableListOf<Video>()

    /**
     * The chapter and section last started by play; replay restarts them, and progress is saved
     * under the section's video url.
     */
    private var playingChapter: CourseInfoModel.ChapterModel? = null
    private var playingSection: CourseInfoModel.SectionModel? = null
    private var favorItem: MenuItem? = null
    /** Set when the buy screens open, so the course is read again on the way back. */
    private var buying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaoCourseInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The link app://open.course.info?courseId= carries the id in its query.
        courseId = intent.getStringExtra("course_id") ?: intent.data?.getQueryParameter("courseId") ?: ""
        packageId = intent.getStringExtra("package_id") ?: ""
        binding.toolbarTitle.text = intent.getStringExtra("title") ?: ""
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The menu items are added in code and told apart by the MENU_ ids in the click listener;
        // order 0 puts comment before favourite.
        binding.toolbar.menu.add(0, MENU_COMMENT, 0, "评论")
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Kept so that showFavor can swap the icon after each load or toggle.
        favorItem = binding.toolbar.menu.add(0, MENU_FAVOR, 1, R.string.label_collect)
            .setIcon(R.drawable.finance_help_favor_normal)
            .also { it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS) }
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                MENU_FAVOR -> switchFavor()
                MENU_COMMENT -> showCommentView()
            }
            true
        }
        binding.taoCourseBuyButton.setOnClickListener { buy() }
        binding.playIv.setOnClickListener { playFirstSection() }
        binding.replayBtn.setOnClickListener {
            val chapter = playingChapter
            val section = playingSection
            // Before any section has played, both are null and the replay button does nothing.
            if (chapter != null && section != null) play(chapter, section)
        }
        binding.videoView.setVideoPlayCallback(playCallback)
        // The comments are read each time their page comes into view.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                // The identity check means only the description page triggers a comment reload.
                if (f === descFragment) descFragment?.refreshComments()
            }
        }, false)
        loadInfo()
    }

    private fun loadInfo() {
        // The spinner stays until an answer comes; onFailure forwards to onError, so both paths
        // hide it and toast the message.
        binding.progressbarLogin.root.visibility = View.VISIBLE
        ApiCourse.info(UserManager.getLoginName(this), courseId, "", packageId,
            object : Network.OnResponseModelListener<CourseInfoModel.CourseModel> {
                override fun onSuccess(model: CourseInfoModel.CourseModel?) {
                    binding.progressbarLogin.root.visibility = View.GONE
                    // A success without a model only hides the spinner.
                    model?.let { showCourse(it) }
                }

                override fun onFailure(status: Int, message: String) {
                    onError(message)
                }

                override fun onError(message: String) {
                    binding.progressbarLogin.root.visibility = View.GONE
                    Toast.makeText(this@TaoCourseInfoActivity, message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun showCourse(course: CourseInfoModel.CourseModel) {
        this.course = course
        binding.toolbarTitle.text = course.name
        binding.taoCourseTitle.text = course.name
        binding.taoCourseStudyHours.text = getString(R.string.format_hours, course.testHours.toString())
        BaseImage.showImage(course.imageUrl, binding.cover)
        // A free or bought course has nothing to buy.
        if (course.isShowBuy && !course.isBuy) {
            binding.taoCourseBuyButton.visibility = View.VISIBLE
            // The button text is the payment module's format string filled with the current price.
            binding.taoCourseBuyButton.text = getString(com.ixdalio.rx.payment.R.string.payment_format_buy, course.currentPrice.toString())
        } else {
            binding.taoCourseBuyButton.visibility = View.GONE
        }
        showFavor(course.isFavor)
        // Rebuilt on each load in chapter order: chapters with 3 and 2 sections give 5 entries,
        // and a chapter whose sections are null adds none. Each entry holds the course's own
        // SectionModel object.
        sectionVideos.clear()
        course.chapters?.forEach { chapter ->
            chapter.sections?.forEach { sectionVideos.add(Video(it.id, it)) }
        }
        // The pages are built once; reading the course again (after buying) refreshes the header.
        if (fragments.isEmpty()) {
            showPages(course)
        }
    }

    private fun showPages(course: CourseInfoModel.CourseModel) {
        val desc = TaoCourseDescFragment.newInstance(course)
        descFragment = desc
        // A package gets only the description and its courses; with no chapter page,
        // chapterFragment stays null and play's page updates are skipped.
        if ("package" == course.type) {
            addPage(desc, "简介")
            addPage(TaoCoursePackageFragment.newInstance(course, course.id), getString(R.string.label_course))
        } else {
            chapterFragment = TaoCourseChapterFragment.newInstance(course).also {
                // The chapter page is added first, so it is the first tab.
                addPage(it, "目录")
            }
            addPage(desc, "简介")
            // Only when showSectionTest is 1; a null resourceId or studyId is passed as an empty
            // string.
            if (course.showSectionTest == 1) {
                sectionTestFragment = TaoCourseSectionTestFragment.newInstance(
                    course.id, packageId, course.resourceId ?: "", course.studyId ?: "", sectionVideos
                ).also { addPage(it, getString(com.ixdalio.questionbank.R.string.chapter_test)) }
            }
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page in view is resumed, which is
        // what makes the onFragmentResumed hook in onCreate reload comments just when the
        // description is shown.
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            // Returns the instances built in showPages; the adapter asks for one only when the
            // manager holds none for that position.
            override fun getItem(position: Int) = fragments[position]
            override fun getPageTitle(position: Int) = titles[position]
        }
        // Creates one tab per page, with getPageTitle as its text.
        binding.tabLayout.setupWithViewPager(binding.pager)
        // The description sits at index 0 for a package and at index 1 otherwise. attach runs
        // after setupWithViewPager, so the tab exists and any count set earlier shows.
        badgeView.attach(binding.tabLayout.getTabAt(fragments.indexOf(desc)))
    }

    private fun addPage(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun onListFragmentInteraction(
        chapter: CourseInfoModel.ChapterModel,
        section: CourseInfoModel.SectionModel,
        adapter: TaoCourseChapterAdapter
    ) {
        play(chapter, section)
    }

    private fun playFirstSection() {
        // Skips chapters whose sections are null or empty, so chapters [empty, (a, b)] play a from
        // the second; without a course or any section it returns.
        val chapter = course?.chapters?.firstOrNull { !it.sections.isNullOrEmpty() } ?: return
        play(chapter, chapter.sections[0])
    }

    /**
     * Plays a section from where this user last stopped it; only a bought course, or a section
     * free to watch, plays.
     */
    private fun play(chapter: CourseInfoModel.ChapterModel, section: CourseInfoModel.SectionModel) {
        val course = course ?: return
        if (!course.isBuy && !section.isFreePlay) {
            Toast.makeText(this, R.string.all_courses_are_available_after_purchase, Toast.LENGTH_SHORT).show()
            return
        }
        playingChapter = chapter
        playingSection = section
        binding.coverLayout.visibility = View.GONE
        binding.cover.visibility = View.GONE
        binding.playIv.visibility = View.GONE
        binding.replayBtn.visibility = View.GONE
        // getProgress here and saveProgress in the callback share the user id prefix and the video
        // url as key.
        binding.videoView.playCourseVideo(section.video, getProgress(progressPrefix(), section.video), section.name)
        // Tells the chapter page which section is now current.
        chapterFragment?.updateCurrentItem(chapter.id, section.id)
        // Only an empty or not-studied status moves to studying, so replaying a studied section
        // keeps it studied.
        if (section.studyStatus.isNullOrEmpty() || section.studyStatus == getString(R.string.not_studied)) {
            updateStudyStatus(getString(R.string.studying))
        }
    }

    /** Progress is kept per user: each user's file of positions by video url. */
    private fun progressPrefix() = UserManager.getUserId(this)

    private fun updateStudyStatus(status: String) {
        // Needs a section started by play; otherwise nothing changes.
        val chapter = playingChapter ?: return
        val section = playingSection ?: return
        // The status is written onto the model itself, then pushed to the chapter page and to the
        // section tests, which are given sectionVideos.
        section.studyStatus = status
        chapterFragment?.updateStudyStatus(chapter.id, section.id, status)
        sectionTestFragment?.onSectionVideosStatusChangeListener?.onSectionVideosStatusChanged(sectionVideos)
    }

    private val playCallback = object : SuperVideoPlayer.VideoPlayCallback {
        override fun onPlayBegin() {}

        override fun onPlayFinish() {
            // A video watched to its end starts from the beginning next time.
            playingSection?.let { saveProgress(progressPrefix(), it.video, 0) }
            updateStudyStatus(getString(R.string.studied))
            binding.replayBtn.visibility = View.VISIBLE
        }

        override fun onProgress(duration: Int, progress: Int) {
            // Each progress tick overwrites the stored position for this video url.
            playingSection?.let { saveProgress(progressPrefix(), it.video, progress) }
        }

        override fun onNetDisconnect() {
            Toast.makeText(this@TaoCourseInfoActivity, com.ixdalio.questionbank.R.string.network_tip, Toast.LENGTH_SHORT).show()
        }

        override fun onFileNotFound() {
            Toast.makeText(this@TaoCourseInfoActivity, com.ixdalio.mediakit.R.string.media_label_empty_video_url, Toast.LENGTH_SHORT).show()
        }

        override fun onSwitchPageType() {
            // The full-screen button flips between landscape and portrait.
            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        override fun onBack() {
            // Back in landscape returns to portrait first; only in portrait does it close the
            // screen.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                finish()
            }
        }
    }

    private fun showFavor(favor: Boolean) {
        favorItem?.setIcon(if (favor) R.drawable.finance_help_favor_checked else R.drawable.finance_help_favor_normal)
    }

    private fun switchFavor() {
        val course = course ?: return
        // A signed-out user gets no change.
        if (!UserManager.isLogin(this)) return
        // The request asks for the opposite of the current state. The model and icon change only
        // after the server agrees, so a failure leaves both as they were.
        val favor = !course.isFavor
        val listener = object : Network.OnResponseBaseListener {
            override fun onSuccess() {
                course.setIsFavor(favor)
                showFavor(favor)
                Toast.makeText(this@TaoCourseInfoActivity, if (favor) "收藏成功" else "已取消收藏", Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(status: Int, message: String) {
                onError(message)
            }

            override fun onError(message: String) {
                Toast.makeText(this@TaoCourseInfoActivity, message, Toast.LENGTH_SHORT).show()
            }
        }
        if (favor) {
            ApiApp.addFavor(UserManager.getLoginName(this), course.id, "course", listener)
        } else {
            ApiApp.removeFavor(UserManager.getLoginName(this), course.id, "course", listener)
        }
    }

    private fun showCommentView() {
        // Needs a loaded course and a signed-in user.
        if (course == null || !UserManager.isLogin(this)) return
        val commentView = sendCommentView(this, object : ClickToCommentListener() {
            override fun toComment(commentNote: String) {
                sendComment(commentNote)
            }
        })
        commentView.show()
        // Opens the keyboard on the dialog's text field.
        Tool.showSoftInput(this, commentView.comment_text)
    }

    private fun sendComment(content: String) {
        // Posts under courseId from the launch, not under course.id; a success reloads the
        // description's comments.
        ApiComment.add(UserManager.getLoginName(this), UserManager.getNickName(this), courseId, "course", content,
            object : Network.OnResponseBaseListener {
                override fun onSuccess() {
                    Toast.makeText(this@TaoCourseInfoActivity, "评论成功", Toast.LENGTH_SHORT).show()
                    descFragment?.refreshComments()
                }

                override fun onFailure(status: Int, message: String) {
                    onError(message)
                }

                override fun onError(message: String) {
                    Toast.makeText(this@TaoCourseInfoActivity, message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /** Buying starts with the choice of the institution, which hands the order to Payment.courseOrder. */
    private fun buy() {
        if (course == null || !UserManager.isLogin(this)) return
        // Marks that this screen left for payment; onRestart checks it.
        buying = true
        startActivity(
            Intent(this, SelectInstitutionActivity::class.java)
                .putExtra(SelectInstitutionActivity.LOGIN_NAME, UserManager.getLoginName(this))
                .putExtra(SelectInstitutionActivity.COURSE_ID, courseId)
        )
    }

    override fun onRestart() {
        super.onRestart()
        // Only a return from the buy screens reloads; showCourse then refreshes the price, the buy
        // button and the favourite without rebuilding the pages.
        if (buying) {
            buying = false
            loadInfo()
        }
    }

    /** The section test starts its face check (4000) on this activity; its result belongs to that page. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes go no further than super.
        if (requestCode == 4000) sectionTestFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /** In landscape the expanded player, with its own toolbar, takes the whole window. */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.appBar.visibility = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // The player follows the activity's resume, pause and destroy.
        binding.videoView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.onPause()
    }

    override fun onDestroy() {
        // The player is released before the activity's own teardown.
        binding.videoView.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val MENU_COMMENT = 1
        private const val MENU_FAVOR = 2
    }
}
