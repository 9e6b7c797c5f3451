/*
 * Checks the URL the magazine WebView first loads for a signed-in user and for a guest, by
 * building the same signed URL in the test and comparing it whole. The signature is an MD5 over
 * the login name, a fixed key and the current UTC hour, so the expected and loaded URLs only match
 * when both are made within the same hour.
 */
package com.ixdalio.rx.activity

import android.app.Application
import android.webkit.WebView
import com.ixdalio.qx.R
import com.ixdalio.rx.network.Util
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.UserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** The magazine page is opened signed for the user (a guest signs as "youke") and this UTC hour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MagazineActivityTest {
    /**
     * Builds the activity, which loads the page during setup, and reads the last loaded URL from
     * the WebView's shadow.
     */
    private fun loadedUrl(): String {
        val activity = Robolectric.buildActivity(MagazineActivity::class.java).setup().get()
        return shadowOf(activity.findViewById<WebView>(R.id.magazine_webview)).lastLoadedUrl
    }

    private fun signed(name: String): String {
        // The hour stamp has the pattern yyyyMMddHH, so the signature changes once an hour.
        val hour = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMddHH"))
        return "https://cljy.dps.qikan.com/api/Authentification/UnityAuth?signkey=" + Util.md5(name + "SIGN_KEY_PLACEHOLDER" + hour) +
            "&serviceid=SERVICE_ID_PLACEHOLDER&loginname=" + name + "&nickname=&realname=&email=&redirecturl=&loginurl="
    }

    @Test
    fun theMagazineOpensSignedForTheUser() {
        val app = RuntimeEnvironment.getApplication()
        // The stored login name is expected both as loginname and inside the signature.
        UserManager.setUser(app, UserModel.UserInfoModel().apply { loginName = "13800000001"; isMobileValid = true })
        assertEquals(signed("13800000001"), loadedUrl())
    }

    @Test
    fun aGuestReadsTheMagazineAsYouke() {
        // With no stored user, the page is expected to sign as the guest name.
        UserManager.clearUser(RuntimeEnvironment.getApplication())
        assertEquals(signed("youke"), loadedUrl())
    }
}
