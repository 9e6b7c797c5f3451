/*
 * Checks the scan screen and the verify screen under Robolectric. The first test registers a
 * ScanKit result callback and feeds ScanActivity a blank frame, then a frame built by qrFrame. It
 * expects the text to reach the callback once the main looper runs. The second test opens
 * ScanVerifyActivity with a token the rule's server knows and with one it does not. It then reads
 * either the face check the screen starts or the refusal it shows.
 */
package com.ixdalio.rx.scan

import android.app.Activity
import android.app.Application
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ixdalio.qx.R
import com.ixdalio.rx.face.FaceAuthorizeActivity
import com.ixdalio.rx.face.FaceKit
import com.ixdalio.rx.face.FaceRequestData
import com.ixdalio.rx.face.FaceVerifyApiType
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.scankit.ScanActivity
import com.ixdalio.scankit.ScanKit
import com.ixdalio.scankit.ScanResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.ixdalio.rx.network.waitUntil

/**
 * The scan screen reads a QR code from a camera frame; a scanned verification token is
 * checked with the server and goes on to the face check, an unknown one is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)

    @Test
    fun aFrameHoldingAQrCodeEndsTheScanWithItsText() {
        var scanned: String? = null
        ScanKit.setScanResult(object : ScanResult() {
            override fun onScanResult(result: String) { scanned = result }
        })
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        // A frame of uniform grey, 320 × 240 × 3 / 2 = 115200 bytes, holds no code, so decodeFrame
        // returns false and the screen stays open.
        assertFalse(scan.decodeFrame(ByteArray(320 * 240 * 3 / 2) { 127 }, 320, 240))
        assertTrue(scan.decodeFrame(qrFrame("https://api.learning.example/qr/code?uuid=verify-1", 320, 240), 320, 240))
        // The result callback runs from work posted to the main looper, after which the screen is
        // finishing.
        ShadowLooper.idleMainLooper()
        assertTrue(scan.isFinishing)
        assertEquals("https://api.learning.example/qr/code?uuid=verify-1", scanned)
    }

    @Test
    fun aKnownTokenGoesOnToTheFaceCheckAndAnUnknownOneIsRefused() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ScanVerifyActivity.openActivity(host, "verify-1")
        val known = Robolectric.buildActivity(ScanVerifyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The token is checked with the server before the screen moves on, so the test polls until
        // the screen finishes.
        waitUntil { known.isFinishing }
        val face = shadowOf(known).nextStartedActivity
        assertEquals(FaceAuthorizeActivity::class.java.name, face.component?.className)
        // The face check receives the ScanVerify request type and the same token.
        assertEquals(FaceRequestData(apiType = FaceVerifyApiType.ScanVerify, token = "verify-1"),
            face.getParcelableExtra<FaceRequestData>(FaceKit.FACE_REQUEST_DATA))

        ScanVerifyActivity.openActivity(host, "forged")
        val unknown = Robolectric.buildActivity(ScanVerifyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val text = unknown.findViewById<TextView>(R.id.scan_verify_result)
        // The refusal text arrives after the server's answer. It says the QR code has expired,
        // then comes a blank line and a hint to tap the screen to go back.
        waitUntil { text.text.startsWith("二维码已失效") }
        assertEquals("二维码已失效(1)\n\n点击屏幕返回", text.text.toString())
    }
}

/** A preview frame (NV21: luminance, then grey chroma) showing the QR code of text. */
internal fun qrFrame(text: String, width: Int, height: Int): ByteArray {
    // In the returned bit matrix, true marks a dark module.
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height)
    // The first width × height bytes are luminance in row order, so byte i is pixel (i % width, i
    // / width); with width 320, byte 321 is pixel (1, 1). Dark modules become 0 and light ones
    // 255. The remaining width × height / 2 chroma bytes are 128, which carries no colour.
    return ByteArray(width * height * 3 / 2) { i ->
        if (i >= width * height) 128.toByte() else if (matrix[i % width, i / width]) 0 else 255.toByte()
    }
}
