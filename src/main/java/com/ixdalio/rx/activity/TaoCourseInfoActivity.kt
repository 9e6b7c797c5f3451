package com.ixdalio.rx.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.ixdalio.qx.databinding.ActivityTaoCourseInfoBinding
import com.ixdalio.rx.adapter.TaoCourseChapterAdapter
import com.ixdalio.rx.fragment.TaoCourseChapterFragment
import com.ixdalio.rx.network.course.CourseInfoModel

/**
 * 课程详情: the course's video, its chapters, description with comments, the courses of a package
 * and the section tests. Started with the extras course_id, title, from and package_id, or by the
 * link app://open.course.info?courseId=.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaoCourseInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The link app://open.course.info?courseId= carries the id in its query.
        courseId = intent.getStringExtra("course_id") ?: intent.data?.getQueryParameter("courseId") ?: ""
        binding.toolbarTitle.text = intent.getStringExtra("title") ?: ""
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onListFragmentInteraction(
        chapter: CourseInfoModel.ChapterModel,
        section: CourseInfoModel.SectionModel,
        adapter: TaoCourseChapterAdapter
    ) {
    }
}
