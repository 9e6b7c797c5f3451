package com.ixdalio.rx.network.questionbank

import com.ixdalio.rx.network.BaseResp
import com.squareup.moshi.JsonClass

/**
 * A page of questions ("data") of a chapter, favourites, wrong-book or exam paper.
 */
@JsonClass(generateAdapter = true)
class PaperInfoResp(val paperInfo: PaperInfoModel? = null) : BaseResp()
