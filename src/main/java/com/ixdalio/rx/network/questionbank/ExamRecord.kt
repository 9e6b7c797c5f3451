/*
 * Holds the result of one exam attempt as decoded by Moshi, with the @Json annotations mapping the
 * JSON keys to shorter property names.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * generateAdapter asks Moshi codegen for an adapter, and because every property has a default, a
 * missing key becomes an empty string or zero. Serializable allows the whole record to be passed
 * as serialized data.
 */
@JsonClass(generateAdapter = true)
data class ExamRecord(
  /**
   * 考试开始时间
   */
  @Json(name = "examBeginTime")
  val beginTime: String = "",
  /**
   * 考试结束时间
   */
  @Json(name = "examEndTime")
  val endTime: String = "",
  /**
   * 试卷ID
   */
  @Json(name = "examPaperId")
  val paperId: String = "",
  @Json(name = "id")
  val id: String = "",
  /**
   * 是否通过
   */
  @Json(name = "isPassed")
  val isPassed: Int = 0,
  /**
   * 正确题数
   */
  @Json(name = "rightNumbers")
  val rightNumbers: Int = 0,
  /**
   * 分数
   */
  @Json(name = "score")
  val score: Double = 0.0,
  /**
   * 总题数
   */
  @Json(name = "totalQuestionNumbers")
  val totalQuestionNumbers: Int = 0,
  /**
   * 错误题数
   */
  @Json(name = "wrongNumber")
  val wrongNumber: Int = 0
) : Serializable
