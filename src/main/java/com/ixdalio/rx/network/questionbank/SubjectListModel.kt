package com.ixdalio.rx.network.questionbank

import java.io.Serializable

/**
 * A subject (also a feedback type: id and name).
 */
data class SubjectListModel(val id: String = "", val name: String = "") : Serializable
