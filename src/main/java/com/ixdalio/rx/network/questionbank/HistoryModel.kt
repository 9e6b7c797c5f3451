package com.ixdalio.rx.network.questionbank

/**
 * One exam record: id is the record, examinationId its paper.
 */
data class HistoryModel(
    val id: String = "",
    val examinationId: String = "",
    val name: String = "",
    val time: String = "",
    val count: Int = 0,
    val type: PaperType = PaperType.All,
    val status: PaperStatus = PaperStatus.None
)
