/*
 * Checks where scanned text is routed and how the PC login screen behaves, under Robolectric. The
 * scan helper opens the scan screen through ScanManager.openScan from a plain host activity. It
 * feeds that screen a synthetic frame holding a QR code and returns the next intent the host
 * started. The login helper opens ScanLoginActivity directly with a URL. The signed-in user set
 * first supplies the login name that later appears in routed URLs and in the server's login
 * record.
 */
package com.ixdalio.rx.scan

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import com.ixdalio.qx.R
import com.ixdalio.rx.activity.WebActivity
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.UserManager
import com.ixdalio.scankit.ScanActivity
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
import org.robolectric.shadows.ShadowLooper
import com.ixdalio.rx.network.waitUntil

/**
 * From the Home scan button (ScanManager.openScan) a code read by the scan screen opens the
 * screen ScanManager routes it to; a PC login is confirmed, an unknown one refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanRoutingTest {
    /**
     * The rule's server holds the records this test reads back, such as the scan_logins list.
     */
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun scannedTextTokenAndAddressOpenTheirScreens() {
        UserManager.setUser(app, UserModel.UserInfoModel().apply { id = "1001"; loginName = "13800000001" })
        // Granted before any scan, because the helper expects openScan to have started an activity
        // at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Plain text that is no URL opens the result screen.
        assertEquals(ScanResultActivity::class.java.name, scan(host, "hello").component?.className)
        // A qr/code URL on the api host is reduced to its uuid, which is passed on as the
        // KEY_TOKEN extra.
        assertEquals("verify-1", scan(host, "https://api.learning.example/qr/code?uuid=verify-1").getStringExtra("KEY_TOKEN"))
        // A URL on another host goes to the web screen unchanged.
        val web = scan(host, "https://portal.example/page")
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("https://portal.example/page", web.getStringExtra("Url"))
        // A page on the api host gets the user's login name appended as a login_name query
        // parameter.
        assertEquals("https://api.learning.example/page?login_name=13800000001",
            scan(host, "https://api.learning.example/page").getStringExtra("Url"))
    }

    @Test
    fun aPcLoginIsConfirmedAndAnUnknownOneRefused() {
        UserManager.setUser(app, UserModel.UserInfoModel().apply { id = "1001"; loginName = "13800000001" })
        val confirm = login("https://api.learning.example/scan/login?uuid=pc-login-1")
        // The confirm button appears only after the screen has checked the uuid, so the click
        // waits for it.
        waitUntil { confirm.findViewById<View>(R.id.scan_login).visibility == View.VISIBLE }
        confirm.findViewById<View>(R.id.scan_login).performClick()
        waitUntil { confirm.isFinishing }
        // The first scan_logins record is the session just confirmed, carrying its state and the
        // signed-in login name.
        val session = replacement.server.data.getAsJsonArray("scan_logins")[0].asJsonObject
        assertEquals("confirmed", session["state"].asString)
        assertEquals("13800000001", session["login_name"].asString)

        val forged = login("https://api.learning.example/scan/login?uuid=forged")
        waitUntil { forged.isFinishing }
        // An unknown uuid closes the screen without the confirm button ever being shown.
        assertTrue(forged.findViewById<View>(R.id.scan_login).visibility != View.VISIBLE)
    }

    /**
     * Takes two intents from the host's queue: first the scan screen that openScan started, then
     * the screen the result was routed to.
     */
    private fun scan(host: Activity, text: String): Intent {
        ScanManager.openScan(host)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(scan.decodeFrame(qrFrame(text, 320, 240), 320, 240))
        // The decoded result is routed by work posted to the main looper, and idling runs that
        // work before the host's next intent is read.
        ShadowLooper.idleMainLooper()
        return shadowOf(host).nextStartedActivity
    }

    /**
     * Skips the scan and opens the login screen straight from a URL in the ACTION_URL extra.
     */
    private fun login(url: String): ScanLoginActivity =
        Robolectric.buildActivity(ScanLoginActivity::class.java,
            Intent(app, ScanLoginActivity::class.java).putExtra(ScanLoginActivity.ACTION_URL, url)).setup().get()
}
