package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonClass

/**
 * How many favourite questions one question type holds (FavorListModel.countList).
 */
@JsonClass(generateAdapter = true)
data class CountListModel(
    val count: Int = 0,
    val type: QuestionType = QuestionType.All
)
