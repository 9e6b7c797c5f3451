package com.ixdalio.rx.network.questionbank

/**
 * Hot search words and the user's own search history.
 */
data class SearchListModel(
    val hotList: List<String> = ArrayList(),
    val historyList: List<String> = ArrayList()
)
