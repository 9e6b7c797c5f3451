/*
 * Holds one page of an exam paper as received from JSON, with every constructor field nullable.
 * The getters and the two inner objects turn nulls into fixed fallbacks and read the constructor
 * values on every call.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaperInfoModel(
    @Json(name = "recordId") val _recordId: String? = "",
    @Json(name = "totalSize") val _totalSize: Int? = 0,
    @Json(name = "pageOffset") val _pageOffset: Int? = 0,
    @Json(name = "lastQuestionId") val _lastQuestionId: String? = "",
    @Json(name = "lastQuestionNo") val _lastQuestionNumber: String? = "1",
    @Json(name = "duration") val _examDuration: Int? = 0,
    @Json(name = "remainingTime") val _examRemainingTime: Int? = 0,
    @Json(name = "list") val _list: List<QuestionModel>? = ArrayList()
) {
    val totalSize: Int get() = _totalSize ?: 0
    val pageOffset: Int get() = _pageOffset ?: 0
    val questionList: List<QuestionModel> get() = _list ?: ArrayList()
    val lastQuestion = LastQuestion()
    val examInfo = ExamInfo()

    inner class ExamInfo {
        val recordId get() = _recordId ?: ""
        // Scales the received duration by 60, so 5 gives 300; examRemainingTime is returned
        // unscaled.
        val examDuration get() = (_examDuration ?: 0) * 60
        val examRemainingTime get() = _examRemainingTime ?: 0
    }

    inner class LastQuestion {
        val questionId get() = _lastQuestionId ?: ""
        /**
         * A non-numeric lastQuestionNo makes toInt throw NumberFormatException, while a null one
         * yields 1.
         */
        val questionNumber get() = (_lastQuestionNumber ?: "1").toInt()
    }
}
