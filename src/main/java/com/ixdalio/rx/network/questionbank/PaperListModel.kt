/*
 * Describes one paper in a list for Moshi, mapping the JSON keys named in @Json onto properties,
 * several of them renamed, such as examId to id and totalQuestionNumbers to count. Every property
 * has a default, so missing keys yield empty strings, PaperStatus.None or a new empty mutable
 * list. Count and duration are kept as strings.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Because records is a MutableList, copy() shares the same list instance between the copies.
 */
@JsonClass(generateAdapter = true)
data class PaperListModel(
    @Json(name = "courseId")
    val courseId: String = "",
    @Json(name = "courseLogoUrl")
    val courseLogoUrl: String = "",
    @Json(name = "courseName")
    val courseName: String = "",
    @Json(name = "examId")
    val id: String = "",
    @Json(name = "examName")
    val name: String = "",
    @Json(name = "lastExamRecordId")
    val lastExamRecordId: String = "",
    @Json(name = "totalQuestionNumbers")
    val count: String = "",
    @Json(name = "examDuration")
    val duration: String = "",
    @Json(name = "userExamStatus")
    val status: PaperStatus = PaperStatus.None,
    @Json(name = "examRecords")
    val records: MutableList<ExamRecord> = mutableListOf()
) : Serializable
