package com.ixdalio.rx.network.common

import android.app.Application
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.ReplacementServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** ApiCommon: an uploaded picture is served at the address it answers with; a user votes once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiCommonTest {
    @get:Rule
    val replacement = ReplacementServer()

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun uploadedPictureIsServedAtItsAddress() {
        val picture = folder.newFile("card.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val address = wait { done ->
            ApiCommon.uploadFile("13800000001", "idcard", picture, object : Network.OnResponseImageStringListener {
                override fun onSuccess(images: String) = done(images)
                override fun onFailure(status: Int, message: String) = done("$status $message")
                override fun onError(message: String) = done(message)
            })
        }
        val served = OkHttpClient().newCall(Request.Builder().url(address).build()).execute().body!!.bytes()
        assertArrayEquals(byteArrayOf(1, 2, 3), served)
    }

    @Test
    fun aSecondVoteOfTheSameUserIsRefused() {
        val vote = {
            wait { done ->
                ApiCommon.addVote("13800000001", "88", "topic", object : Network.OnResponseBaseListener {
                    override fun onSuccess() = done("ok")
                    override fun onFailure(status: Int, message: String) = done("$status $message")
                    override fun onError(message: String) = done(message)
                })
            }
        }
        assertEquals("ok", vote())
        assertEquals("2 已经赞过了", vote())
    }

    private fun wait(call: ((String) -> Unit) -> Unit): String {
        var result: String? = null
        call { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return result ?: "no answer"
    }
}
