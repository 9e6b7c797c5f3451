/*
 * Caches the subject list and the user's subject as JSON in the API SharedPreferences: each setter
 * overload serializes with Gson, each getter parses it back, returning an empty list or null when
 * preferences are unavailable or the key is blank.
 */
package com.ixdalio.rx.network.questionbank

import com.ixdalio.rx.network.Network
import com.google.gson.Gson

/**
 * 科目相关缓存
 */
object ApiSubjectCache {
    private const val API_SUBJECT_LIST = "API_SUBJECT_LIST"
    private const val API_USER_SUBJECT = "API_USER_SUBJECT"

    fun subjectList(): List<SubjectListModel> {
        return Network.networkConfig.sharedPreferencesForApi()?.let {
            val json = it.getString(API_SUBJECT_LIST, "") ?: ""
            // Blank covers both a missing key and an empty stored string, so parsing is skipped.
            if (json.isBlank()) {
                ArrayList()
            } else Network.jsonToModelList(
                json,
                SubjectListModel::class.java
            )
        } ?: ArrayList()
    }

    fun subjectList(list: List<SubjectListModel>) {
        Network.networkConfig.sharedPreferencesForApi()?.let {
            val json = Gson().toJson(list) ?: ""
            // apply() commits asynchronously, yet a following read on the same preferences already
            // sees the new value.
            it.edit().putString(API_SUBJECT_LIST, json).apply()
        }
    }

    fun userSubject(): UserSubjectModel? {
        return Network.networkConfig.sharedPreferencesForApi()?.let {
            val json = it.getString(API_USER_SUBJECT, "") ?: ""
            if (json.isBlank()) {
                null
            } else Network.jsonToModel(
                json,
                UserSubjectModel::class.java
            )
        } ?: null
    }

    fun userSubject(model: UserSubjectModel) {
        Network.networkConfig.sharedPreferencesForApi()?.let {
            val json = Gson().toJson(model) ?: ""
            it.edit().putString(API_USER_SUBJECT, json).apply()
        }
    }
}
