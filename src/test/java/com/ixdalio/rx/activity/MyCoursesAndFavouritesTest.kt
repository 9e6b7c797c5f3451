/*
 * Signs a user in and opens the my-courses and my-favourites screens against a ReplacementServer
 * rule. It checks which course the first row opens, that a refresh shows the new order, and that a
 * failed next page is asked for again. openFirst serves two tests: it waits for an expected row
 * count and lays the list out so view holders exist. It then clicks row 0 and returns the
 * course_id extra of the started detail screen. Server data is changed in place, or a route
 * replaced, before the action that reads it.
 */
package com.ixdalio.rx.activity

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonArray
import com.ixdalio.qx.R
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.layOut
import com.ixdalio.rx.network.scrollToEnd
import com.ixdalio.rx.network.waitUntil
import com.ixdalio.rx.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import server.AppServer

/**
 * My courses and my favourites (opened from the Me tab) list the server's courses of the user and
 * open a course's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MyCoursesAndFavouritesTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)

    @Test
    fun myCoursesAndFavouritesListTheUsersCoursesAndOpenThem() {
        // The lists belong to a user, so one is stored before the screens are built.
        signIn(RuntimeEnvironment.getApplication())
        // Two courses of the user, then the list's footer row.
        assertEquals("501", openFirst(Robolectric.buildActivity(MyCourseActivity::class.java).setup().get(), 3))
        // One favourite, with no study button on its row.
        assertEquals("501", openFirst(Robolectric.buildActivity(MyFavorActivity::class.java).setup().get(), 2))
    }

    @Test
    fun aRefreshShowsTheCoursesInTheirNewOrder() {
        signIn(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MyCourseActivity::class.java).setup().get()
        assertEquals("501", openFirst(activity, 3))
        val courses = replacement.server.data.getAsJsonArray("courses")
        // Moves the first course to the end, so the second course becomes first and must show at
        // position 0 after the refresh.
        courses.add(courses.remove(0))
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.courseListSwipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh indicator turning off marks the reload as done.
        waitUntil { !swipe.isRefreshing }
        val list = activity.findViewById<RecyclerView>(R.id.courseListRecyclerView)
        // Lays out so a view holder exists for position 0.
        layOut(list)
        assertEquals("Contract Law", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.courseTitle).text.toString())
    }

    @Test
    fun aFailedNextPageOfMyCoursesIsAskedForAgain() {
        signIn(RuntimeEnvironment.getApplication())
        val course = replacement.server.data.getAsJsonArray("courses")[0]
        val pages = mutableListOf<Int>()
        // Records each page_offset asked for, 1 when absent; only the second answer is an error,
        // the others are full pages of ten copies of the first course.
        replacement.server.route("/my_courses") { q ->
            pages.add(q.intParam("page_offset", 1))
            if (pages.size == 2) AppServer.error(1, "稍后再试") else AppServer.ok().apply { add("list", JsonArray().apply { repeat(10) { add(course) } }) }
        }
        val list = Robolectric.buildActivity(MyCourseActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.courseListRecyclerView)
        // Ten rows plus the footer row, as two courses gave three rows in openFirst.
        waitUntil { list.adapter?.itemCount == 11 }
        scrollToEnd(list, 600, 2)
        // The first page, then page 2 failing, then page 2 asked again on the second scroll to the
        // end.
        assertEquals(listOf(1, 2, 2), pages)
    }

    /** Waits for the list's rows, taps the first and returns the course id the detail got. */
    private fun openFirst(activity: Activity, rows: Int): String {
        val list = activity.findViewById<RecyclerView>(R.id.courseListRecyclerView)
        // A null adapter compares unequal, so the wait goes on until the adapter is set and holds
        // the expected count.
        waitUntil { list.adapter?.itemCount == rows }
        layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TaoCourseInfoActivity::class.java.name, started.component!!.className)
        return started.getStringExtra("course_id")!!
    }
}
