package com.ixdalio.rx.network.ad

import com.ixdalio.rx.network.BaseResp
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.respCallback
import retrofit2.Call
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

    fun getAds(ok: (List<AdModel>) -> Unit, err: (Int, String) -> Unit = GetAdsCallback) {
        Network.createApi(Api::class.java).ads(null, null).enqueue(respCallback({ ok(it.ads) }, err))
    }

    fun getAds(
        key: String,
        subjectId: String,
        ok: (List<AdModel>) -> Unit,
        err: (Int, String) -> Unit = GetAdsByKeyCallback
    ) {
        Network.createApi(Api::class.java).ads(key, subjectId).enqueue(respCallback({ ok(it.ads) }, err))
    }

    fun categoryAd(
        userId: String,
        loginName: String,
        ok: (List<AdModel>) -> Unit,
        err: (Int, String) -> Unit = CategoryAdCallback
    ) {
        Network.createApi(Api::class.java).categoryAd(userId, loginName)
            .enqueue(respCallback({ ok(it.adList) }, err))
    }

    /** Counts one click on the ad; the answer is not needed. */
    fun count(id: String) {
        Network.createApi(Api::class.java).count(id).enqueue(respCallback({}, { _, _ -> }))
    }
}

/**
 * Ignores both arguments and returns Unit; visible inside this module (ApiAd's default error callback).
 */
internal val GetAdsCallback = { _: Int, _: String -> }

/**
 * Ignores both arguments and returns Unit; visible inside this module (ApiAd's default error callback).
 */
internal val GetAdsByKeyCallback= { _:Int, _:String->  }
