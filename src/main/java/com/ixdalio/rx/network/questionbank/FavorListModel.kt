/*
 * Holds a favorites body made of count entries and section entries, each defaulting to an empty
 * list.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavorListModel(
  @Json(name = "countList") val countList: List<CountListModel> = ArrayList(),
  @Json(name = "list") val list: List<SectionModel> = ArrayList(),
)
