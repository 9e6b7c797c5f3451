package com.ixdalio.rx.activity

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.UserManager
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
import org.robolectric.shadows.ShadowLooper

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
        UserManager.setUser(RuntimeEnvironment.getApplication(), UserModel.UserInfoModel().apply {
            id = "1001"
            loginName = "13800000001"
            isMobileValid = true
        })
        // Two courses of the user, then the list's footer row.
        assertEquals("501", openFirst(Robolectric.buildActivity(MyCourseActivity::class.java).setup().get(), 3))
        // One favourite, with no study button on its row.
        assertEquals("501", openFirst(Robolectric.buildActivity(MyFavorActivity::class.java).setup().get(), 2))
    }

    /** Waits for the list's rows, taps the first and returns the course id the detail got. */
    private fun openFirst(activity: Activity, rows: Int): String {
        val list = activity.findViewById<RecyclerView>(R.id.courseListRecyclerView)
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter?.itemCount != rows && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.yield()
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TaoCourseInfoActivity::class.java.name, started.component!!.className)
        return started.getStringExtra("course_id")!!
    }
}
