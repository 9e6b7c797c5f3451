/*
 * Runs the base liveness capture and, once a face image is taken, sends it to one of several
 * backend checks chosen by the FaceRequestData passed in the intent. onCreate asks for the camera
 * permission, reads the request data and registers this activity as the liveness callback, so the
 * base activity's reports reach onLivenessComplete. That method shows a loading dialog and
 * dispatches the base64 image by apiType. Each handled type hides the dialog, sets RESULT_OK or
 * RESULT_CANCELED and finishes. Permission results loop back into a new request until the camera
 * is granted or refused for good, and back press also reports a cancel.
 */
package com.ixdalio.rx.face

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.baidu.idl.face.platform.FaceStatusEnum
import com.baidu.idl.face.platform.ui.FaceLivenessActivity
import com.baidu.idl.face.platform.utils.Base64Utils
import com.ixdalio.qx.R
import com.ixdalio.rx.network.FaceApi
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.scan.ApiScan
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.HashMap

class BdFaceLivenessActivity : FaceLivenessActivity(), FaceLivenessActivity.OnLivenessCallBack{

    /**
     * Starts as an empty FaceRequestData until onCreate replaces it with the intent extra; its
     * apiType picks the backend call and its other fields feed the request arguments.
     */
    private var requestData: FaceRequestData = FaceRequestData()

