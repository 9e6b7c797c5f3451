/*
 * Shows a full-screen camera preview and takes one photo when the capture button is pressed. The
 * photo is saved as a uniquely named JPEG in the app's internal files directory. The activity then
 * finishes with RESULT_OK and passes the file path back under the `picturePath` extra. The
 * CameraView is tied to the activity's lifecycle, and the camera is opened again once a permission
 * request is fully granted.
 */
package com.ixdalio.rx.camera

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.ixdalio.qx.R
import com.ixdalio.rx.camera.view.CameraButton
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult

import java.io.File
import java.util.UUID

class CameraActivity : AppCompatActivity() {
    companion object {
        const val picturePath = "picturePath"
    }

    private val cameraCameraView by lazy {
        findViewById<CameraView>(R.id.cameraCameraView)
    }

    private val cameraButton by lazy {
        findViewById<CameraButton>(R.id.cameraButton)
    }

    private val cameraListener = object: CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // A random UUID name means each capture writes a new file instead of overwriting an
            // earlier one.
            val file = File(filesDir, "${UUID.randomUUID()}.jpg")
            result.toFile(file) {
                val intent = Intent()
                // The callback's file is null if saving failed, and in that case the extra holds a
                // null path.
                intent.putExtra(CameraActivity.picturePath, it?.path)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        // Hides the navigation bar and goes full screen, and the root view stops fitting system
        // windows so the preview can fill the whole display.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val vg = this.window.findViewById<View>(android.R.id.content) as ViewGroup
        val rootView = vg.getChildAt(0)
        rootView?.setFitsSystemWindows(false)
        cameraCameraView.setLifecycleOwner(this)
        cameraCameraView.addCameraListener(cameraListener)
        cameraButton.setOnClickListener {
            cameraCameraView.takePicture()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all() returns true for an empty array, so an empty grant result also triggers the open
        // attempt.
        val isAllGranted =grantResults.all {
            it == PackageManager.PERMISSION_GRANTED
        }
        if (isAllGranted) {
            if (!cameraCameraView.isOpened) {
                cameraCameraView.open()
            }
        }
    }
}
