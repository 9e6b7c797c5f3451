/*
 * Starts the face verification screens for five kinds of request, each packing a FaceRequestData
 * under FACE_REQUEST_DATA and starting an activity. Four methods start FaceAuthorizeActivity and
 * first write the static faceListener slot on that class, so only the callback of the latest call
 * is held. login and realNameAuth store the caller's callback there, while scanVerify and register
 * store an empty lambda. courseVideoPlayingVerify instead hands off to FaceLinvenessConfig, which
 * starts the liveness activity for a result and leaves faceListener untouched.
 */
package com.ixdalio.rx.face

import android.app.Activity
import android.content.Context
import android.content.Intent

object FaceKit {
    /**
     * Extra key shared by both launch paths, including FaceLinvenessConfig's start of
     * BdFaceLivenessActivity.
     */
    const val FACE_REQUEST_DATA = "FaceRequestData"

    fun scanVerify(context: Context, token: String) {
        // No caller waits here, so an earlier caller's listener is not told of this result.
        FaceAuthorizeActivity.faceListener = {}
        val intent = Intent(context, FaceAuthorizeActivity::class.java)
        intent.putExtra(
            FACE_REQUEST_DATA,
            FaceRequestData(
                apiType = FaceVerifyApiType.ScanVerify,
                token = token
            )
        )
        context.startActivity(intent)
    }

    fun login(context: Context, callback: (Boolean) -> Unit) {
        // faceListener is one shared slot, so calling login again, or any other method here,
        // before this result comes back replaces this callback.
        FaceAuthorizeActivity.faceListener = callback
        val intent = Intent(context, FaceAuthorizeActivity::class.java)
        intent.putExtra(
            FACE_REQUEST_DATA,
            FaceRequestData(
                apiType = FaceVerifyApiType.Verify,
            )
        )
        context.startActivity(intent)
    }

    fun register(context: Context) {
        FaceAuthorizeActivity.faceListener = {}
        val intent = Intent(context, FaceAuthorizeActivity::class.java)
        intent.putExtra(
            FACE_REQUEST_DATA,
            FaceRequestData(
                apiType = FaceVerifyApiType.Add,
            )
        )
        context.startActivity(intent)
    }

    /**
     * Only realName and idCard are filled besides apiType, and every other field keeps its empty
     * default.
     */
    fun realNameAuth(context: Context, realName: String, id: String, callback: (Boolean) -> Unit) {
        FaceAuthorizeActivity.faceListener = callback
        val intent = Intent(context, FaceAuthorizeActivity::class.java)
        intent.putExtra(
            FACE_REQUEST_DATA,
            FaceRequestData(
                apiType = FaceVerifyApiType.RealNameAuth,
                realName = realName,
                idCard = id,
            )
        )
        context.startActivity(intent)
    }

    /**
     * Needs an Activity rather than a Context because the screen is started for a result, which
     * comes back through that activity's onActivityResult with requestCode, 123 unless given.
     */
    fun courseVideoPlayingVerify(
        activity: Activity,
        courseId: String,
        sectionId: String,
        playPosition: Int,
        packageId: String,
        studyId: String,
        type: String,
        examId: String,
        requestCode: Int = FaceLinvenessConfig.FACE_LIVENESS_REQUEST_CODE
    ) {
        FaceLinvenessConfig().faceQueryAndStartActivity(
            activity,
            FaceRequestData(
                apiType = FaceVerifyApiType.VideoPlayingVerify,
                courseId = courseId,
                sectionId = sectionId,
                playPosition = playPosition,
                packageId = packageId,
                studyId = studyId,
                type = type,
                examId = examId,
            ),
            requestCode
        )
    }
}
