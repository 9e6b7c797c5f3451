package com.ixdalio.mediakit.play.video

import android.app.Application
import androidx.preference.PreferenceManager
import com.ixdalio.mediakit.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        assertTrue(VideoCompatDelegate.createDelegate(app) is VideoCompatDelegateImplTx)

        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.pref_key_player_type), "1").commit()
        assertTrue(VideoCompatDelegate.createDelegate(app) is VideoCompatDelegateImplWeb)
    }
}
