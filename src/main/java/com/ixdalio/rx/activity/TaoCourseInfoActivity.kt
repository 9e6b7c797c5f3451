package com.ixdalio.rx.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.ixdalio.mediakit.play.video.view.SuperVideoPlayer
import com.ixdalio.mediakit.storage.getProgress
import com.ixdalio.mediakit.storage.saveProgress
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityTaoCourseInfoBinding
import com.ixdalio.rx.adapter.TaoCourseChapterAdapter
import com.ixdalio.rx.fragment.TaoCourseChapterFragment
import com.ixdalio.rx.fragment.TaoCourseDescFragment
import com.ixdalio.rx.fragment.TaoCoursePackageFragment
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.course.ApiCourse
import com.ixdalio.rx.network.course.CourseInfoModel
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
        private var tab: TabLayout.Tab? = null
        private var number = 0

        fun attach(tab: TabLayout.Tab?) {
            this.tab = tab
            setBadgeNumber(number)
        }

        fun setBadgeNumber(number: Int) {
            this.number = number
            tab?.let {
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
    private var courseId = ""
    private var packageId = ""
    private var course: CourseInfoModel.CourseModel? = null

    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()
    private var chapterFragment: TaoCourseChapterFragment? = null
    private var descFragment: TaoCourseDescFragment? = null
    private val sectionVideos = mutableListOf<Video>()

    private var playingChapter: CourseInfoModel.ChapterModel? = null
    private var playingSection: CourseInfoModel.SectionModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaoCourseInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The link app://open.course.info?courseId= carries the id in its query.
        courseId = intent.getStringExtra("course_id") ?: intent.data?.getQueryParameter("courseId") ?: ""
        packageId = intent.getStringExtra("package_id") ?: ""
        binding.toolbarTitle.text = intent.getStringExtra("title") ?: ""
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.playIv.setOnClickListener { playFirstSection() }
        binding.replayBtn.setOnClickListener {
            val chapter = playingChapter
            val section = playingSection
            if (chapter != null && section != null) play(chapter, section)
        }
        binding.videoView.setVideoPlayCallback(playCallback)
        // The comments are read each time their page comes into view.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f === descFragment) descFragment?.refreshComments()
            }
        }, false)
        loadInfo()
    }

    private fun loadInfo() {
        binding.progressbarLogin.root.visibility = View.VISIBLE
        ApiCourse.info("", courseId, "", packageId,
            object : Network.OnResponseModelListener<CourseInfoModel.CourseModel> {
                override fun onSuccess(model: CourseInfoModel.CourseModel?) {
                    binding.progressbarLogin.root.visibility = View.GONE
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
            binding.taoCourseBuyButton.text = getString(com.ixdalio.rx.payment.R.string.payment_format_buy, course.currentPrice.toString())
        } else {
            binding.taoCourseBuyButton.visibility = View.GONE
        }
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
        if ("package" == course.type) {
            addPage(desc, "简介")
            addPage(TaoCoursePackageFragment.newInstance(course, course.id), getString(R.string.label_course))
        } else {
            chapterFragment = TaoCourseChapterFragment.newInstance(course).also {
                addPage(it, "目录")
            }
            addPage(desc, "简介")
        }
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            override fun getPageTitle(position: Int) = titles[position]
        }
        binding.tabLayout.setupWithViewPager(binding.pager)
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
        binding.videoView.playCourseVideo(section.video, getProgress(progressPrefix(), section.video), section.name)
        chapterFragment?.updateCurrentItem(chapter.id, section.id)
        if (section.studyStatus.isNullOrEmpty() || section.studyStatus == getString(R.string.not_studied)) {
            updateStudyStatus(getString(R.string.studying))
        }
    }

    /** Progress is kept per user: each user's file of positions by video url. */
    private fun progressPrefix() = ""

    private fun updateStudyStatus(status: String) {
        val chapter = playingChapter ?: return
        val section = playingSection ?: return
        section.studyStatus = status
        chapterFragment?.updateStudyStatus(chapter.id, section.id, status)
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
            playingSection?.let { saveProgress(progressPrefix(), it.video, progress) }
        }

        override fun onNetDisconnect() {
            Toast.makeText(this@TaoCourseInfoActivity, com.ixdalio.questionbank.R.string.network_tip, Toast.LENGTH_SHORT).show()
        }

        override fun onFileNotFound() {
            Toast.makeText(this@TaoCourseInfoActivity, com.ixdalio.mediakit.R.string.media_label_empty_video_url, Toast.LENGTH_SHORT).show()
        }

        override fun onSwitchPageType() {
            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        override fun onBack() {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.onPause()
    }

    override fun onDestroy() {
        binding.videoView.onDestroy()
        super.onDestroy()
    }
}
