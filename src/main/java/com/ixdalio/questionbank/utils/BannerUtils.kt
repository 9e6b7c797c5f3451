/*
 * Fetches ads for a banner location and copies them into a list the caller owns and into a
 * CardViewPager. If the request fails, the banner is hidden instead. The request key is the
 * location's value string followed by the category id.
 */
package com.ixdalio.questionbank.utils

import android.text.TextUtils
import android.util.Log
import android.view.View

import com.ixdalio.questionbank.view.CardViewPager
import com.ixdalio.rx.network.ad.AdModel
import com.ixdalio.rx.network.ad.ApiAd

/**
 * @suppress
 */
object BannerUtils {

    enum class AdLocation(val value: String) {
        Category("42"), QbHome("45|"), QbEvaluation("44|"), QbWrong("43|")
    }

    fun getAdsData(
        location: AdLocation,
        categoryId: String,
        subjectId: String,
        ads: ArrayList<AdModel>,
        banner: CardViewPager?
    ) {
        // Only the Category location may go on with an empty category id. For any other location
        // the call returns without a request, leaving ads and banner untouched.
        if (location != AdLocation.Category && TextUtils.isEmpty(categoryId)) {
            return
        }
        Log.d("adData--",categoryId)
        val key = location.value + categoryId
        ApiAd.getAds(key, subjectId, { list ->
            ads.clear()
            ads.addAll(list)
            banner?.setDataList(ads, location)
        }, { _, _ ->
            banner?.visibility = View.GONE
        })
    }
}
