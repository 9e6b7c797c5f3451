/*
 * Drives the course category, course list, module list and global search screens under Robolectric
 * against the routes of a ReplacementServer rule, and checks what they render and which screen
 * they start. Each test builds its activity and waits through the local waitUntil for the network
 * answer to reach a RecyclerView adapter. It then lays the rows out so child views exist before
 * reading or clicking them. Tests that count pages install their own route on the rule's server
 * before the activity is built, so the first request already reaches it. Started screens are read
 * from the activity's shadow and checked by component and extras.
 */
package com.ixdalio.rx.activity

import android.app.Application
import com.ixdalio.rx.network.layOut
import com.ixdalio.rx.network.scrollToEnd
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.view.TagFlowLayout
import com.google.gson.JsonArray
import com.kunminx.linkage.LinkageRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import server.AppServer

/**
 * Course screens against the replacement server: the category tree opens a search for a tag, a
 * category's list narrows with a filter and pages on, and the global search finds courses and
 * topics, shows them as rows that open their screens, and remembers the word.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CourseScreensTest {
    /**
     * JUnit builds the class once per test, so each test gets a new rule object.
     */
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)
    /**
     * A getter, so each use fetches the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun categoriesShowTheTreeAndATagOpensItsSearch() {
        val activity = Robolectric.buildActivity(CourseCategoryActivity::class.java).setup().get()
        val linkage = activity.findViewById<LinkageRecyclerView>(R.id.cCategoryLinkageRecyclerView)
        // The secondary adapter is set only once the category data has arrived; until then there
        // are no rows to lay out.
        waitUntil { linkage.secondaryAdapter != null }
        // Child index 1 is read as the list of secondary rows, so this depends on the linkage
        // view's child order.
        val rows = linkage.getChildAt(1) as RecyclerView
        // Rows are created only on layout; without it getChildAt would return null.
        layOut(rows)
        val tags = rows.getChildAt(1).findViewById<TagFlowLayout>(R.id.itemSecondaryTagFlowLayout)
        assertEquals("Safety Management", rows.getChildAt(1).findViewById<TextView>(R.id.itemSecondaryTitle).text.toString())
        tags.getChildAt(1).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so each started screen can
        // be read once.
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(GlobalSearchActivity::class.java.name, search.component!!.className)
        assertEquals("Fire Safety", search.getStringExtra("keyKeyword"))
    }

    @Test
    fun aCategoryListNarrowsWithAFilterAndPagesOn() {
        val intent = Intent(app, CourseListActivity::class.java)
            .putExtra(CourseListActivity.CATEGORY_ID, "11").putExtra(CourseListActivity.CATEGORY_NAME, "Safety")
        val activity = Robolectric.buildActivity(CourseListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.course_lv)
        // Category 11 gives nine courses; if the count never matches, the wait fails as "timed
        // out".
        waitUntil { list.adapter!!.itemCount == 9 }
        activity.findViewById<View>(R.id.course_filter_price).performClick()
        // Lets the filter panel opened by the first click show before its free option is tapped.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.course_filter_price_free).performClick()
        // The free filter leaves five of the nine courses.
        waitUntil { list.adapter!!.itemCount == 5 }
        assertEquals("免费", activity.findViewById<TextView>(R.id.course_filter_price).text.toString())

        // All twelve courses: ten on the first page, the rest when the list is scrolled to its end.
        val all = Robolectric.buildActivity(CourseListActivity::class.java).setup().get()
        val rows = all.findViewById<RecyclerView>(R.id.course_lv)
        waitUntil { rows.adapter!!.itemCount == 10 }
        // Measured and laid out at 1080x1200 so the list has a viewport that a scroll can move to
        // its end, where the next page is asked for.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1200)
        rows.smoothScrollBy(0, 20000)
        // Each check first runs the main looper for 100 ms of its clock, so the smooth scroll
        // advances and the second page arrives: 10 + 2 = 12.
        waitUntil { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); rows.adapter!!.itemCount == 12 }
    }

    @Test
    fun aModuleListAsksAgainForAFailedPageAndStopsAtAnEmptyOne() {
        val pages = mutableListOf<Int>()
        // The first catalog course is reused as every row of the scripted pages.
        val course = replacement.server.data.getAsJsonArray("catalog_courses")[0]
        // Records the page asked for, 1 when the query has none; the answer is chosen by how many
        // calls came, not by the page number.
        replacement.server.route("/course/module_list") { q ->
            pages.add(q.intParam("page", 1))
            when (pages.size) {
                1 -> AppServer.ok().apply { add("list", JsonArray().apply { repeat(10) { add(course) } }) }
                2 -> AppServer.error(1, "稍后再试")
                else -> AppServer.ok().apply { add("list", JsonArray()) }
            }
        }
        val intent = Intent(app, CourseModuleListActivity::class.java).putExtra(CourseModuleListActivity.MODULE_ID, "901")
        val rows = Robolectric.buildActivity(CourseModuleListActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.course_lv)
        waitUntil { rows.adapter!!.itemCount == 10 }
        // Each time to the end of the list, and the answer back, three times.
        scrollToEnd(rows, 1200, 3)
        // The first scroll asks for page 2 and gets the error, the second asks for page 2 again
        // and gets an empty list, and the third adds no request, so an empty page ends the paging.
        assertEquals(listOf(1, 2, 2), pages)
    }

    @Test
    fun globalSearchFindsCoursesAndTopicsAndRemembersTheWord() {
        val activity = Robolectric.buildActivity(GlobalSearchActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.gSearchEditText).setText("fire")
        activity.findViewById<View>(R.id.gSearchSearchButton).performClick()
        val results = activity.findViewById<RecyclerView>(R.id.gSearchRecyclerView)
        waitUntil { results.adapter!!.itemCount == 3 }
        assertEquals("共找到3条结果", activity.findViewById<TextView>(R.id.gSearchResult).text.toString())
        layOut(results)
        // After layout, all three result rows exist as children.
        assertEquals(3, results.childCount)
        val row = results.getChildAt(0)
        assertEquals("Fire Safety in Warehouses", row.findViewById<TextView>(R.id.homeCourseTitle).text.toString())
        // The click goes to the card view inside the row, not to the row itself.
        row.findViewById<View>(R.id.homeCourseCard).performClick()
        val course = shadowOf(activity).nextStartedActivity
        assertEquals(TaoCourseInfoActivity::class.java.name, course.component!!.className)
        assertEquals("503", course.getStringExtra("course_id"))
        val history = app.getSharedPreferences("GLOBAL_SEARCH_HISTORY", Context.MODE_PRIVATE)
        // The history is one string under that key; the check only looks for the searched word as
        // a title entry in it.
        assertTrue(history.getString("KEY_GLOBAL_SEARCH_HISTORY", "")!!.contains("\"title\":\"fire\""))
    }

    @Test
    fun aBlankSearchWordIsNeitherSentNorRemembered() {
        var asked = 0
        // Counts calls to the search route; any call would mean the blank word was sent.
        replacement.server.route("/home/search") { asked++; AppServer.error(1, "请输入搜索内容") }
        val activity = Robolectric.buildActivity(GlobalSearchActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.gSearchEditText).setText("  ")
        activity.findViewById<View>(R.id.gSearchSearchButton).performClick()
        // Drains pending main-thread work, so a request posted by the click would already be
        // counted.
        ShadowLooper.idleMainLooper()
        assertEquals(0, asked)
        assertEquals("", app.getSharedPreferences("GLOBAL_SEARCH_HISTORY", Context.MODE_PRIVATE).getString("KEY_GLOBAL_SEARCH_HISTORY", ""))
    }

    /**
     * After the shared wait, checks the condition once more, so a wait that ends without it
     * holding fails the test as "timed out" instead of letting it go on.
     */
    private fun waitUntil(condition: () -> Boolean) {
        com.ixdalio.rx.network.waitUntil(condition)
        assertTrue("timed out", condition())
    }
}
