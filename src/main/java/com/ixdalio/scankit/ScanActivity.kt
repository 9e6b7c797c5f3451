package com.ixdalio.scankit

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio

/**
 * Scan screen: shows the camera and decodes QR codes from its preview frames (YUV, whose first
 * width x height bytes are the luminance) with ZXing. The first code read closes the screen and
 * goes to ScanKit's ScanResult.
 */
class ScanActivity : AppCompatActivity() {

    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE), DecodeHintType.TRY_HARDER to true))
    }

    @Volatile
    private var decoded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cameraView = CameraView(this).apply { audio = Audio.OFF }
        val hint = TextView(this).apply {
            text = "将二维码放入框内，即可自动扫描"
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            addView(cameraView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(hint, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM).apply { bottomMargin = 96 })
        })
        cameraView.setLifecycleOwner(this)
        cameraView.addFrameProcessor { frame ->
            if (frame.dataClass == ByteArray::class.java) {
                decodeFrame(frame.getData(), frame.size.width, frame.size.height)
            }
        }
    }

    /**
     * Decodes one preview frame (called on the frame thread). Returns whether it held a QR code;
     * the first one found finishes the screen and is handed to the ScanResult on the main thread.
     */
    fun decodeFrame(data: ByteArray, width: Int, height: Int): Boolean {
        if (decoded) return false
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        val text = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            return false
        } finally {
            reader.reset()
        }
        decoded = true
        runOnUiThread {
            finish()
            ScanKit.deliver(text)
        }
        return true
    }
}
