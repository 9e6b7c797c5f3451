/*
 * Response whose JSON data array of strings becomes list, defaulting to an empty list.
 */
package com.ixdalio.rx.network.course

import com.ixdalio.rx.network.BaseResp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstitutionListResp(@Json(name = "data")val list: List<String> = mutableListOf()) : BaseResp()
