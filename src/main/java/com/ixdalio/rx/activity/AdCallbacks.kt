package com.ixdalio.rx.activity

import android.content.Context
import android.util.Log
import com.ixdalio.adsmodule.AdsUtil
import com.ixdalio.adsmodule.PreferenceUtils
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.ad.AdModel

/** Stores the fetched ads for the next start and puts them in use at once. */
class AdListCallback(private val sp: PreferenceUtils) : (List<AdModel>) -> Unit {
    override fun invoke(list: List<AdModel>) {
        sp.ads = Network.modelListToJson(list, AdModel::class.java)
        AdsUtil.parseAdsDatas()
    }
}

/**
 * A server answer other than success means there are no ads to show, so the stored ones are
 * dropped; without a connection (-1) they are kept.
 */
class AdErrorCallback(private val context: Context) : (Int, String) -> Unit {
    override fun invoke(status: Int, message: String) {
        Log.d("AdErrorCallback", "$status $message")
        if (status != -1) AdListCallback(PreferenceUtils(context)).invoke(listOf())
    }
}

/** Stores the user's course category ads and puts them in use at once. */
class CategoryAdListCallback(private val sp: PreferenceUtils) : (List<AdModel>) -> Unit {
    override fun invoke(list: List<AdModel>) {
        sp.categoryAds = Network.modelListToJson(list, AdModel::class.java)
        AdsUtil.parseAdsDatas()
    }
}

/** Keeps the stored course category ads. */
class CategoryAdErrorCallback : (Int, String) -> Unit {
    override fun invoke(status: Int, message: String) {
        Log.d("CategoryAdErrorCallback", "$status $message")
    }
}
