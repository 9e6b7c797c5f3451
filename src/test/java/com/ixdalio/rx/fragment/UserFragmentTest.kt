/*
 * Shows UserFragment after signing in and checks what it displays and which screens its entries
 * open. The first test renames the user on the server before the fragment loads, so the new name
 * can only come from a fresh request. The second finds the settings label by its text and sends a
 * real down and up touch at the label's centre through the window. The tap therefore goes wherever
 * the layout routes it, not to a chosen view.
 */
package com.ixdalio.rx.fragment

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixdalio.qx.R
import com.ixdalio.rx.activity.MyClassActivity
import com.ixdalio.rx.activity.SettingActivity
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.show
import com.ixdalio.rx.network.waitUntil
import com.ixdalio.rx.signIn
import com.ixdalio.rx.user
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper

/** The Me tab shows the user as the server now has it and opens its entries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserFragmentTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun meTabShowsTheServersUserAndOpensMyClasses() {
        signIn(app)
        // user() is the server's record of the signed-in user; it is changed before the fragment
        // exists.
        replacement.server.user().addProperty("nick_name", "Renamed")
        val host = show(UserFragment.newInstance())
        val name = host.findViewById<TextView>(R.id.userName)
        waitUntil { name.text.toString() == "Renamed" }
        assertEquals("Renamed", name.text.toString())
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****0001", host.findViewById<TextView>(R.id.userPhoneNumber).text.toString())

        host.findViewById<View>(R.id.userClassLayout).performClick()
        assertEquals(MyClassActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappingTheSettingRowWhereItsLabelShowsOpensTheSettings() {
        signIn(app)
        val host = show(UserFragment.newInstance())
        // Runs the pending layout so the label has a size and a position before they are read.
        ShadowLooper.idleMainLooper()
        val label = viewWithText(host.window.decorView, app.getString(R.string.my_setting))!!
        // getLocationInWindow gives window coordinates, which is the space where
        // decorView.dispatchTouchEvent places touches.
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        val x = at[0] + label.width / 2f
        val y = at[1] + label.height / 2f
        // A down and an up at the same point make a tap; whichever view the window routes them to
        // handles the click.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            host.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // Android posts the click on ACTION_UP, so the main looper must run before the started
        // activity can be read.
        ShadowLooper.idleMainLooper()
        assertEquals(SettingActivity::class.java.name, shadowOf(host).nextStartedActivity?.component?.className)
    }

    /**
     * Searches depth first and returns the first TextView with exactly this text. isShown skips
     * copies that are hidden.
     */
    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }
}
