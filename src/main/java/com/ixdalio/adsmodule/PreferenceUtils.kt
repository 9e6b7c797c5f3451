package com.ixdalio.adsmodule

import android.content.Context

/**
 * The ads module's own preferences file: the last fetched ads and course category ads, each kept
 * as a JSON list of AdModel.
 */
class PreferenceUtils(context: Context) {
    private val preferences = context.getSharedPreferences("ads_preferences", Context.MODE_PRIVATE)

    var ads: String
        get() = preferences.getString("ads", "") ?: ""
        set(value) = preferences.edit().putString("ads", value).apply()

    var categoryAds: String
        get() = preferences.getString("category_ads", "") ?: ""
        set(value) = preferences.edit().putString("category_ads", value).apply()
}
