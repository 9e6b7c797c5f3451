/*
 * Holds a list of PaperListModel read from rows and an Int total; if either key is absent it
 * defaults to an empty list or 0.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaperListModelWrapper(
        @Json(name = "rows")
        val rows: List<PaperListModel> = mutableListOf(),
        @Json(name = "total")
        val total: Int = 0
)
