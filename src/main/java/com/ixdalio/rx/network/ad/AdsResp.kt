package com.ixdalio.rx.network.ad

import com.ixdalio.rx.network.BaseResp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of ApiAd.getAds: the ads under "data", empty when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class AdsResp(@Json(name = "data") val ads: List<AdModel> = listOf()) : BaseResp()
