package com.ixdalio.rx.network.ad

import android.app.Application
import com.ixdalio.adsmodule.AdsModule
import com.ixdalio.adsmodule.AdsUtil
import com.ixdalio.adsmodule.PreferenceUtils
import com.ixdalio.rx.activity.AdErrorCallback
import com.ixdalio.rx.activity.AdListCallback
import com.ixdalio.rx.network.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.AppServer
import com.ixdalio.rx.network.waitUntil

/**
 * ApiAd against the replacement server: ads are fetched and parsed, a click is counted, and the
 * start screen's ads are stored and picked by location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiAdTest {
    @get:Rule
    val replacement = ReplacementServer()
    private val server get() = replacement.server

    @Test
    fun adsArriveAsModelsAndAClickIsCounted() {
        val all = fetch { ok, err -> ApiAd.getAds(ok, err) } as List<*>
        assertEquals(6, all.size)
        assertEquals(AdModel("701", "Spring enrolment", "course", server.url() + "/res/ads/start.png", 1, "501"), all[0])
        // A place key keeps the ads of that location and category only.
        assertEquals(listOf("706"), ids(fetch { ok, err -> ApiAd.getAds("45|7", "", ok, err) }))
        assertEquals(listOf("703", "704"), ids(fetch { ok, err -> ApiAd.categoryAd("1001", "13800000001", ok, err) }))
        assertEquals("1 请先登录", fetch { ok, err -> ApiAd.categoryAd("", "", ok, err) })

        ApiAd.count("701")
        val ad = server.data.getAsJsonArray("ads")[0].asJsonObject
        val end = System.currentTimeMillis() + 10_000
        while (ad["clicks"].asInt == 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(1, ad["clicks"].asInt)
    }

    @Test
    fun startAdsAreStoredAndPickedByLocationUntilTheServerHasNone() {
        val app = RuntimeEnvironment.getApplication()
        AdsModule.setContextListener { app }
        val sp = PreferenceUtils(app)
        // As WelcomeActivity.getAdByNet asks for them.
        ApiAd.getAds(AdListCallback(sp), AdErrorCallback(app))
        waitUntil { AdsUtil.getFullscreenAd().isNotEmpty() }
        assertEquals(listOf("701"), AdsUtil.getFullscreenAd().map { it.id })
        assertEquals(listOf("702"), AdsUtil.getHomePopupAd().map { it.id })

        server.route("/ads") { AppServer.error(1, "no ads") }
        ApiAd.getAds(AdListCallback(sp), AdErrorCallback(app))
        waitUntil { AdsUtil.getFullscreenAd().isEmpty() }
        assertEquals("[]", sp.ads)
    }

    private fun ids(ads: Any?) = (ads as List<*>).map { (it as AdModel).id }

    /** Runs the call and the main looper until ok (the ads) or err ("status message") answers. */
    private fun fetch(call: ((List<AdModel>) -> Unit, (Int, String) -> Unit) -> Unit): Any? {
        var result: Any? = null
        call({ result = it }, { status, message -> result = "$status $message" })
        waitUntil { result != null }
        return result
    }
}
