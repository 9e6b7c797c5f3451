package com.ixdalio.rx.network.questionbank

import com.ixdalio.rx.network.BaseResp

/**
 * The question bank's answer whose "data" has no answer class of its own.
 */
class DataResp<T>(val data: T? = null) : BaseResp()
