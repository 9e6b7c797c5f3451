/*
 * Holds a start and end date, read from JSON keys startTime and endTime.
 */
package com.ixdalio.rx.network.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class DateRange(
    @Json(name = "startTime") val startDate: Date,
    @Json(name = "endTime") val endDate: Date
)
