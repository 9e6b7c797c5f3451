package com.ixdalio.rx.network.questionbank

/**
 * The report of one submitted exam record, its questions grouped by type.
 */
data class PaperReportModel(
    val name: String = "",
    val score: Double = 0.0,
    val totalScore: Double = 0.0,
    val answerDuration: String = "",
    val duration: String = "",
    val rightRate: String = "0%",
    val beatRate: String = "0",
    val ranking: Int = 0,
    val answerCount: Int = 0,
    val list: List<QuestionListModel> = ArrayList()
)
