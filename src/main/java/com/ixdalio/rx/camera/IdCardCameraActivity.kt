/*
 * Captures a photo of one side of an ID card, front or back, with an overlay that guides framing.
 * The side comes from the `idCardSide` intent extra, which selects the mask shape and the output
 * file name. The picture is decoded to a bitmap, written as a JPEG to a fixed file in the app's
 * internal files directory, and returned with result code -100. The returned intent carries the
 * side and the file path. The camera lifecycle and the permission handling are the same as in a
 * plain capture screen.
 */
package com.ixdalio.rx.camera

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.ixdalio.qx.R
import com.ixdalio.rx.camera.view.CameraButton
import com.ixdalio.rx.camera.view.IdCardMaskView
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult

import java.io.File
import java.io.FileOutputStream

class IdCardCameraActivity : AppCompatActivity() {

    companion object {
        const val idCardPicturePath = "idCardPicturePath"
        const val idCardSide = "idCardSide"
        /**
         * Values accepted in the `idCardSide` extra. Any value other than idCardFront is treated
         * as the back side.
         */
        const val idCardFront = 10000
        const val idCardBack = 10001
    }

    private val idCardCameraCameraView by lazy {
        findViewById<CameraView>(R.id.idCardCameraCameraView)
    }

    private val idCardCameraButton by lazy {
        findViewById<CameraButton>(R.id.idCardCameraButton)
    }

    private val idCardCameraMaskView by lazy {
        findViewById<IdCardMaskView>(R.id.idCardCameraMaskView)
    }

    /**
     * Defaults to the front side until onCreate reads the intent extra.
     */
    private var idCardSideValue = idCardFront

    private val cameraListener = object: CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            val width = result.size.width
            val height = result.size.height
            // Decodes at the full captured size, so the bitmap is not downscaled before it is
            // saved.
            result.toBitmap(width, height) {
                // Fixed names mean a new capture of the same side overwrites the previous file.
                val fileName = if (idCardSideValue == idCardFront) {
                    "idFront.jpg"
                } else {
                    "idBack.jpg"
                }
                val file = File(filesDir, fileName)
                val fos = FileOutputStream(file)
                // JPEG at quality 100. If decoding produced no bitmap, the file is still created
                // empty and its path is still returned.
                it?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                val intent = Intent()
                intent.putExtra(idCardSide, idCardSideValue)
                intent.putExtra(idCardPicturePath, file.path)
                // Callers must check for this result code rather than RESULT_OK.
                setResult(-100, intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_card_camera)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val vg = this.window.findViewById<View>(android.R.id.content) as ViewGroup
        val rootView = vg.getChildAt(0)
        rootView?.setFitsSystemWindows(false)
        idCardCameraCameraView.setLifecycleOwner(this)
        idCardCameraCameraView.addCameraListener(cameraListener)
        idCardSideValue = intent.getIntExtra(idCardSide, idCardFront)
        if (idCardSideValue == idCardFront) {
            // Mask type 1 is used for the front side and 2 for every other value.
            idCardCameraMaskView.setMaskType(1)
        } else {
            idCardCameraMaskView.setMaskType(2)
        }
        idCardCameraButton.setOnClickListener {
            idCardCameraCameraView.takePicture()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array also counts as all granted, because all() returns true on no
        // elements.
        val isAllGranted = grantResults.all {
            it == PackageManager.PERMISSION_GRANTED
        }
        if (isAllGranted) {
            if (!idCardCameraCameraView.isOpened) {
                idCardCameraCameraView.open()
            }
        }
    }
}
