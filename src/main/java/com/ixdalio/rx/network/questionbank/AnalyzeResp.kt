package com.ixdalio.rx.network.questionbank

import com.ixdalio.rx.network.BaseResp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The questions ("data") of an analysis.
 */
@JsonClass(generateAdapter = true)
class AnalyzeResp(@Json(name = "data") val questionList: List<QuestionModel>? = null) : BaseResp()
