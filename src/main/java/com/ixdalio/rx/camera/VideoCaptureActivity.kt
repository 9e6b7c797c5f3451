/*
 * Records one video snapshot of a caller-chosen length and hands the file back to the caller.
 * onCreate reads the duration and wires the buttons. The record button starts a countdown and a
 * snapshot into outputFile. When the video is taken, the listener swaps the record button for
 * confirm and retake. Confirm returns the file under the videoFile key with result code
 * videoCapture. Retake deletes the file and re-arms the record button, so the same lazily built
 * path is written again.
 */
package com.ixdalio.rx.camera

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.ixdalio.qx.R
import com.ixdalio.rx.camera.view.CameraButton
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import java.io.File
import java.util.Calendar

class VideoCaptureActivity: AppCompatActivity() {

    /**
     * Placeholder only; onCreate overwrites it with the intent extra, or 15 if none, before any
     * click can read it.
     */
    private var captureDuration = 10

    private val videoCaptureCameraView:CameraView by lazy {
        findViewById<CameraView>(R.id.videoCaptureCameraView)
    }

    private val videoCaptureCameraButton:CameraButton by lazy {
        findViewById<CameraButton>(R.id.videoCaptureCameraButton)
    }

    private val videoCaptureCameraConfirmButton:AppCompatButton by lazy {
        findViewById<AppCompatButton>(R.id.videoCaptureCameraConfirmButton)
    }

    private val videoCaptureCameraReTakeButton: AppCompatButton by lazy {
        findViewById<AppCompatButton>(R.id.videoCaptureCameraReTakeButton)
    }

    /**
     * Built once per activity, so every retake writes to this same file in app-private storage,
     * named from the current date's string form.
     */
    private val outputFile:File by lazy {
        File(filesDir,"${Calendar.getInstance().time}.mp4")
    }

    private val cameraListener = object : CameraListener(){
        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)

            // The button swaps run inside runOnUiThread, so they happen on the main thread.
            runOnUiThread {
                videoCaptureCameraButton.visibility = View.INVISIBLE
                videoCaptureCameraConfirmButton.visibility = View.VISIBLE
                videoCaptureCameraReTakeButton.visibility = View.VISIBLE
            }
        }

        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()

        }

        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
        }
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setContentView(R.layout.activity_video_capture)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val view = window.findViewById<View>(Window.ID_ANDROID_CONTENT)
        val contentView = view as ViewGroup
        val child = contentView.getChildAt(0)
        // Turning fitsSystemWindows off lets the layout draw beneath the translucent status bar
        // set just above.
        child?.fitsSystemWindows = false
        // Binding to the lifecycle lets CameraView open and close the camera with the activity, so
        // no manual open call is needed here.
        videoCaptureCameraView.setLifecycleOwner(this)
        videoCaptureCameraView.addCameraListener(cameraListener)
        videoCaptureCameraButton.setOnClickListener {
            // Disabled until retake sets it back, so a second tap can't start a second snapshot
            // over the first.
            videoCaptureCameraButton.isClickable = false
            videoCaptureCameraButton.startCountDown()
            captureVideoSnapshot()
        }

        videoCaptureCameraConfirmButton.setOnClickListener {
            val intent = Intent().apply {
                // A File is Serializable, so this stores it as a serializable extra that the
                // caller must read back the same way.
                putExtra(videoFile, outputFile)
            }
            setResult(videoCapture, intent)
            finish()
        }

        videoCaptureCameraReTakeButton.setOnClickListener {
            videoCaptureCameraButton.visibility = View.VISIBLE
            videoCaptureCameraConfirmButton.visibility = View.INVISIBLE
            videoCaptureCameraReTakeButton.visibility = View.INVISIBLE
            videoCaptureCameraButton.isClickable = true
            // Resets the button's countdown to the same duration before the next take.
            videoCaptureCameraButton.setNVideoDuration(captureDuration)
            if (outputFile.exists()) {
                outputFile.delete()
            }
        }

        captureDuration = intent.getIntExtra(videoDurationKey, 15)
        videoCaptureCameraButton.setNVideoDuration(captureDuration)
    }

    // The back key is swallowed so the capture screen can't be left this way
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    private fun captureVideoSnapshot() {
        // Converts seconds to milliseconds for the library, e.g. 15 becomes 15000.
        videoCaptureCameraView.takeVideoSnapshot(outputFile, captureDuration * 1_000)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val allPermissionsGranted = grantResults.all {
            it == PackageManager.PERMISSION_GRANTED
        }
        // Opens the camera only when every requested permission was granted and it isn't already
        // open, so it is never opened twice.
        if (allPermissionsGranted && !videoCaptureCameraView.isOpened){
            videoCaptureCameraView.open()
        }
    }

    companion object {
        const val videoDurationKey = "videoDuration"
        const val videoFile = "videoFile"

        const val videoCapture = 2321
    }
}
