/*
 * Drives the course detail screen through Robolectric while the ReplacementServer rule serves
 * courses, comments, favourites and users. Every test opens the screen through open, which builds
 * and sets up the activity and then waits for the course title to be filled, so later lookups see
 * loaded data. The chapterList and row helpers find a fragment's list and force a fixed layout so
 * a holder exists at the asked position, and playFirstSection builds on both to start the first
 * section's video. Tests that save progress or send favourites and comments call signIn first.
 * Some tests edit the server's JSON rows before opening the screen.
 */
package com.ixdalio.rx.activity

import android.app.Application
import com.ixdalio.rx.network.waitUntil
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonObject
import com.ixdalio.mediakit.ui.widget.CourseVideoView
import com.ixdalio.rx.face.BdFaceLivenessActivity
import com.ixdalio.rx.fragment.TaoCourseSectionTestFragment
import com.ixdalio.rx.rows
import com.ixdalio.rx.signIn
import com.ixdalio.rx.view.sendCommentView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixdalio.mediakit.MediaKit
import com.ixdalio.mediakit.storage.getProgress
import com.ixdalio.qx.R
import com.ixdalio.rx.fragment.TaoCourseChapterFragment
import com.ixdalio.rx.fragment.TaoCourseDescFragment
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.layOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The course detail against the replacement server. Conscrypt off gives the test a sandbox of its
 * own, where Retrofit loads afresh as on a device (see ReplacementServer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TaoCourseInfoActivityTest {
    /**
     * Tests read and edit replacement.server directly, both to check what the screen sent and to
     * reshape course data before the screen loads it.
     */
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * getProgress is read with this URL as its key, so it has to be the address of the video that
     * the first section of course 501 plays.
     */
    private val video = "http://static.learning.example/res/video/50111.mp4"

    @Before
    fun setUp() {
        // Runs before each test, so the media kit is configured with that test's application
        // before any screen asks for the player or stored progress.
        MediaKit.config(app)
    }

    @Test
    fun courseDetailShowsTheServersCourseChaptersAndComments() {
        val activity = open(Intent(app, TaoCourseInfoActivity::class.java).putExtra("course_id", "501")).get()

        assertEquals("Workplace Safety Basics", activity.findViewById<TextView>(R.id.taoCourseTitle).text.toString())
        // Two chapters with three sections between them.
        assertEquals(5, chapterList(activity).adapter!!.itemCount)

        // Moving to the second page brings up the description fragment that lists the comments,
        // and the test waits for that tab's badge to read 1 before it looks for the comment.
        activity.findViewById<ViewPager>(R.id.pager).currentItem = 1
        val tab = activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!
        waitUntil { tab.badge?.number == 1 }
        val desc = activity.supportFragmentManager.fragments.first { it is TaoCourseDescFragment }
        val comments = desc.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The comment is the third row of the description list, so row scrolls to position 2 and
        // lays the list out before the holder is read.
        assertEquals("The first chapter explains the rules well.", row(comments, 2).findViewById<TextView>(R.id.content).text.toString())
    }

    @Test
    fun theCourseLinkOpensTheCourse() {
        // The course id travels in the link's query here, not in the course_id extra, and
        // resolveActivity first checks that the manifest routes this link to the course screen.
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("app://open.course.info?courseId=502"))
        assertEquals(TaoCourseInfoActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        val activity = open(link).get()
        assertEquals("Contract Law", activity.findViewById<TextView>(R.id.taoCourseTitle).text.toString())
    }

    @Test
    fun aPlayedSectionKeepsItsProgressAndResumesFromIt() {
        // Stored progress is tied to the signed-in user, so this test signs in before anything is
        // played.
        signIn(app)
        val first = open(Intent(app, TaoCourseInfoActivity::class.java).putExtra("course_id", "501"))
        playFirstSection(first.get())
        // Three one-second steps of the main looper advance the player's clock, so three seconds
        // are saved for the video.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(3, getProgress("1001", video))
        // The first screen goes through pause, stop and destroy, so the second opening is a new
        // activity and can only learn the position from what was stored.
        first.pause().stop().destroy()

        val second = open(Intent(app, TaoCourseInfoActivity::class.java).putExtra("course_id", "501"))
        playFirstSection(second.get())
        // Resuming from 3 and playing one more second gives 4; a restart from zero would give 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(4, getProgress("1001", video))
        // After a resumed play, the first section's status row shows the in-progress label.
        assertEquals("学习中", sectionStatus(second.get()))
    }

    @Test
    fun favouriteAndCommentReachTheServer() {
        signIn(app)
        val activity = open(Intent(app, TaoCourseInfoActivity::class.java).putExtra("course_id", "502")).get()
        val record = replacement.server.rows("courses").first { it["id"].asString == "502" }

        // Menu item 2 is the favourite action; the waits that follow show it reaching the server.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(2, 0)
        waitUntil { record.getAsJsonArray("favored_by").size() == 1 }
        // The entry added to favored_by is the signed-in user's login name.
        assertEquals("13800000001", record.getAsJsonArray("favored_by")[0].asString)

        // Menu item 1 opens the comment dialog, which is then taken as the latest dialog shown.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(1, 0)
        val commentView = ShadowDialog.getLatestDialog() as sendCommentView
        commentView.comment_text.setText("Clear examples.")
        // The comment is sent through the keyboard's send action on the text field, not through a
        // button.
        commentView.comment_text.onEditorAction(EditorInfo.IME_ACTION_SEND)
        val comments = replacement.server.data.getAsJsonArray("course_comments")
        // The course_comments array already holds one comment, so the new one is expected at index
        // 1.
        waitUntil { comments.size() == 2 }
        assertEquals("502", comments[1].asJsonObject["business_id"].asString)
        assertEquals("Clear examples.", comments[1].asJsonObject["content"].asString)
    }

    @Test
    fun aCatalogueCourseIsFavouredAndListedInMyFavourites() {
        signIn(app)
        // A course of the catalogue that nobody owns.
        val activity = open(Intent(app, TaoCourseInfoActivity::class.java).putExtra("course_id", "503")).get()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(2, 0)
        // The rows are read afresh on every poll, so this wait ends as soon as the server records
        // the favourite on course 503.
        waitUntil { replacement.server.rows("courses").any { it["id"].asString == "503" && it.getAsJsonArray("favored_by").size() == 1 } }

        val favourites = Robolectric.buildActivity(MyFavorActivity::class.java).setup().get()
        val list = favourites.findViewById<RecyclerView>(R.id.courseListRecyclerView)
        // 501 and 503, then the list's footer row.
        waitUntil { list.adapter?.itemCount == 3 }
        layOut(list)
        // Position 1 holds course 503, so tapping it must start the course screen with that id.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("503", shadowOf(favourites).nextStartedActivity.getStringExtra("course_id"))
    }

    @Test
    fun aSectionTestOpensItsPageOnlyWhileAttemptsRemain() {
        // The second test has no attempts left.
        val (activity, list) = openSectionTests { it.getAsJsonArray("section_tests")[1].asJsonObject.addProperty("lastExamTimes", 0) }

        // A test with no attempts left starts no activity when tapped.
        row(list, 1).findViewById<View>(R.id.sectionTestButton).performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // The first test still has attempts, so its button opens a WebActivity page. Only a
        // fragment of the Url extra's path is checked, so other parts of the URL may change
        // freely.
        row(list, 0).findViewById<View>(R.id.sectionTestButton).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("Url")!!.contains("/m/unitTest/1001/501/501/50111/"))
    }

    @Test
    fun aSectionTestsFaceCheckRefusedByTheLicenceEndsInTheCancelMessage() {
        // The second test asks for a face check first.
        val (activity, list) = openSectionTests()
        // The tap starts the liveness check for a result instead of the test page.
        row(list, 1).findViewById<View>(R.id.sectionTestButton).performClick()
        val check = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BdFaceLivenessActivity::class.java.name, check.intent.component!!.className)

        // The liveness screen is built from the same intent the course screen started. Pressing
        // back sets its result code, and that code is then handed back to the course screen.
        val liveness = Robolectric.buildActivity(BdFaceLivenessActivity::class.java, check.intent).setup().get()
        liveness.onBackPressed()
        shadowOf(activity).receiveResult(check.intent, shadowOf(liveness).resultCode, null)
        // A cancelled check ends in the cancel_face_verify toast and no test page.
        assertEquals(activity.getString(R.string.cancel_face_verify), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun turningTheScreenKeepsTheSameActivityPlayingInTheExpandedPage() {
        signIn(app)
        val controller = open(Intent(app, TaoCourseInfoActivity::class.java).putExtra("course_id", "501"))
        val activity = controller.get()
        playFirstSection(activity)
        // The expand button on the media controller asks for landscape instead of opening another
        // screen.
        activity.findViewById<View>(com.ixdalio.mediakit.R.id.media_controller_expand).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)

        // The screen turns as asked.
        RuntimeEnvironment.setQualifiers("+land")
        // configurationChange keeps the same instance only when the activity handles the change
        // itself. If it were recreated, assertSame would fail and the player would be new.
        controller.configurationChange()
        assertSame(activity, controller.get())
        assertEquals(View.VISIBLE, activity.findViewById<View>(com.ixdalio.mediakit.R.id.media_controller_pip).visibility)
        // A tap shows the controller, which lies inside the window, its expand button too.
        shadowOf(Looper.getMainLooper()).idle()
        val window = activity.window.decorView
        // A down and an up event at the window's centre make one tap on the player.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, window.width / 2f, window.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val expand = activity.findViewById<View>(com.ixdalio.mediakit.R.id.media_controller_expand)
        val at = IntArray(2).also { expand.getLocationInWindow(it) }
        // The expand button must have a height and its bottom must lie within the window, or it
        // would be cut off in landscape.
        assertTrue(expand.height > 0 && at[1] + expand.height <= window.height)
        val player = activity.findViewById<CourseVideoView>(R.id.video_view)
        val before = player.getVideoProgress()
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // Playback goes on after the turn: two more one-second steps add exactly 2 to the
        // progress.
        assertEquals(before + 2, player.getVideoProgress())
    }

    /** Opens course 501 on its section tests, both videos of its first chapter studied. */
    private fun openSectionTests(prepare: (JsonObject) -> Unit = {}): Pair<TaoCourseInfoActivity, RecyclerView> {
        signIn(app)
        // The course row is edited before the screen is opened, so the screen loads the changed
        // data.
        val course = replacement.server.rows("catalog_courses").first { it["id"].asString == "501" }
        // Each section of the first chapter gets the same status text, so the screen reads that
        // chapter as studied.
        course.getAsJsonArray("chapters")[0].asJsonObject.getAsJsonArray("sections").forEach { it.asJsonObject.addProperty("studyStatus", "已学完") }
        // prepare runs after the default edit and before the screen opens, so a test can change
        // any part of the course, including the section tests.
        prepare(course)
        val activity = open(Intent(app, TaoCourseInfoActivity::class.java).putExtra("course_id", "501")).get()
        // Page 2 of the pager holds the section tests fragment.
        activity.findViewById<ViewPager>(R.id.pager).currentItem = 2
        val tests = activity.supportFragmentManager.fragments.first { it is TaoCourseSectionTestFragment }
        val list = tests.requireView().findViewById<RecyclerView>(R.id.tcsTRecyclerEmptyView)
        // Course 501 has two section tests; the list is returned once both rows are bound.
        waitUntil { list.adapter?.itemCount == 2 }
        return activity to list
    }

    private fun open(intent: Intent): ActivityController<TaoCourseInfoActivity> {
        // setup runs the activity through create, start and resume before the wait.
        val controller = Robolectric.buildActivity(TaoCourseInfoActivity::class.java, intent).setup()
        // A filled title is taken as the sign that the course has loaded; every test relies on
        // this before it looks at other views.
        waitUntil { controller.get().findViewById<TextView>(R.id.taoCourseTitle).text.isNotEmpty() }
        return controller
    }

    private fun chapterList(activity: TaoCourseInfoActivity): RecyclerView {
        val chapters = activity.supportFragmentManager.fragments.first { it is TaoCourseChapterFragment }
        // The first TaoCourseChapterFragment found is used, so only one such fragment is expected
        // on the screen.
        return chapters.requireView().findViewById(R.id.recycler_view)
    }

    /** The row at position, scrolled into view (each row's layout fills the list's height). */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // The list has no size until it is measured and laid out, so it is given an exact 1080 by
        // 1920 box. With each row as tall as the list, the scrolled-to row is the one bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The non-null assertion fails the test if no holder was bound at that position.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the first section row, below its chapter's header, and waits until it plays. */
    private fun playFirstSection(activity: TaoCourseInfoActivity) {
        // Row 0 is the first chapter's header, so row 1 is its first section.
        row(chapterList(activity), 1).performClick()
        // The main looper is idled inside the condition so queued UI work runs between polls. A
        // hidden play icon is the sign that playback has begun.
        waitUntil { ShadowLooper.idleMainLooper(); activity.findViewById<View>(R.id.play_iv).visibility == View.GONE }
        // The stand-in reads the video's length on a thread of its own before it starts its clock.
        Thread.sleep(300)
        // Idling once more runs what was queued during the sleep, before the caller starts
        // counting seconds.
        ShadowLooper.idleMainLooper()
    }

    private fun sectionStatus(activity: TaoCourseInfoActivity) =
        row(chapterList(activity), 1).findViewById<TextView>(R.id.section_status_tv).text.toString()
}
