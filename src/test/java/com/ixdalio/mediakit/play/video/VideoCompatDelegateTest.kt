/*
 * Checks how the player delegate is chosen and how the web kind is driven through its script
 * bridge. The first test asks VideoCompatDelegate.createDelegate for a delegate twice: once with
 * no "player type" setting, and once after that setting is written as "1" in the default shared
 * preferences. The second test configures MediaKit and sets the same preference. It then places a
 * CourseVideoView in an activity, plays an address, and calls the bridge object registered under
 * "android" as the page would. The main looper is idled before each check that follows a bridge
 * call.
 */
package com.ixdalio.mediakit.play.video

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.preference.PreferenceManager
import com.ixdalio.mediakit.MediaKit
import com.ixdalio.mediakit.R
import com.ixdalio.mediakit.ui.widget.CourseVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The media setting "player type" picks the player: the Tencent one unless a web player is set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoCompatDelegateTest {

    @Test
    fun thePlayerKindFollowsTheMediaSetting() {
        val app = RuntimeEnvironment.getApplication()
        // With nothing stored under the key, the default delegate is the Tx kind.
        assertTrue(VideoCompatDelegate.createDelegate(app) is VideoCompatDelegateImplTx)

        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.pref_key_player_type), "1").commit()
        assertTrue(VideoCompatDelegate.createDelegate(app) is VideoCompatDelegateImplWeb)
    }

    /** The page runs no script here: its calls to the bridge are made by hand, as the page makes them. */
    @Test
    fun theWebKindLoadsItsPageAndThePagesCallsDriveThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        MediaKit.config(app)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.pref_key_player_type), "1").commit()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = CourseVideoView(activity).also { activity.setContentView(it) }
        // The second argument, 3, comes back as the second argument of start in the script checked
        // below.
        player.playCourseVideo("http://static.learning.example/res/video/50111.mp4?title=a%20b", 3)

        val web = shadowOf(player.findViewById<WebView>(R.id.web_video_view))
        assertEquals("file:///android_asset/video/video.html", web.lastLoadedUrl)
        // Robolectric's WebView only records the address it is given, so opening the asset proves
        // that the page exists in the build.
        app.assets.open("video/video.html").close()
        // The bridge is fetched under the name the page uses and cast to the delegate's JavaScript
        // class, so its methods can be called directly.
        val page = web.getJavascriptInterface("android") as VideoCompatDelegateImplWeb.JavaScript
        // The start script is expected only after this first call from the page.
        page.onCreate()
        shadowOf(Looper.getMainLooper()).idle()
        // loadUrl decodes the script once, which gives the page the address as played.
        assertEquals("javascript:start('http://static.learning.example/res/video/50111.mp4?title=a%2520b',3);", web.lastLoadedUrl)

        page.onPlay(120)
        // onPlay gives the duration 120, and onPlaying then gives position 5 of 120; the view's
        // getters must report exactly these numbers.
        page.onPlaying(5, 120)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, player.getVideoProgress())
        assertEquals(120, player.getVideoDuration())
    }
}
