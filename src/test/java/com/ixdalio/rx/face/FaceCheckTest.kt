package com.ixdalio.rx.face

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.widget.TextView
import com.baidu.idl.face.platform.FaceSDKManager
import com.ixdalio.qx.R
import com.ixdalio.rx.network.FaceApi
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.NetworkConfig
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.answer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The face check at login runs into the face SDK stand-in, whose licence check refuses, and
 * ends in the code's own failure path; a face sent through FaceApi is checked by the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceCheckTest {
    @get:Rule
    val replacement = ReplacementServer(NetworkConfig().apply { setDefaultArgs { mapOf("user_id" to "1001") } }, asDevice = true)

    @Test
    fun loginFaceCheckIsRefusedByTheLicenceAndOffersToRetry() {
        FaceSDKManager.getInstance().initialize(RuntimeEnvironment.getApplication(), "YOUR_FACE_LICENSE_ID", "idl-license.face-android")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var outcome: Boolean? = null
        FaceKit.login(host) { outcome = it }
        val authorize = Robolectric.buildActivity(FaceAuthorizeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        authorize.findViewById<TextView>(R.id.to_authorize).performClick()

        val started = shadowOf(authorize).nextStartedActivityForResult
        assertEquals(FaceLinvenessConfig.FACE_LIVENESS_REQUEST_CODE, started.requestCode)
        val liveness = Robolectric.buildActivity(BdFaceLivenessActivity::class.java, started.intent).setup().get()
        // The refusal is no status the screen acts on: it stays until the user leaves.
        assertFalse(liveness.isFinishing)
        // A camera refused for good ends the check, which is not asked for again.
        liveness.onRequestPermissionsResult(99, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(liveness.isFinishing)
        liveness.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(liveness).resultCode)

        shadowOf(authorize).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertEquals("重新验证人脸", authorize.findViewById<TextView>(R.id.to_authorize).text.toString())
        assertEquals(false, outcome)

        // A later enrolment's result does not reach the login's caller.
        FaceKit.register(host)
        val enrol = Robolectric.buildActivity(FaceAuthorizeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        enrol.findViewById<TextView>(R.id.to_authorize).performClick()
        shadowOf(enrol).receiveResult(shadowOf(enrol).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(false, outcome)
        FaceAuthorizeActivity.is_authorized = false
    }

    @Test
    fun enrolledFacePassesTheVideoCheckAndAnotherFaceIsRefused() {
        assertEquals("ok", call { FaceApi.doFaceAdd("face-a", it) })
        val video = runBlocking { FaceApi.faceVerifyFromVideoPlaying("501", "9", 30, "", "77", "face-a", "1", "") }
        assertEquals(0, video.status)
        assertEquals("1 人脸比对不一致", call { FaceApi.doFaceVerify("face-b", it) })
    }

    /** Runs the call and the main looper until it answers: "ok", "status message" or the error. */
    private fun call(request: (Network.OnResponseBaseListener) -> Unit) = answer(request)
}
