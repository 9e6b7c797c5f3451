/*
 * Reads and writes a few strings in a private shared-preferences file. Each getter returns an
 * empty string when the key is missing or no context was given. Writes use apply, so they are
 * saved in the background rather than before the call returns.
 */
package com.ixdalio.questionbank.utils

import android.content.Context
import android.content.SharedPreferences

class PreferenceUtil(context: Context?) {

    private val SHARED_PREFERENCE_NAME = "question_bank"
    private var preferences: SharedPreferences? = null
    private val SUBJECTNAME = "subjectName"
    private val LAST_USER = "lastUser"
    private val CATEGORYID = "categoryId"

    init {
        // A null context leaves preferences null. Every save then does nothing and every get
        // returns an empty string.
        preferences = context?.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The key "subjectId" is written inline both here and in saveSubjectID, so the two must stay
     * identical.
     */
    fun getSubjectId() = preferences?.getString("subjectId", "") ?: ""

    /**
     * 存储当前 bankId
     *
     * @param subjectId 学科分类id
     */
    fun saveSubjectID(subjectId: String) {
        preferences?.edit()?.putString("subjectId", subjectId)?.apply()
    }

    fun getCategoryId() = preferences?.getString(CATEGORYID, "") ?: ""

    fun saveCategoryId(categoryId: String) {
        preferences?.edit()?.putString(CATEGORYID, categoryId)?.apply()
    }

    fun getSubjectName() = preferences?.getString(SUBJECTNAME, "") ?: ""

    fun saveSubjectName(subjectName: String) {
        preferences?.edit()?.putString(SUBJECTNAME, subjectName)?.apply()
    }

    fun saveLastUser(lastUser: String) {
        preferences?.edit()?.putString(LAST_USER, lastUser)?.apply()
    }

    fun getLastUser() = preferences?.getString(LAST_USER, "") ?: ""

}
