package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonClass

/**
 * How all users answered a question: rightRate as the server writes it ("85" or "85%"),
 * fallibility the option most often chosen wrongly.
 */
@JsonClass(generateAdapter = true)
data class StatisticModel(
    val answerCount: Int = 0,
    val rightCount: Int = 0,
    val wrongCount: Int = 0,
    val count: Int = 0,
    val rightRate: String = "0",
    val fallibility: String? = ""
)
