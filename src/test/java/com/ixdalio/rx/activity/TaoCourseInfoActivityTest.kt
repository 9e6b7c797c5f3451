package com.ixdalio.rx.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixdalio.mediakit.MediaKit
import com.ixdalio.mediakit.storage.getProgress
import com.ixdalio.qx.R
import com.ixdalio.rx.fragment.TaoCourseChapterFragment
import com.ixdalio.rx.fragment.TaoCourseDescFragment
import com.ixdalio.rx.network.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The course detail against the replacement server. Conscrypt off gives the test a sandbox of its
 * own, where Retrofit loads afresh as on a device (see ReplacementServer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TaoCourseInfoActivityTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)

    private val app get() = RuntimeEnvironment.getApplication()
    private val video = "http://static.learning.example/res/video/50111.mp4"

    @Before
    fun setUp() {
        MediaKit.config(app)
    }

    @Test
    fun courseDetailShowsTheServersCourseChaptersAndComments() {
        val activity = open(Intent(app, TaoCourseInfoActivity::class.java).putExtra("course_id", "501")).get()

        assertEquals("Workplace Safety Basics", activity.findViewById<TextView>(R.id.taoCourseTitle).text.toString())
        // Two chapters with three sections between them.
        assertEquals(5, chapterList(activity).adapter!!.itemCount)

        activity.findViewById<ViewPager>(R.id.pager).currentItem = 1
        val tab = activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!
        waitUntil { tab.badge?.number == 1 }
        val desc = activity.supportFragmentManager.fragments.first { it is TaoCourseDescFragment }
        val comments = desc.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals("The first chapter explains the rules well.", row(comments, 2).findViewById<TextView>(R.id.content).text.toString())
    }

    @Test
    fun theCourseLinkOpensTheCourse() {
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app://open.course.info?courseId=502"))
        assertEquals(TaoCourseInfoActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        val activity = open(link).get()
        assertEquals("Contract Law", activity.findViewById<TextView>(R.id.taoCourseTitle).text.toString())
    }

    @Test
    fun aPlayedSectionKeepsItsProgressAndResumesFromIt() {
        val first = open(Intent(app, TaoCourseInfoActivity::class.java).putExtra("course_id", "501"))
        playFirstSection(first.get())
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(3, getProgress("", video))
        first.pause().stop().destroy()

        val second = open(Intent(app, TaoCourseInfoActivity::class.java).putExtra("course_id", "501"))
        playFirstSection(second.get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(4, getProgress("", video))
        assertEquals("学习中", sectionStatus(second.get()))
    }

    private fun open(intent: Intent): ActivityController<TaoCourseInfoActivity> {
        val controller = Robolectric.buildActivity(TaoCourseInfoActivity::class.java, intent).setup()
        waitUntil { controller.get().findViewById<TextView>(R.id.taoCourseTitle).text.toString() != "标题" }
        return controller
    }

    private fun chapterList(activity: TaoCourseInfoActivity): RecyclerView {
        val chapters = activity.supportFragmentManager.fragments.first { it is TaoCourseChapterFragment }
        return chapters.requireView().findViewById(R.id.recycler_view)
    }

    /** The row at position, scrolled into view (each row's layout fills the list's height). */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the first section row, below its chapter's header, and waits until it plays. */
    private fun playFirstSection(activity: TaoCourseInfoActivity) {
        row(chapterList(activity), 1).performClick()
        waitUntil { ShadowLooper.idleMainLooper(); activity.findViewById<View>(R.id.play_iv).visibility == View.GONE }
        // The stand-in reads the video's length on a thread of its own before it starts its clock.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
    }

    private fun sectionStatus(activity: TaoCourseInfoActivity) =
        row(chapterList(activity), 1).findViewById<TextView>(R.id.section_status_tv).text.toString()

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.yield()
        }
    }
}
