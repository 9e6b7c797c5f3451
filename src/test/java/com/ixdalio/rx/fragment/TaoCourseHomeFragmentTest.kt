/*
 * Shows TaoCourseHomeFragment through show and checks three things: the home list built from the
 * server's tangram_home data, a category picture loaded into its logo, and the toast when the home
 * request is refused. Tests that count requests replace the /tangram/home route. The RecyclerView
 * is measured and laid out at a fixed 1080 by 8000 size so that all seven rows exist as children.
 * A local waitUntil fails the test on timeout.
 */
package com.ixdalio.rx.fragment

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixdalio.qx.R
import com.ixdalio.rx.activity.TaoCourseInfoActivity
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.show
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.net.URL
import javax.imageio.ImageIO

/**
 * The Home tab: the server's home cards under their titles, a card opening its course, and
 * the page kept for an hour without asking the server again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TaoCourseHomeFragmentTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)

    @Test
    fun homeShowsTheServersCardsOpensACourseAndServesItsCacheWithinTheHour() {
        // asked counts requests to /tangram/home. The route still answers with the data the server
        // already holds, so the page is unchanged.
        var asked = 0
        val home = replacement.server.data["tangram_home"]
        replacement.server.route("/tangram/home") { asked++; home }
        val activity = show(TaoCourseHomeFragment.newInstance())
        val list = activity.findViewById<RecyclerView>(R.id.homeRecyclerView)
        // banner, categories, label, then a title and a grid per course card
        waitUntil { list.adapter!!.itemCount == 7 }
        // At a fixed 1080 by 8000 size every row gets laid out, so getChildAt can reach the rows
        // from index 1 to 4.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // Child 3 is the first card's title row, and child 4 is its grid.
        assertEquals("Recommended", list.getChildAt(3).findViewById<TextView>(R.id.homeCourseHeaderItemLabel).text.toString())
        val grid = list.getChildAt(4).findViewById<GridView>(R.id.homeCourseGrid)
        // The card view is built straight from the grid's adapter, rather than taken from the
        // grid's laid-out children.
        val card = grid.adapter.getView(0, null, grid)
        assertEquals("Workplace Safety Basics", card.findViewById<TextView>(R.id.homeCourseTitle).text.toString())
        card.findViewById<View>(R.id.homeCourseCard).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TaoCourseInfoActivity::class.java.name, opened.component!!.className)
        // The first card opens TaoCourseInfoActivity with course_id 501.
        assertEquals("501", opened.getStringExtra("course_id"))

        // A second fragment reaches seven rows while asked stays at 1, so its page came from what
        // was kept and not from a second request.
        val again = show(TaoCourseHomeFragment.newInstance()).findViewById<RecyclerView>(R.id.homeRecyclerView)
        waitUntil { again.adapter!!.itemCount == 7 }
        assertEquals(1, asked)
    }

    /**
     * Native graphics mode gives decoded bitmaps real pixels, so the logo can be compared pixel by
     * pixel with the served image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHomeBannerShowsItsPictureFromTheServer() {
        val activity = show(TaoCourseHomeFragment.newInstance())
        val list = activity.findViewById<RecyclerView>(R.id.homeRecyclerView)
        waitUntil { list.adapter!!.itemCount == 7 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // The first category's picture, as the server serves it.
        val url = replacement.server.data.getAsJsonArray("catalog_categories")[0].asJsonObject["image_url"].asString
        // Reads the same image over the server's URL with ImageIO and takes its top-left pixel as
        // the expected value.
        val served = ImageIO.read(URL(url)).getRGB(0, 0)
        // Child 1 is the categories row.
        val logo = list.getChildAt(1).findViewById<ImageView>(R.id.homeCourseHeaderItemOneLogo)
        // Waits until the logo holds a bitmap whose top-left pixel equals the served one.
        waitUntil { (logo.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == served }
    }

    @Test
    fun aRefusedHomePageStopsTheSpinnerAndSaysWhy() {
        // The route answers with an error of status 3 and a message. The screen must show that
        // message as a toast and stop refreshing.
        replacement.server.route("/tangram/home") { AppServer.error(3, "维护中") }
        val activity = show(TaoCourseHomeFragment.newInstance())
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.homeSwipeRefreshLayout)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("维护中", ShadowToast.getTextOfLatestToast())
        // A refused request must still stop the refresh spinner.
        assertFalse(refresh.isRefreshing)
    }

    private fun waitUntil(condition: () -> Boolean) {
        com.ixdalio.rx.network.waitUntil(condition)
        // Checking the condition again turns an unmet condition into a failure with a message.
        assertTrue("timed out", condition())
    }
}
