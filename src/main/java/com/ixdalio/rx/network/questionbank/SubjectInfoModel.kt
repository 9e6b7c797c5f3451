/*
 * Holds a subject's question types and sections, and both fall back to empty lists when absent
 * from JSON.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubjectInfoModel(
    /**
     * 题目类型
     */
    @Json(name = "typeList") val typeList: List<QuestionType> = ArrayList(),

    /**
     * 题目信息
     */
    @Json(name = "list") val list: List<SectionModel> = ArrayList()
)
