/*
 * Signs in before each test, then walks the message screens with Robolectric against
 * ReplacementServer. It checks MessageCenterActivity's counts, the list that the centre starts for
 * a result, the detail that the list starts, and the server's stored message afterwards. The
 * second test hands MessageDispatcher a push payload and builds the detail from the intent it
 * starts. It then waits for the title fetched from the server.
 */
package com.ixdalio.rx.message

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ixdalio.qx.R
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.signIn
import com.ixdalio.rx.network.waitUntil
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * The message centre shows its categories with unread counts, a category lists its messages,
 * and opening an unread one shows it and marks it read; a push message opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MessageScreensTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = signIn(app)

    @Test
    fun categoryListAndDetailMarkTheMessageRead() {
        val center = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val unread = center.findViewById<TextView>(R.id.messageCenterNotificationUnReadMessageCount)
        // The notification category holds one unread message.
        waitUntil { unread.text.toString() == "1" }
        assertEquals("The platform is updated on Sunday night.", text(center, R.id.messageCenterNotificationLastMessage))
        // The reminder category's unread count view stays hidden.
        assertEquals(View.GONE, center.findViewById<View>(R.id.messageCenterReminderUnReadMessageCount).visibility)

        center.findViewById<View>(R.id.messageCenterNotificationLayout).performClick()
        // The centre starts the list for a result, passing the category in KEY_TYPE.
        val listIntent = shadowOf(center).nextStartedActivityForResult.intent
        assertEquals("notification", listIntent.getStringExtra(MessageListActivity.KEY_TYPE))

        val list = Robolectric.buildActivity(MessageListActivity::class.java, listIntent).setup().get()
        val listView = list.binding.messageListLv
        // The notification category lists two messages.
        waitUntil { listView.adapter?.count == 2 }
        // Taps position 0 with no item view, which is enough to fire the list's item click
        // listener.
        listView.performItemClick(null, 0, 0)
        val detailIntent = shadowOf(list).nextStartedActivity
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, detailIntent).setup().get()
        assertEquals("The platform is updated on Sunday night.", text(detail, R.id.message_detail_content_tv))

        // messages[0] is the message opened at position 0.
        val message = replacement.server.data.getAsJsonArray("messages")[0].asJsonObject
        // Waits for the list's result code, then reads is_read on the server's own record.
        waitUntil { shadowOf(list).resultCode == android.app.Activity.RESULT_OK }
        assertTrue(message["is_read"].asBoolean)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(list).resultCode)
    }

    @Test
    fun pushMessageOpensItsDetailFetchedFromTheServer() {
        // The payload carries only the id m3; the title and content appear in the detail only once
        // it has fetched them.
        MessageDispatcher.notificationMessage(app, """{"id":"m3"}""")
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
        waitUntil { text(detail, R.id.message_detail_title_tv) == "Class starts" }
        assertEquals("Spring Class 2026 is open for study.", text(detail, R.id.message_detail_content_tv))
    }

    /**
     * Reads a TextView's text by id from any activity.
     */
    private fun text(activity: android.app.Activity, id: Int) =
        activity.findViewById<TextView>(id).text.toString()
}
