/*
 * A response body whose "data" member holds a SectionInfoModel, defaulting to SectionInfoModel()
 * when absent.
 */
package com.ixdalio.rx.network.course

import com.ixdalio.rx.network.BaseResp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionInfoResp(
    @Json(name = "data")
    val sectionInfo: SectionInfoModel = SectionInfoModel()
) : BaseResp()
