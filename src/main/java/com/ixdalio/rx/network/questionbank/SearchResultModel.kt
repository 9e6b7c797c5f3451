package com.ixdalio.rx.network.questionbank

/**
 * A category with its subjects that match a search word.
 */
data class SearchResultModel(
    val id: String = "",
    val name: String = "",
    val list: List<SubjectListModel> = ArrayList()
)
