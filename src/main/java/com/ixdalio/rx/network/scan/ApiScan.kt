package com.ixdalio.rx.network.scan

import com.ixdalio.rx.network.BaseResp
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.respCallback
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Scanned QR codes: the PC login steps (the scanned login address with its step added), and the
 * check of a scanned verification token, first the token itself and then the face that confirms it.
 */
object ApiScan {

    interface Api {
        @GET
        fun scanLogin(@Url url: String): Call<BaseResp>

        @FormUrlEncoded
        @POST("qr/code/verifyToken")
        suspend fun scanVerifyToken(@Field("token") token: String): BaseResp

        @FormUrlEncoded
        @POST("qr/code/verifyFace")
        suspend fun scanVerifyFace(
            @Field("token") token: String,
            @Field("faceImage", encoded = false) faceImage: String
        ): BaseResp
    }

    /**
     * Calls one step of a PC login at url. ok runs on status 0; fail gets the server status and
     * message, the HTTP code of an empty answer, or -1 when the request failed.
     */
    fun scanLogin(url: String, ok: () -> Unit, fail: (Int, String) -> Unit = ScanLoginCallback) {
        Network.createApi(Api::class.java).scanLogin(url).enqueue(respCallback<BaseResp>({ ok() }, fail))
    }

    /** Throws to the calling coroutine when the request fails or the answer is no success code. */
    suspend fun scanVerifyToken(token: String): BaseResp =
        Network.createApi(Api::class.java).scanVerifyToken(token)

    suspend fun scanVerifyFace(token: String, faceImage: String): BaseResp =
        Network.createApi(Api::class.java).scanVerifyFace(token, faceImage)
}
