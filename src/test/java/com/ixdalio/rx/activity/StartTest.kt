/*
 * Simulates cold starts of the app under Robolectric against a ReplacementServer rule, and follows
 * the flow from the welcome screen to the ad, main, login, course and browser screens. Started
 * intents are taken from the shadows of the application or the activity. start turns them into
 * real activities after checking the component class. Ads, configs and the push binding arrive
 * asynchronously, so idleUntil advances the main looper's clock and polls a value until it is
 * non-null, for up to ten seconds. Preferences and server data are set before WelcomeActivity is
 * built, and they choose which path it takes.
 */
package com.ixdalio.rx.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.ixdalio.adsmodule.AdsUtil
import com.ixdalio.adsmodule.PreferenceUtils as AdsPreferences
import com.ixdalio.qx.R
import com.ixdalio.rx.RxApplication
import com.ixdalio.rx.dialog.ProtocolDialog
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.push.PushReceiver
import com.ixdalio.rx.push.PushSetting
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * From the app's start: the protocol dialog, the fullscreen ad or the main screen, the app
 * configs and the push binding, the main screen's popup ad and tabs, and a web page's link.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val replacement = ReplacementServer()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each test is a new start of the app: its ad fetch throttle and cached user (statics, kept by
     * the sandbox) begin empty.
     */
    @Before
    fun newProcess() {
        // adTimestamp is static, so it is set through reflection with a null receiver.
        WelcomeActivity::class.java.getDeclaredField("adTimestamp").run {
            isAccessible = true
            setLong(null, 0)
        }
        UserManager.clearUser(app)
    }

    @Test
    fun firstStartAsksForTheProtocolThenShowsTheFullscreenAdWhoseClickOpensItsCourse() {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // The safe cast keeps the wait going until the latest dialog is the protocol dialog.
        val dialog = idleUntil { ShadowDialog.getLatestDialog() as? ProtocolDialog }
        // The ads arrive while the dialog waits.
        idleUntil { AdsUtil.getFullscreenAd().takeIf { it.isNotEmpty() } }
        dialog.findViewById<View>(R.id.positive_button).performClick()
        // After agreeing, the next started screen is expected to be the ad screen, built here.
        val ad = start(idleUntil { shadowOf(app).nextStartedActivity }, AdActivity::class.java)
        assertTrue(PreferenceUtils(app).getProtocol())

        idleUntil { ad.findViewById<View>(R.id.image_ad) }.performClick()
        val course = idleUntil { shadowOf(app).nextStartedActivity }
        assertEquals(TaoCourseInfoActivity::class.java.name, course.component!!.className)
        assertEquals("501", course.getStringExtra("course_id"))
        // The ad's click count on the server reaching 1 shows the click was reported; takeIf gives
        // null until then.
        idleUntil { replacement.server.data.getAsJsonArray("ads")[0].asJsonObject["clicks"].asInt.takeIf { it == 1 } }
    }

    @Test
    fun aSecondStartSkipsTheDialogAndMainSavesTheAppConfigsAsFlags() {
        // Ads with location 1 are removed; the test then expects the start to go straight to main.
        replacement.server.data.getAsJsonArray("ads").removeAll { it.asJsonObject["location"].asInt == 1 }
        replacement.server.data.getAsJsonArray("app_configs").forEach {
            // show_register set to "0"; below, the register flag is expected off.
            if (it.asJsonObject["name"].asString == "show_register") it.asJsonObject.addProperty("value", "0")
        }
        PreferenceUtils(app).saveProtocol(true)
        // The protocol is already agreed and the last version is stored as 1037; the welcome
        // screen is then expected to start main without the dialog.
        PreferenceUtils(app).saveLastVersion(1037)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        start(idleUntil { shadowOf(app).nextStartedActivity }, MainActivity::class.java)
        assertNull(ShadowDialog.getLatestDialog())

        val flags = PreferenceUtils(app)
        // true.takeIf gives null while register is still enabled, so the wait ends once the saved
        // configs have turned it off.
        idleUntil { true.takeIf { !flags.isEnableRegister } }
        assertTrue(flags.isEnableVerificationCodeLogin)
        assertFalse(flags.isEnableLoginVerifyFace)
        // Main starts the push work, whose binding stores the channel.
        idleUntil { PushSetting().getChannelId(app).takeIf { it.isNotEmpty() } }
    }

    @Test
    fun aStoredPopupAdShowsOverMainUntilClosedAndClassesAsksASignedOutUserToSignIn() {
        val ads = replacement.server.data.getAsJsonArray("ads")
        ads.removeAll { it.asJsonObject["location"].asInt == 1 }
        // One location 2 ad is stored as a JSON array string in the ads module's preferences
        // before the start; main is expected to show it in its popup.
        AdsPreferences(app).ads = JsonArray().apply { add(ads.first { it.asJsonObject["location"].asInt == 2 }) }.toString()
        PreferenceUtils(app).saveProtocol(true)
        PreferenceUtils(app).saveLastVersion(1037)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val main = start(idleUntil { shadowOf(app).nextStartedActivity }, MainActivity::class.java)
        val overlay = main.findViewById<View>(R.id.ad_rl)
        assertTrue(overlay.isShown)
        assertEquals(1, main.findViewById<RecyclerView>(R.id.home_ads).adapter!!.itemCount)
        main.findViewById<View>(R.id.close_ads).performClick()
        assertEquals(View.GONE, overlay.visibility)

        val tabs = main.findViewById<BottomNavigationView>(R.id.homeBottomNavigation)
        // newProcess cleared the user, so choosing the classes tab starts login and the selection
        // goes back to the home page.
        tabs.selectedItemId = R.id.homeClass
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(R.id.homePage, tabs.selectedItemId)
    }

    @Test
    fun decliningTheProtocolKeepsTheAppAtTheDialog() {
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val welcome = controller.get()
        val dialog = idleUntil { ShadowDialog.getLatestDialog() as? ProtocolDialog }
        dialog.findViewById<View>(R.id.cancel_button).performClick()
        assertEquals("同意协议后方可使用我们的服务", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(welcome).nextStartedActivity)
        assertFalse(PreferenceUtils(app).getProtocol())

        // Leaving the app and coming back keeps the one dialog, with no second one over it.
        controller.pause().resume()
        // Three seconds of looper time let any delayed dialog work run before the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is ProtocolDialog && it.isShowing })
    }

    @Test
    fun aPushMessageWithNoScreenOpenIsKeptAndTheStartScreenComesForward() {
        // With no activity open, the receiver is expected to start WelcomeActivity and keep the
        // custom content in RxApplication.
        PushReceiver().onMessage(app, "", """{"id":"m3"}""")
        assertEquals(WelcomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("""{"id":"m3"}""", RxApplication.getbDPushCustomContent())
    }

    @Test
    fun aWebPageLinkOpensItsTargetScreen() {
        val web = Robolectric.buildActivity(
            WebActivity::class.java,
            Intent(app, WebActivity::class.java).putExtra("Url", "${replacement.server.url()}/h5/app/guide.html")
        ).setup().get()
        val view = web.findViewById<WebView>(R.id.web)
        // The client is called directly with a link whose target and category parameters decide
        // the screen and its extras.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://api.learning.example/h5/x?target=course_categories&category_id=11&category_title=Safety")
        val next = shadowOf(web).nextStartedActivity
        assertEquals(CourseListActivity::class.java.name, next.component!!.className)
        assertEquals("11", next.getStringExtra("CategoryId"))
        // Another site opens in the browser, away from the page's bridge.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://elsewhere.example/page")
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).nextStartedActivity.action)
        // The WebView still shows the guide page, so neither link was loaded in it.
        assertEquals("${replacement.server.url()}/h5/app/guide.html", view.url)
    }

    private fun <T : Activity> start(intent: Intent, type: Class<T>): T {
        // Fails with both class names if the intent targets another screen; !! throws if it has no
        // component.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper (its clock too) until [value] gives something, within 10 s. */
    private fun <T> idleUntil(value: () -> T?): T {
        // The deadline is on wall-clock time, while idleFor moves the looper's own clock 100 ms
        // per round; the short sleep gives background threads time to deliver.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // One last check after the deadline before failing.
        return value() ?: throw AssertionError("nothing came in 10 s")
    }
}
