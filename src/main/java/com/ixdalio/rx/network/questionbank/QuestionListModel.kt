package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonClass

/**
 * One question type's group of a paper report.
 */
@JsonClass(generateAdapter = true)
data class QuestionListModel(
    val type: QuestionType = QuestionType.All,
    val totalNumbers: Int = 0,
    val questions: List<QuestionModel> = ArrayList()
)
