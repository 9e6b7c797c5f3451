/*
 * Opens the category picker as a signed-in user with a fixed device id, taps categories and saves.
 * The test checks the ids the server stores under that device and the
 * UserCategory.isShowUserCategory flag before and after saving. tapCategory lays the list out and
 * clicks the row whose name matches.
 */
package com.ixdalio.rx.activity

import android.app.Application
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.layOut
import com.ixdalio.rx.signIn
import com.ixdalio.rx.network.waitUntil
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

/**
 * The course categories on offer are chosen and saved for the device; the last chosen one
 * cannot be removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserCategoryActivityTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        signIn(app)
        // The server files the saved choice under this device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @Test
    fun chosenCategoriesAreSavedAndTheLastCannotBeRemoved() {
        val activity = Robolectric.buildActivity(UserCategoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.user_category_list)
        // The top picture, two headings and the three categories on offer.
        waitUntil { list.adapter!!.itemCount == 6 }
        // Before any choice is saved, the picker still counts as needing to be shown.
        assertTrue(UserCategory.isShowUserCategory(activity))

        // The second tap would remove the only chosen category, so it is refused with a toast. Law
        // stays chosen, as the two saved ids show.
        tapCategory(list, "Law")
        tapCategory(list, "Law")
        assertEquals("至少选择一个类别", ShadowToast.getTextOfLatestToast())
        tapCategory(list, "Computing")
        activity.findViewById<View>(R.id.user_category_save).performClick()

        waitUntil { activity.isFinishing }
        val devices = replacement.server.data.getAsJsonObject("devices")
        // The server keeps the chosen category ids as one comma-separated string.
        assertEquals("12,13", devices.getAsJsonObject("device-1")["categories"].asString)
        // Once the choice is saved, the picker no longer needs to be shown.
        assertFalse(UserCategory.isShowUserCategory(activity))
    }

    /** Lays the list out and taps the row that shows this category. */
    private fun tapCategory(list: RecyclerView, name: String) {
        // Children exist only after layout, and the row is then found by the text it shows.
        layOut(list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_user_category_item_name)?.text?.toString() == name }
            .performClick()
    }
}
