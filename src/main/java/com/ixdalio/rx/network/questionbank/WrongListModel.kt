package com.ixdalio.rx.network.questionbank

/**
 * The wrong-question book's counts: all (count, historyNumber), new this week (newWrongNumber) and
 * by type, all and this week's.
 */
data class WrongListModel(
    val count: Int = 0,
    val newWrongNumber: Int = 0,
    val historyNumber: Int = 0,
    val single: Int = 0,
    val multiple: Int = 0,
    val judgeWrongNumber: Int = 0,
    val weekSingle: Int = 0,
    val weekMultiple: Int = 0,
    val judgeNewWrongNumber: Int = 0
)
