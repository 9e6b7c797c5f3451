package com.ixdalio.rx.network.tangram

import android.content.Context
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.utils.PreferenceUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import java.util.Calendar

/**
 * The home page's Tangram data (cards and templates) and plain file downloads.
 */
object TangramApi {
    /** The home data is asked again only when the cached copy is an hour old. */
    private const val CACHE_MILLIS = 3600000L

    /**
     * Hands the home page's JSON to the listener. While the cached copy is younger than an hour
     * no request is made and the listener gets status -2, on which the home page shows its cache.
     */
    @JvmStatic
    fun tangramData(context: Context?, listener: Network.OnResponseStringListener) {
        if (context != null) {
            val preferenceUtils = PreferenceUtils(context)
            val age = Calendar.getInstance().time.time - preferenceUtils.homeDataTime
            if (preferenceUtils.homeData.isNotEmpty() && age in 0..CACHE_MILLIS) {
                listener.onFailure(-2, "cached")
                return
            }
        }
        Network.load(Api::class.java)
            .tangramData()
            .enqueue(TangramDataCallback(listener))
    }

    interface Api {
        @GET
        fun get(@Url path: String): Call<ResponseBody>

        @GET("tangram/home")
        fun tangramData(): Call<ResponseBody>
    }
}
