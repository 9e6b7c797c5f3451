package com.ixdalio.rx.network.questionbank

/**
 * The user's chosen subject with the other subjects of its category; id is blank when none is
 * chosen yet.
 */
data class UserSubjectModel(
    val id: String = "",
    val name: String = "",
    val categoryId: String = "",
    val brotherList: List<SubjectListModel> = ArrayList()
)
