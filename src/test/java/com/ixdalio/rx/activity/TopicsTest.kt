/*
 * Drives the topic screens against the ReplacementServer rule, with the user set directly through
 * UserManager before each test. Tests post topics, including pictures picked in a gallery whose
 * content comes from PictureStore. Other tests search, comment, like and favourite a topic through
 * its page's JavaScript bridge, delete a comment, share to a corner and follow a corner link.
 * Outcomes are checked in the server's JSON data, mostly through topics(), which reads the topics
 * rows on every call. The file's own waitUntil wraps the shared helper and then asserts the
 * condition, so a wait that ends unmet fails at that point.
 */
package com.ixdalio.rx.activity

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.ixdalio.qx.R
import com.ixdalio.rx.fragment.MyTopicCommentsFragment
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.layOut
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.rows
import com.ixdalio.rx.utils.UserManager
import com.jallevo.app.rx.base.image.PictureStore
import com.jallevo.app.rx.base.image.gallery.ui.activity.MediaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.io.File

/**
 * Topics against the replacement server: posting one with pictures from the gallery, comment,
 * like and favourite on a topic, deleting my comment, sharing to a corner.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TopicsTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The signed-in user is written straight into UserManager with a login name, a nickname
        // and a validated mobile flag.
        UserManager.setUser(app, UserModel.UserInfoModel().apply { loginName = "13800000001"; nickName = "Demo"; isMobileValid = true })
    }

    /**
     * Reads the rows each call, so a test sees topics added after it started.
     */
    private fun topics() = replacement.server.rows("topics")

    @Test
    fun aTopicIsPostedWithTwoPicturesPickedInTheGallery() {
        // The device's pictures: two small JPEG files.
        PictureStore.pictures = (1..2).map { n ->
            File.createTempFile("pic$n", ".jpg").apply {
                // Each file holds a real 8 by 8 JPEG, so anything that decodes the picture gets
                // valid image data.
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.path
        }
        // Registers PictureStore under the MediaStore authority, so the gallery's media queries
        // reach the files listed above.
        Robolectric.setupContentProvider(PictureStore::class.java, MediaStore.AUTHORITY)
        val post = Robolectric.buildActivity(AddMyTopicActivity::class.java, Intent(app, AddMyTopicActivity::class.java).putExtra("corner_id", "31")).setup().get()
        val grid = post.findViewById<GridView>(R.id.main_gridView)
        // The grid's first cell carries the add-picture button; getView builds the cell directly,
        // since the grid has not been laid out.
        grid.adapter.getView(0, null, grid).findViewById<View>(R.id.add_picture_button).performClick()

        // The gallery is built from the intent the post screen started, so its result goes back to
        // the post screen.
        val gallery = Robolectric.buildActivity(MediaActivity::class.java, shadowOf(post).nextStartedActivity).setup().get()
        val media = gallery.findViewById<RecyclerView>(com.jallevo.app.rx.base.image.R.id.rv_media)
        layOut(media)
        (0..1).forEach { media.getChildAt(it).findViewById<CheckBox>(com.jallevo.app.rx.base.image.R.id.cb_check).performClick() }
        gallery.findViewById<View>(com.jallevo.app.rx.base.image.R.id.tv_over_action).performClick()
        // Two chosen pictures plus the add cell make 3 grid entries.
        assertEquals(3, grid.adapter.count)

        post.findViewById<EditText>(R.id.topic_content).setText("今天复习了收入确认")
        // The second picture's upload fails once: the "+" comes back, and posting again sends both.
        var uploads = 0
        // uploads counts calls across both presses of the post button, so only the second call
        // fails. Each other call stores the file under its count and returns the stored path in
        // images.
        replacement.server.route("/common/upload") { q ->
            if (++uploads == 2) AppServer.error(1, "busy")
            else AppServer.ok().apply { addProperty("images", replacement.server.upload("topic-$uploads.jpg", q.files["file"])) }
        }
        post.findViewById<View>(R.id.next_button).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "图片上传失败" }
        // After the failed upload, the grid still shows the two pictures and the add cell, and the
        // topic has not been posted.
        assertEquals(3, grid.adapter.count)
        post.findViewById<View>(R.id.next_button).performClick()
        waitUntil { post.isFinishing }

        val topic = topics().last()
        assertEquals("今天复习了收入确认", topic.get("content").asString)
        assertEquals("31", topic.get("corner_id").asString)
        // Both entries must be uploaded paths, and there must be exactly two, joined by "|".
        assertEquals(2, topic.get("img_list").asString.split("|").count { it.contains("/uploads/topic-") })
        assertEquals(2, topic.get("img_list").asString.split("|").size)
    }

    @Test
    fun anEmptyTopicIsRefused() {
        val post = Robolectric.buildActivity(AddMyTopicActivity::class.java, Intent(app, AddMyTopicActivity::class.java).putExtra("corner_id", "31")).setup().get()
        post.findViewById<View>(R.id.next_button).performClick()

        assertEquals("帖子内容不能为空", ShadowToast.getTextOfLatestToast())
        // The server holds 3 topics before any test, so the count shows that nothing was posted.
        assertEquals(3, topics().size)
    }

    @Test
    fun aPostedTopicIsFoundBySearch() {
        val post = Robolectric.buildActivity(AddMyTopicActivity::class.java, Intent(app, AddMyTopicActivity::class.java).putExtra("corner_id", "31")).setup().get()
        post.findViewById<EditText>(R.id.topic_content).setText("消防演练的心得")
        post.findViewById<View>(R.id.next_button).performClick()
        waitUntil { post.isFinishing }

        // The search screen takes its keyword from the keyKeyword extra and searches as it opens.
        val search = Robolectric.buildActivity(GlobalSearchActivity::class.java, Intent(app, GlobalSearchActivity::class.java).putExtra("keyKeyword", "演练")).setup().get()
        val results = search.findViewById<RecyclerView>(R.id.gSearchRecyclerView)
        waitUntil { results.adapter!!.itemCount == 1 }
        assertEquals("共找到1条结果", search.findViewById<TextView>(R.id.gSearchResult).text.toString())
    }

    @Test
    fun aCommentALikeAndAFavouriteOnATopicReachTheServer() {
        val info = Robolectric.buildActivity(TopicInfoActivity::class.java, Intent(app, TopicInfoActivity::class.java).putExtra("topic_id", "77")).setup().get()
        val page = info.findViewById<WebView>(R.id.content_webview)
        // The page exposes the bridge under the name "android", and the test calls it as the
        // page's script would.
        val bridge = shadowOf(page).getJavascriptInterface("android") as TopicInfoActivity.JavaScript
        bridge.setShare("77", false, false, 3, "", "", "", "")
        // Runs the work that the bridge call left queued on the main thread before the buttons are
        // tapped.
        ShadowLooper.idleMainLooper()

        info.findViewById<EditText>(R.id.comment_text).setText("写得很好")
        info.findViewById<View>(R.id.send_btn).performClick()
        info.findViewById<View>(R.id.zan_layout).performClick()
        info.findViewById<View>(R.id.favor_ib).performClick()
        val data = replacement.server.data
        // All three actions are polled together because they reach the server in no fixed order.
        // has("votes") is checked first because getAsJsonArray gives null while the array is
        // absent.
        waitUntil {
            data.getAsJsonArray("comments").any { (it as JsonObject).get("content").asString == "写得很好" }
                    && data.has("votes") && data.getAsJsonArray("votes").size() == 1
                    && topics().first().has("favored_by")
        }
        assertEquals("77", (data.getAsJsonArray("votes")[0] as JsonObject).get("business_id").asString)
    }

    @Test
    fun myCommentIsDeletedInDeleteMode() {
        val mine = Robolectric.buildActivity(MyTopicActivity::class.java).setup().get()
        // The second fragment of the screen lists my comments, and loadData is called directly to
        // fill it.
        val comments = mine.fragments[1] as MyTopicCommentsFragment
        comments.loadData()
        waitUntil { comments.adapter.count == 1 }
        // The screen's next button switches the list into delete mode, which shows each row's
        // delete control.
        mine.findViewById<View>(R.id.next_button).performClick()

        val list = comments.requireView().findViewById<ListView>(R.id.course_comment_lv)
        // The row is built through getView, since the list has not been laid out.
        comments.adapter.getView(0, null, list).findViewById<View>(R.id.delete_ll).performClick()
        waitUntil { comments.adapter.count == 0 }
        assertEquals(0, replacement.server.data.getAsJsonArray("comments").size())
    }

    @Test
    fun sharingToACornerCreatesItsTopic() {
        val share = Intent(app, ShareCornerActivity::class.java).putExtra("source", "course")
            .putExtra("business_id", "c1").putExtra("title", "消防安全课")
        val pick = Robolectric.buildActivity(ShareCornerActivity::class.java, share).setup().get()
        val corners = pick.findViewById<ListView>(R.id.share_corner_lv)
        waitUntil { corners.adapter != null }
        // Position 1 is the second corner, which the posted topic later shows as corner 32.
        corners.performItemClick(null, 1, 1)

        val next = Robolectric.buildActivity(ShareToCornerActivity::class.java, shadowOf(pick).nextStartedActivity).setup().get()
        next.findViewById<View>(R.id.next_button).performClick()
        waitUntil { next.isFinishing }
        val topic = topics().last()
        // The topic must carry the chosen corner and the shared item's id and source.
        assertEquals(listOf("32", "c1", "course"), listOf("corner_id", "business_id", "type").map { topic.get(it).asString })
    }

    @Test
    fun aCornerLinkOpensItsTopicListWhereATopicIsPosted() {
        val mine = Robolectric.buildActivity(MyTopicActivity::class.java).setup().get()
        val page = mine.fragments[0].requireView().findViewById<WebView>(R.id.topic_list_webview)
        // The WebView client is handed a corner link as if the page had navigated to it; the
        // screen must open the topic list for corner 31 instead.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "${replacement.server.url()}/h5/corner.html?target=topic_list&id=31")

        val list = Robolectric.buildActivity(TopicListActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        list.findViewById<View>(R.id.postTopic).performClick()
        val post = shadowOf(list).nextStartedActivity
        assertEquals(AddMyTopicActivity::class.java.name, post.component!!.className)
        assertEquals("31", post.getStringExtra("corner_id"))
    }

    private fun waitUntil(condition: () -> Boolean) {
        // The shared helper's wait comes first; the assert then fails with a message if the
        // condition still does not hold.
        com.ixdalio.rx.network.waitUntil(condition)
        assertTrue("condition not reached", condition())
    }
}
