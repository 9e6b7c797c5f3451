package com.ixdalio.rx.network.questionbank

/**
 * A chapter, or a section of one (list holds a chapter's sections). numberInfo is the text of its
 * progress, e.g. "2/5".
 */
data class SectionModel(
    val id: String = "",
    val name: String = "",
    val numberInfo: String = "",
    val isEmphasis: Boolean = false,
    val status: PaperStatus = PaperStatus.None,
    val list: List<SectionModel> = ArrayList()
)
