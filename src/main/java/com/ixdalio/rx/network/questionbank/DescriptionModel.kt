package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonClass

/**
 * One line of a paper's description: its name and text (layout item_paper_description).
 */
@JsonClass(generateAdapter = true)
data class DescriptionModel(val name: String = "", val desc: String = "")
