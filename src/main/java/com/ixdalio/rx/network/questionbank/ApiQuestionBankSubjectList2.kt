package com.ixdalio.rx.network.questionbank

/**
 * 默认的错误回调，忽略错误码和错误信息
 */
internal object ApiQuestionBankSubjectList2 : (Int, String) -> Unit {

    /**
     * Does nothing, so any error code and message are dropped.
     */
    override fun invoke(code: Int, errorMessage: String) {
    }
}
