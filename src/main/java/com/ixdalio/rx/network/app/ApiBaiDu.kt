package com.ixdalio.rx.network.app

import com.ixdalio.rx.network.Network
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Baidu's ID-card recognition (an outside service): an access token, then the recognition of one
 * side of a card from a Base64 picture. The project holds no Baidu API key, so the token request
 * carries none.
 */
object ApiBaiDu {
    private const val BAIDU_URL = "https://aip.baidubce.com/"

    interface Api {
        @POST("oauth/2.0/token")
        fun token(@Query("grant_type") grantType: String): Call<BaiDuTokenModel>

        @FormUrlEncoded
        @POST("rest/2.0/ocr/v1/idcard")
        fun idCard(
            @Query("access_token") accessToken: String,
            @Field("image") image: String,
            @Field("id_card_side") idCardSide: String
        ): Call<ResponseBody>
    }

    fun requestToken(listener: Network.OnResponseModelListener<BaiDuTokenModel>) {
        Network.load(Api::class.java, BAIDU_URL).token("client_credentials").enqueue(callback(listener))
    }

    /** The raw answer goes to the listener, which parses it for the side (front: the portrait side). */
    fun identifyIdCard(accessToken: String, imageBase64: String, front: Boolean, listener: Network.OnResponseModelListener<ResponseBody>) {
        Network.load(Api::class.java, BAIDU_URL).idCard(accessToken, imageBase64, if (front) "front" else "back")
            .enqueue(callback(listener))
    }

    private fun <T : Any> callback(listener: Network.OnResponseModelListener<T>) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (body == null) {
                listener.onFailure(response.code(), response.message())
            } else {
                listener.onSuccess(body)
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            listener.onError(t.message ?: "")
        }
    }
}
