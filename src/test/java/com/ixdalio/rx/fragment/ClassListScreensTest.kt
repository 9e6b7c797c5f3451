/*
 * Drives the class screens through Robolectric against a ReplacementServer in device mode. setUp
 * signs in and saves an avatar on the stored user. studyFirstClass opens MyClassActivity and taps
 * Study on its first row, and each test follows the started intent into CourseAndExamActivity and
 * its tabs. Lists fill asynchronously, so each step waits with waitUntil for an adapter count. It
 * then lays the RecyclerView out with layOut before reading or clicking children, because
 * getChildAt only finds laid-out rows.
 */
package com.ixdalio.rx.fragment

import android.app.Application
import android.content.Intent
import android.util.Base64
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.ixdalio.qx.R
import com.ixdalio.rx.activity.CourseAndExamActivity
import com.ixdalio.rx.activity.MyClassActivity
import com.ixdalio.rx.activity.WebActivity
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.layOut
import com.ixdalio.rx.signIn
import com.ixdalio.rx.utils.UserManager
import com.ixdalio.rx.network.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

/**
 * My classes list the user's classes; studying one opens its course and exam tabs, and an
 * exam opens as a web page with its parameters. Studying outside the class window is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ClassListScreensTest {
    /**
     * JUnit builds a new instance of this class for each test, and with it a new ReplacementServer
     * rule.
     */
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        signIn(app)
        // Reads the signed-in user, sets avatarUrl on it and writes it back through setUser, so
        // the screens start from a user that has an avatar.
        UserManager.setUser(app, UserManager.getUser(app).apply { avatarUrl = "http://static.learning.example/res/a.png" })
    }

    @Test
    fun aClassOpensItsCourseAndExamTabsAndAnExamOpensAsAWebPage() {
        val activity = studyFirstClass()
        // Tapping Study starts the tabs screen with the class id in keyClassId; for the first row
        // that id is 601.
        val tabsIntent = shadowOf(activity).nextStartedActivity
        assertEquals("601", tabsIntent.getStringExtra("keyClassId"))

        val tabs = Robolectric.buildActivity(CourseAndExamActivity::class.java, tabsIntent).setup().get()
        val pager = tabs.findViewById<ViewPager2>(R.id.courseAndExamViewPager2)
        // Page 1 of the pager is the exam tab; the exam list is looked up only after the pager has
        // been laid out on that page.
        pager.currentItem = 1
        layOut(pager)
        val exams = tabs.findViewById<RecyclerView>(R.id.examListRecyclerView)
        waitUntil { exams.adapter!!.itemCount == 2 }
        layOut(exams)
        exams.getChildAt(0).performClick()
        // The web page is not started at once, and it is recorded on the application rather than
        // on the tabs activity, so it is awaited and read through shadowOf(app).
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        val url = web.getStringExtra("Url")!!
        // The exam parameters travel as Base64 JSON between "#/m/exam/" and the query. For a URL
        // ending in #/m/exam/ABC?x=1, the part decoded is ABC, which must parse to an object with
        // examId and userId.
        val params = JsonParser.parseString(
            String(Base64.decode(url.substringAfter("#/m/exam/").substringBefore("?"), Base64.NO_WRAP))
        ).asJsonObject
        assertEquals("p1", params["examId"].asString)
        // userId is the signed-in user's id as the server holds it.
        assertEquals("1001", params["userId"].asString)
    }

    @Test
    fun aClassListsItsCourses() {
        val tabs = Robolectric.buildActivity(CourseAndExamActivity::class.java, shadowOf(studyFirstClass()).nextStartedActivity).setup().get()
        val pager = tabs.findViewById<ViewPager2>(R.id.courseAndExamViewPager2)
        // No currentItem is set, so the pager stays on page 0, the course tab, and this layout
        // brings up courseListRecyclerView.
        layOut(pager)
        val courses = tabs.findViewById<RecyclerView>(R.id.courseListRecyclerView)
        // Waits for at least two rows, because the row at position 1 is tapped next.
        waitUntil { (courses.adapter?.itemCount ?: 0) > 1 }
        layOut(courses)
        courses.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The tapped course row starts its screen with course_id 503.
        assertEquals("503", shadowOf(tabs).nextStartedActivity.getStringExtra("course_id"))
    }

    @Test
    fun aFirstChildClassIsTheOneItsCourseListAsksFor() {
        // Both extras are given, so the test can tell which one the course list is built for.
        val intent = Intent(app, CourseAndExamActivity::class.java).putExtra("keyClassId", "601").putExtra("keyFirstChildClassId", "601-1")
        val tabs = Robolectric.buildActivity(CourseAndExamActivity::class.java, intent).setup().get()
        layOut(tabs.findViewById<ViewPager2>(R.id.courseAndExamViewPager2))
        // The course list takes keyFirstChildClassId (601-1) over keyClassId (601). single() also
        // fails if there is not exactly one CourseListFragment.
        assertEquals("601-1", tabs.supportFragmentManager.fragments.filterIsInstance<CourseListFragment>().single().courseId)
    }

    @Test
    fun studyOutsideTheClassWindowIsRefused() {
        // The record at index 2 of courses is the one behind the first class row. Its
        // study_end_time is changed in the running server's data before the screen asks for it.
        val ended = replacement.server.data.getAsJsonArray("courses")[2].asJsonObject
        ended.addProperty("study_end_time", "2026-06-30 23:59:59")
        val activity = studyFirstClass()

        // A refusal starts no activity and shows the non_study_time_can_t_study toast instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(app.getString(R.string.non_study_time_can_t_study), ShadowToast.getTextOfLatestToast())
    }

    /** Opens my classes and taps Study on the first. */
    private fun studyFirstClass(): MyClassActivity {
        val activity = Robolectric.buildActivity(MyClassActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.classListRecyclerView)
        // The server data gives my classes two rows.
        waitUntil { list.adapter!!.itemCount == 2 }
        layOut(list)
        // getChildAt(0) is the first row only because the list was just laid out.
        list.getChildAt(0).findViewById<View>(R.id.myClassStudyButton).performClick()
        return activity
    }
}
