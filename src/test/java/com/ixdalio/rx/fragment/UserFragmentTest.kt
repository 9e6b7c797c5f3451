package com.ixdalio.rx.fragment

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixdalio.qx.R
import com.ixdalio.rx.activity.MyClassActivity
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.waitUntil
import com.ixdalio.rx.signIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** J14: the Me tab shows the user as the server now has it and opens its entries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserFragmentTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)
    private val app get() = RuntimeEnvironment.getApplication()

    private fun show(): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, UserFragment.newInstance()).commitNow()
        return host
    }

    @Test
    fun meTabShowsTheServersUserAndOpensMyClasses() {
        signIn(app)
        replacement.server.data.getAsJsonArray("users")[0].asJsonObject.addProperty("nick_name", "Renamed")
        val host = show()
        val name = host.findViewById<TextView>(R.id.userName)
        waitUntil { name.text.toString() == "Renamed" }
        assertEquals("Renamed", name.text.toString())
        assertEquals("138****0001", host.findViewById<TextView>(R.id.userPhoneNumber).text.toString())

        host.findViewById<View>(R.id.userClassLayout).performClick()
        assertEquals(MyClassActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
