package com.ixdalio.rx.network.home

import com.google.gson.annotations.SerializedName

/**
 * A global search result (a course or a topic) or, with typeTitle "搜索历史", a remembered search
 * word in title. searchId is the position in the stored history.
 */
class SearchEntity {
    @SerializedName("id") var id: String = ""
    @SerializedName("title") var title: String = ""
    @SerializedName("image") var image: String = ""
    @SerializedName("price") var price: Double = 0.0
    @SerializedName("testHours") var testHours: Double = 0.0
    @SerializedName("typeTitle") var typeTitle: String = ""
    @SerializedName("searchId") var searchId: Long = 0
}
