package com.ixdalio.rx.network.ad

import com.squareup.moshi.JsonClass

/**
 * One advert: its picture, where it is shown (location) and what a tap opens (type with
 * businessData). Read by AdModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class AdModel(
    val id: String = "",
    val title: String = "",
    val type: String = "",
    val imageUrl: String = "",
    val location: Int = 0,
    val businessData: String = ""
)
