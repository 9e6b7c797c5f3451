/*
 * Moshi reads the subject categories answer; an absent list reads as empty.
 */
package com.ixdalio.rx.network.questionbank

import com.ixdalio.rx.network.BaseResp
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubjectCategoryResp(val subjectCategory: List<CategoryListModel> = ArrayList()) : BaseResp()
