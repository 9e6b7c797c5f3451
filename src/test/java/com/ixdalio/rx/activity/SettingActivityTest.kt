/*
 * Signs a user in before each test, then drives the settings screen through the phone row, the
 * push switch, cache clearing and logout in one sequence. It reads the results from the screen,
 * preferences, files and sent broadcasts. tap sends real touch events through the window, so the
 * row's touch handling runs. confirm presses the commit button of the MyDialogFragment tagged
 * "dialog" that clearing and logout show. Both helpers idle the main looper before and after, so
 * posted dialog and UI work is done when the next check runs.
 */
package com.ixdalio.rx.activity

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.ixdalio.qx.R
import com.ixdalio.rx.fragment.MyDialogFragment
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.push.PushSetting
import com.ixdalio.rx.signIn
import com.ixdalio.rx.utils.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Settings show the user's phone (its row opens the phone change), switch push off, clear the
 * cache, and log out (the user is cleared and the logout is announced).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SettingActivityTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = signIn(app)

    @Test
    fun pushCacheAndLogOut() {
        // A cache file, so the clearing has something to delete and its removal can be checked.
        File(app.cacheDir, "page.html").writeText("cached")
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("13800000001", activity.findViewById<TextView>(R.id.settingsPhoneNumber).text.toString())
        tap(activity, activity.findViewById(R.id.settingsPhoneNumberLayout))
        assertEquals(MobileChangeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<CompoundButton>(R.id.settingsReceivePushMessageSwitchCompat).isChecked = false
        // Unchecking the switch is expected to store the push setting at once, read back here by a
        // new PushSetting.
        assertFalse(PushSetting().isAvailable(app))

        // Shows the clear-cache dialog by its id constant, then confirms it.
        activity.showDialog(SettingActivity.CLEANCACHTITLE)
        confirm(activity)
        assertEquals("0K", activity.findViewById<TextView>(R.id.settingsAppCacheSize).text.toString())
        assertFalse(File(app.cacheDir, "page.html").exists())

        activity.findViewById<android.view.View>(R.id.settingSignOutCardView).performClick()
        confirm(activity)
        assertEquals("", UserManager.getLoginName(app))
        // The logout action is looked for among all broadcasts the app sent.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "LOGOUT_ACTION" })
        assertTrue(activity.isFinishing)
    }

    /** Taps the middle of the view through the window, as a finger would. */
    private fun tap(activity: SettingActivity, view: View) {
        ShadowLooper.idleMainLooper()
        // Window coordinates of the view's top-left, to which half its size is added for the
        // centre; a view at (0, 300) sized 1080x150 is tapped at (540, 375).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // An UP 50 ms after the DOWN at the same point completes the tap, with no meta keys.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** Taps the confirm button of the settings dialog. */
    private fun confirm(activity: SettingActivity) {
        ShadowLooper.idleMainLooper()
        // The cast fails the test if the fragment is missing or of another type.
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as MyDialogFragment
        dialog.requireView().findViewById<android.view.View>(R.id.dialog_commit_button).performClick()
        ShadowLooper.idleMainLooper()
    }
}
