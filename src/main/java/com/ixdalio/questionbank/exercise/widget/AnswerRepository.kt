package com.ixdalio.questionbank.exercise.widget

import com.ixdalio.rx.network.questionbank.QuestionModel

/**
 * Stores what the user answered on the question itself, marking it answered and modified so the
 * exercise screen sends it with the next batch of answers.
 */
object AnswerRepository {

    fun onSingleOptionQuestionAnswerDone(questionModel: QuestionModel, code: String) {
        questionModel.userAnswerWrapper.modifyUserAnswer(code)
    }

    /** codes are the chosen option codes in order, e.g. "AC"; they are kept as "A,C". */
    fun onMultipleOptionQuestionAnswerDone(questionModel: QuestionModel, codes: String) {
        questionModel.userAnswerWrapper.modifyUserAnswer(codes.filter { it != ',' }.toList().joinToString(","))
    }

    fun onSubjectiveQuestionAnswerDone(questionModel: QuestionModel, answer: String) {
        questionModel.userAnswerWrapper.modifyUserAnswer(answer)
    }
}
