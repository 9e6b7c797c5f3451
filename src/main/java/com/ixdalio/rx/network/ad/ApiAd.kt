package com.ixdalio.rx.network.ad

import com.ixdalio.rx.network.BaseResp
import com.ixdalio.rx.network.Network
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Adverts: all ads (stored for the start, home popup and course screens), the ads of one place
 * (key "location|categoryId", e.g. "45|7"), the course category ads of a user, and click counts.
 * ok gets the ads; err gets the server status and message (the HTTP code, or -1 when the request
 * failed, with its message).
 */
object ApiAd {

    interface Api {
        @GET("ads")
        fun ads(@Query("key") key: String?, @Query("subject_id") subjectId: String?): Call<AdsResp>

        @GET("ads/category")
        fun categoryAd(@Query("user_id") userId: String, @Query("login_name") loginName: String): Call<AdResp>

        @FormUrlEncoded
        @POST("ads/count")
        fun count(@Field("id") id: String): Call<BaseResp>
    }

    fun getAds(ok: (List<AdModel>) -> Unit, err: (Int, String) -> Unit = GetAdsCallbackTwo) {
        Network.createApi(Api::class.java).ads(null, null).enqueue(callback({ ok(it.ads) }, err))
    }

    fun getAds(
        key: String,
        subjectId: String,
        ok: (List<AdModel>) -> Unit,
        err: (Int, String) -> Unit = GetAdsCallbackFive
    ) {
        Network.createApi(Api::class.java).ads(key, subjectId).enqueue(callback({ ok(it.ads) }, err))
    }

    fun categoryAd(
        userId: String,
        loginName: String,
        ok: (List<AdModel>) -> Unit,
        err: (Int, String) -> Unit = CategoryAdCallback
    ) {
        Network.createApi(Api::class.java).categoryAd(userId, loginName)
            .enqueue(callback({ ok(it.adList) }, err))
    }

    /** Counts one click on the ad; the answer is not needed. */
    fun count(id: String) {
        Network.createApi(Api::class.java).count(id).enqueue(callback({}, { _, _ -> }))
    }

    private fun <T : BaseResp> callback(ok: (T) -> Unit, err: (Int, String) -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            when {
                body == null -> err(response.code(), response.message())
                body.status == 0 -> ok(body)
                else -> err(body.status, body.message)
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            err(-1, t.message ?: "")
        }
    }
}
