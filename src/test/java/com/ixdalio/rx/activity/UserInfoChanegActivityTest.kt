/*
 * Opens the nickname screen with the changeType value for a nickname. It checks that an input of
 * only spaces is refused with a toast and leaves the screen open. A real nickname must reach both
 * the server's user record and UserManager before the screen finishes.
 */
package com.ixdalio.rx.activity

import android.app.Application
import android.content.Intent
import android.widget.EditText
import com.ixdalio.qx.R
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.signIn
import com.ixdalio.rx.user
import com.ixdalio.rx.utils.UserManager
import com.ixdalio.rx.network.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The nickname screen (as the profile's nickname row opens it) saves the new nickname on the
 * server and for the app; an empty one is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserInfoChanegActivityTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = signIn(app)

    @Test
    fun aNewNicknameReachesTheServerAndAnEmptyOneIsRefused() {
        val intent = Intent(app, UserInfoChanegActivity::class.java).putExtra("changeType", 9995)
        val activity = Robolectric.buildActivity(UserInfoChanegActivity::class.java, intent).setup().get()
        val edit = activity.findViewById<EditText>(R.id.userInfoChangeEditText)
        // The field starts with the nickname that signIn gave the user.
        assertEquals("Demo Learner", edit.text.toString())

        // Only spaces count as empty: the screen toasts and stays open.
        edit.setText("  ")
        activity.findViewById<android.view.View>(R.id.userInfoChangeConfirmButton).performClick()
        assertEquals("更改信息不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        edit.setText("Learner 2")
        activity.findViewById<android.view.View>(R.id.userInfoChangeConfirmButton).performClick()
        // The screen finishes only after the save, so the server and local checks follow this
        // wait.
        waitUntil { activity.isFinishing }
        val user = replacement.server.user()
        assertEquals("Learner 2", user["nick_name"].asString)
        // The app's local copy of the nickname must match the server's.
        assertEquals("Learner 2", UserManager.getNickName(app))
    }
}
