/*
 * Exercises ApiCommon's upload and vote calls against the replacement server. The upload test
 * writes three bytes to a temporary file and sends it. It then fetches the returned address with a
 * separate OkHttpClient and compares the bytes. The vote test goes through answer, and the same
 * login voting twice on one item gets status 2 the second time.
 */
package com.ixdalio.rx.network.common

import android.app.Application
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.answer
import com.ixdalio.rx.network.waitUntil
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
        var address: String? = null
        // Every outcome fills address, so the wait also ends on a failure. A failure's text is no
        // URL, so the request below would then throw.
        ApiCommon.uploadFile("13800000001", "idcard", picture, object : Network.OnResponseImageStringListener {
            override fun onSuccess(images: String) { address = images }
            override fun onFailure(status: Int, message: String) { address = "$status $message" }
            override fun onError(message: String) { address = message }
        })
        waitUntil { address != null }
        // A new client built here has no cache, so the bytes come straight from the server at that
        // address.
        val served = OkHttpClient().newCall(Request.Builder().url(address!!).build()).execute().body!!.bytes()
        assertArrayEquals(byteArrayOf(1, 2, 3), served)
    }

    @Test
    fun aSecondVoteOfTheSameUserIsRefused() {
        // Both calls send the same login, id and kind, so the server sees one vote twice.
        val vote = { answer { ApiCommon.addVote("13800000001", "88", "topic", it) } }
        assertEquals("ok", vote())
        assertEquals("2 已经赞过了", vote())
    }
}
