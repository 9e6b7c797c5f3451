package com.ixdalio.adsmodule

import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.ad.AdModel

/**
 * The stored ads in memory, picked by the location they show at: 1 the fullscreen ad after the
 * start screen, 2 the popup on the home page; the course category ads follow the categories'
 * order.
 */
object AdsUtil {
    private const val LOCATION_FULLSCREEN = 1
    private const val LOCATION_HOME_POPUP = 2

    private var ads: List<AdModel> = listOf()
    var courseCategoryAd: List<AdModel> = listOf()
        private set

    /** Reads the stored ads again; without a context set by AdsModule nothing changes. */
    fun parseAdsDatas() {
        val context = AdsModule.contextListener?.getContext() ?: return
        val preferences = PreferenceUtils(context)
        ads = Network.jsonToModelList(preferences.ads, AdModel::class.java)
        courseCategoryAd = Network.jsonToModelList(preferences.categoryAds, AdModel::class.java)
    }

    fun getFullscreenAd(): List<AdModel> = ads.filter { it.location == LOCATION_FULLSCREEN }

    fun getHomePopupAd(): List<AdModel> = ads.filter { it.location == LOCATION_HOME_POPUP }
}
