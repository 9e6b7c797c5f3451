package com.ixdalio.rx.network.ad

import com.ixdalio.rx.network.BaseResp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of ApiAd.categoryAd: the ads under "list", empty when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class AdResp(@Json(name = "list") val adList: List<AdModel> = listOf()) : BaseResp()
