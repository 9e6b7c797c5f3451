package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonClass

/**
 * One option of a choice question: its code ("A", "B", ...), its text and its images.
 */
@JsonClass(generateAdapter = true)
data class ChoiceModel(
    val code: String = "",
    val htmlContent: String = "",
    val content: String = "",
    val imageList: List<String>? = ArrayList()
)
