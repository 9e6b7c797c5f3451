/*
 * Holds a course section's video address, blocked time slots and several integer lists of time
 * points, read from JSON by a Moshi-generated adapter.
 */
package com.ixdalio.rx.network.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With codegen, any key missing from the JSON takes the default given here, so lists start empty,
 * recordVideoDuration starts at 0, and showProgressBar and faceVerifyLimitTime start at 1.
 */
@JsonClass(generateAdapter = true)
data class SectionInfoModel(
    @Json(name = "video")
    val videoUrl: String = "",

    @Json(name = "inValidTimeSlot")
    val notAllowStudyTimes: List<DateRange> = ArrayList(),

    @Json(name = "suspendTimeList")
    val suspendTimeList: List<Int> = ArrayList(),

    @Json(name = "screenRecordDuration")
    val recordVideoDuration: Int = 0,

    @Json(name = "screenRecordTimeList")
    val recordVideoPoints: List<Int> = ArrayList(),

    @Json(name = "showProgressBar")
    val showProgressBar: Int = 1,

    @Json(name = "faceVerifyLimitTime")
    val faceVerifyLimitTime: Int = 1,

    @Json(name = "imageValidTimeList")
    val imageVerifyTimePoints: List<Int> = ArrayList(),

    @Json(name = "takeTimeList")
    val timeList: List<Int> = ArrayList(),

    @Json(name = "questionTimeList")
    val questionTimeList: List<Int> = ArrayList(),
)
