package com.ixdalio.rx.network.questionbank

/**
 * The evaluation report of a subject: score (0-100), rates as text, time spent and study days.
 */
data class ReportModel(
    val score: Int = 0,
    val beatRate: String = "0",
    val answeredCount: Int = 0,
    val rightRate: String = "0%",
    val time: String = "",
    val days: Int = 0,
    val suggest: String = ""
)