    /**
     * Decodes the base64 text with NO_WRAP and hands the resulting bytes to BitmapFactory to build
     * the image.
     */
    private fun base64ToBitmap(base64Data:String):Bitmap{
        val bytes = Base64Utils.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size);
    }

    /**
     * Holds the dialog currently on screen, so hideLoadingDialog and a repeated show can dismiss
     * it.
     */
    var loadingDialog:AlertDialog? = null

    /**
     * Any earlier dialog is dismissed first, so repeated calls replace the dialog instead of
     * stacking a second one; the loading text is set on the inflated view before show.
     */
    private fun showLoadingDialog(){
        loadingDialog?.dismiss()
        loadingDialog = AlertDialog.Builder(this)
            .setView(View.inflate(this, R.layout.loading_view, null).apply {
                this.findViewById<TextView>(R.id.commonLoadingContent).text =
                    getText(R.string.Identification_in_progress)
            })
            .show()
    }

    private fun hideLoadingDialog(){
        loadingDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions(99,Manifest.permission.CAMERA)
        // A missing extra, or one of another type, falls back to a default FaceRequestData instead
        // of throwing.
        requestData = (intent.getParcelableExtra<Parcelable>("FaceRequestData") as? FaceRequestData) ?:  FaceRequestData()
        // Registering here is what routes the base activity's completion reports into
        // onLivenessComplete below.
        onLivenessCallBack = this

    }
    override fun onLivenessCompletion(status: FaceStatusEnum, message: String, base64ImageMap: HashMap<String, String>?) {
        super.onLivenessCompletion(status, message, base64ImageMap)
    }

    override fun onLivenessComplete(status: FaceStatusEnum?, message: String?, base64Image: String?) {
        // The upload starts only when the status is OK and the inherited mIsCompletion flag is
        // set; a null image skips the dispatch entirely.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            showLoadingDialog()
            base64Image?.let { bitImage ->
                Log.i("apiType", requestData.apiType.name)
                // Example: apiType Verify sends the image to doFaceVerify, and only its onSuccess
                // ends with RESULT_OK; onFailure and onError both end with RESULT_CANCELED after a
                // toast.
                when(requestData.apiType){
                    FaceVerifyApiType.Add -> {
                        // Add shows a success toast, then RESULT_OK. onFailure toasts the status
                        // and message joined with no separator, so status 500 with "busy" shows
                        // "500busy".
                        FaceApi.doFaceAdd(bitImage, object :Network.OnResponseBaseListener{
                            override fun onSuccess() {
                                hideLoadingDialog()
                                Toast.makeText(this@BdFaceLivenessActivity,"人脸录入成功",Toast.LENGTH_LONG).show()
                                setResult(RESULT_OK)
                                finish()
                            }

                            override fun onFailure(status: Int, message: String) {
                                hideLoadingDialog()
                                Toast.makeText(this@BdFaceLivenessActivity,"$status$message",Toast.LENGTH_LONG).show()
                                setResult(RESULT_CANCELED)
                                finish()
                            }

                            override fun onError(message: String) {
                                hideLoadingDialog()
                                Toast.makeText(this@BdFaceLivenessActivity,message,Toast.LENGTH_LONG).show()
                                setResult(RESULT_CANCELED)
                                finish()
                            }
                        })
                    }
                    FaceVerifyApiType.Verify -> {
                        FaceApi.doFaceVerify(bitImage,object :Network.OnResponseBaseListener{
                            override fun onSuccess() {
                                hideLoadingDialog()
                                Toast.makeText(this@BdFaceLivenessActivity,"验证成功",Toast.LENGTH_LONG).show()
                                setResult(RESULT_OK)
                                finish()
                            }

                            override fun onFailure(status: Int, message: String) {
                                hideLoadingDialog()
                                Toast.makeText(this@BdFaceLivenessActivity,"$status$message",Toast.LENGTH_LONG).show()
                                setResult(RESULT_CANCELED)
                                finish()
                            }

                            override fun onError(message: String) {
                                hideLoadingDialog()
                                Toast.makeText(this@BdFaceLivenessActivity,message,Toast.LENGTH_LONG).show()
                                setResult(RESULT_CANCELED)
                                finish()
                            }
                        })
                    }
                    FaceVerifyApiType.RealNameAuth ->{
                        // RealNameAuth also sends idCard and realName from the request data, and
                        // its success toast uses the same text as Add.
                        FaceApi.doFaceRealNameAuth(bitImage,requestData.idCard,requestData.realName,object :
                            Network.OnResponseBaseListener{
                            override fun onSuccess() {
                                hideLoadingDialog()
                                Toast.makeText(this@BdFaceLivenessActivity,"人脸录入成功",Toast.LENGTH_LONG).show()
                                setResult(RESULT_OK)
                                finish()
                            }

                            override fun onFailure(status: Int, message: String) {
                                hideLoadingDialog()
                                Toast.makeText(this@BdFaceLivenessActivity,"$status$message",Toast.LENGTH_LONG).show()
                                setResult(RESULT_CANCELED)
                                finish()
                            }

                            override fun onError(message: String) {
                                hideLoadingDialog()
                                Toast.makeText(this@BdFaceLivenessActivity,message,Toast.LENGTH_LONG).show()
                                setResult(RESULT_CANCELED)
                                finish()
                            }
                        })
                    }
                    FaceVerifyApiType.ScanVerify ->{
                        // ScanVerify runs inside a GlobalScope coroutine with the request token;
                        // status 0 gives RESULT_OK, any other status RESULT_CANCELED, finish runs
                        // in both cases, and no toast is shown.
                        GlobalScope.launch {
                            val commonReturnBean = ApiScan.scanVerifyFace(requestData.token,bitImage)
                            if (commonReturnBean.status==0){
                                hideLoadingDialog()
                                setResult(RESULT_OK)
                            }else{
                                hideLoadingDialog()
                                setResult(RESULT_CANCELED)
                            }
                            finish()
                        }
                    }
                    FaceVerifyApiType.VideoPlayingVerify->{
                        GlobalScope.launch {

                            // Passes the course, section, play position, package, study, type and
                            // exam fields along with the image; as with ScanVerify, status 0 is
                            // the only value mapped to RESULT_OK.
                            val commonReturnBean =
                                FaceApi.faceVerifyFromVideoPlaying(requestData.courseId,requestData.sectionId,
                                    requestData.playPosition,requestData.packageId,requestData.studyId,bitImage,requestData.type,requestData.examId)

                            if (commonReturnBean.status==0){
                                hideLoadingDialog()
                                setResult(RESULT_OK)
                            }else{
                                hideLoadingDialog()
                                setResult(RESULT_CANCELED)
                            }
                            finish()
                        }
                    }
                    else -> {}
                }
            }
        } else if (status == FaceStatusEnum.Error_DetectTimeout || status == FaceStatusEnum.Error_LivenessTimeout || status == FaceStatusEnum.Error_Timeout) {
            // Any of the three timeout statuses only shows a toast; no result is set and the
            // activity stays open.
            Toast.makeText(this,"采集超时",Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Makes sure the caller sees RESULT_CANCELED when the user backs out of the capture.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
        finish()
    }
    /**
     * Asks only when the permission is not yet granted; an empty permission string does nothing,
     * and any exception from the check or the request is printed and swallowed.
     */
    private fun requestPermissions(requestCode: Int, permission: String) {
        if (permission.isNotEmpty()) {
            try {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(permission), requestCode)
                }
            } catch (io: Exception) {
                io.printStackTrace()
            }
        }
    }

    /**
     * The flag becomes true if any entry is granted. With the single CAMERA request this means the
     * camera was granted. An empty result array leaves it false, which triggers another request,
     * as does a refusal that may still be asked again; one refused for good ends the check as
     * cancelled. requestCode is not checked.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        var isAllGranted = false
        for (index in permissions.indices) {
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                isAllGranted = true
            }
        }
        if (!isAllGranted) {
            if (permissions.isEmpty() || shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissions(99, Manifest.permission.CAMERA)
            } else {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }
}
