/*
 * Wraps the face-image endpoints that share one base URL: three asynchronous calls report through
 * Network.OnResponseBaseListener, and one suspend call returns a BaseResp. The callback methods
 * build their service with Network.load, so Gson parses the body into BaseModel; the suspend
 * method uses Network.createApi, so Moshi parses it. Every callback method maps a body with status
 * 0 to onSuccess and any other status to onFailure. A missing body or a transport error goes to
 * onError.
 */
package com.ixdalio.rx.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

object FaceApi {
    private const val SPECIAL_URL = "https://api.learning.example/user/face/"

    interface Api {
        /**
         * Arguments are sent as application/x-www-form-urlencoded fields in the POST body.
         */
        @FormUrlEncoded
        @POST("add")
        fun faceAdd(@Field("faceImage") faceImage: String): Call<BaseModel>

        /**
         * encoded = false is Retrofit's default, so Retrofit percent-encodes the image string
         * itself.
         */
        @FormUrlEncoded
        @POST("verify")
        fun faceVerify(@Field("faceImage", encoded = false) faceImage: String): Call<BaseModel>

        @FormUrlEncoded
        @POST("verifyUser")
        fun faceRealNameAuth(
            @Field("faceImage", encoded = false) faceImage: String,
            @Field("idcard") idCard: String,
            @Field("realName") realName: String
        ): Call<BaseModel>

        /**
         * This call goes through Network.createApi with SPECIAL_URL, like its siblings, and the
         * body is parsed by Moshi into BaseResp. The wrapper below never passes token, so "t"
         * always gets the empty default.
         */
        @FormUrlEncoded
        @POST("takePhoto")
        suspend fun faceVerifyFromVideoPlaying(
            @Query("t") token: String = "",
            @Query("courseId") courseId: String,
            @Query("sectionId") sectionId: String,
            @Query("time") playPosition: Int,
            @Field("packageId") packageId: String,
            @Field("studyId") studyId: String,
            @Field("faceImage", encoded = false) faceImage: String,
            @Field("type") type: String,
            @Field("examId") examId: String
        ): BaseResp
    }

    fun doFaceAdd(faceImage: String, listener: Network.OnResponseBaseListener) {
        // A new service is built and the call is enqueued asynchronously, and exactly one of the
        // two callback methods below fires.
        Network.load(Api::class.java, SPECIAL_URL).faceAdd(
            faceImage,
        ).enqueue(object : Callback<BaseModel> {
            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                val body = response.body()
                // Retrofit gives a null body for a non-2xx status, and the HTTP reason phrase is
                // then passed to onError.
                if (body == null) {
                    listener.onError(response.message())
                    return
                }
                // For example, status 2 with a null message reaches onFailure(2, "").
                if (body.status == 0) {
                    listener.onSuccess()
                } else {
                    listener.onFailure(body.status, body.message ?: "")
                }
            }

            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                // Connection failures, timeouts and conversion errors arrive here, and a null
                // exception message becomes "".
                listener.onError(t.message ?: "")
            }
        })
    }

    fun doFaceVerify(faceImage: String, listener: Network.OnResponseBaseListener) {
        // Same success, failure and error mapping as doFaceAdd, only against the verify endpoint.
        Network.load(Api::class.java, SPECIAL_URL).faceVerify(
            faceImage,
        ).enqueue(object : Callback<BaseModel> {
            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                val body = response.body()
                if (body == null) {
                    listener.onError(response.message())
                    return
                }
                if (body.status == 0) {
                    listener.onSuccess()
                } else {
                    listener.onFailure(body.status, body.message ?: "")
                }
            }

            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                listener.onError(t.message ?: "")
            }
        })
    }

    fun doFaceRealNameAuth(faceImage: String, idCard: String, realName: String, listener: Network.OnResponseBaseListener) {
        // Positional order must match faceRealNameAuth's parameters: image, then ID card, then
        // real name.
        Network.load(Api::class.java, SPECIAL_URL).faceRealNameAuth(
            faceImage,
            idCard,
            realName
        ).enqueue(object : Callback<BaseModel> {
            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                val body = response.body()
                if (body == null) {
                    listener.onError(response.message())
                    return
                }
                if (body.status == 0) {
                    listener.onSuccess()
                } else {
                    listener.onFailure(body.status, body.message ?: "")
                }
            }

            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                listener.onError(t.message ?: "")
            }
        })
    }

    /**
     * Suspends until the response is converted; Retrofit throws on a non-2xx status or an I/O
     * error, so callers must catch these.
     */
    suspend fun faceVerifyFromVideoPlaying(
        courseId: String,
        sectionId: String,
        playPosition: Int,
        packageId: String,
        studyId: String,
        faceImage: String,
        type: String,
        examId: String
    ) : BaseResp {
        return Network.createApi(Api::class.java, SPECIAL_URL).faceVerifyFromVideoPlaying(
            courseId = courseId,
            sectionId = sectionId,
            playPosition = playPosition,
            packageId = packageId,
            studyId = studyId,
            faceImage = faceImage,
            type = type,
            examId = examId
        )
    }
}
