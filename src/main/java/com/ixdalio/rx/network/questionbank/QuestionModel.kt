/*
 * Holds one question as Moshi reads it through a generated adapter; every constructor parameter
 * has a default, so absent keys fall back to it. The underscore-prefixed properties hold the raw,
 * nullable values. The two inner classes, UserAnswer and QuestionScore, read and write those raw
 * properties and turn nulls into defaults. One of each is created per instance, so every change
 * made through a wrapper lands on the outer object.
 */
package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionModel constructor(
    @Json(name = "id") val questionId: String = "",
    @Json(name = "chapterId") val sectionId: String? = "",
    @Json(name = "htmlContent") val htmlContent: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "images") val imageList: List<String>? = ArrayList(),
    @Json(name = "type") val type: QuestionType = QuestionType.All,
    @Json(name = "userAnswer") var _userAnswerOld: String? = "",
    @Json(name = "isFavor") var isFavor: Boolean = false,
    @Json(name = "score") val _score: Double? = 0.0,
    @Json(name = "userScore") var _userScore: Double? = 0.0,
    @Json(name = "choices") val choices: List<ChoiceModel> = ArrayList(),
    @Json(name = "answer") val answer: String = "",
    @Json(name = "status") var _status: AnswerStatue? = AnswerStatue.None,
    @Json(name = "analyze") val analyze: AnalyzeModel = AnalyzeModel(),
    @Json(name = "statistic") val statistic: StatisticModel = StatisticModel()
) {

    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode, toString
     * and copy.
     */
    var isReadAnalyze: Boolean = false

    var questionNumber: Int = -1

    inner class UserAnswer {

        var showAnswer: String
            get() = when (this@QuestionModel.type) {
                QuestionType.Multiple -> {

                    // A null raw answer gives "". A value that already contains a comma is
                    // returned unchanged. Otherwise whitespace is removed and the remaining
                    // characters are joined with commas, so "A C" becomes "AC" and then "A,C".
                    this@QuestionModel._userAnswerOld?.run {
                        if (this.contains(',')) {
                            this
                        } else {
                            // Separate every character with a comma, dropping whitespace characters
                            val chars = ArrayList<Char>()
                            val letters = this.filter { !it.isWhitespace() }
                            val last = letters.length - 1
                            for (i in 0..last) {
                                val c = letters.getOrElse(i) { ' ' }
                                if (!c.isWhitespace()) {
                                    chars.add(c)
                                }
                                if (i != last) {
                                    chars.add(',')
                                }
                            }
                            String(chars.toCharArray())
                        }
                    } ?: ""

                }
                else -> "${this@QuestionModel._userAnswerOld ?: ""}"
            }
            /**
             * The raw text is stored as given; the comma formatting happens only on read.
             */
            private set(value) {
                this@QuestionModel._userAnswerOld = value
            }

        /**
         * This is the only place that sets isAnswerModify to true, and it also marks the status as
         * Answered.
         */
        fun modifyUserAnswer(answer: String) {
            this.showAnswer = answer
            this.isAnswerModify = true
            this@QuestionModel._status = AnswerStatue.Answered
        }

        var isAnswerModify: Boolean = false
            private set

        var isViewed: Boolean = false

        var answerStatus: AnswerStatue
            get() = this@QuestionModel._status ?: AnswerStatue.None
            set(value) {
                this@QuestionModel._status = value
            }

        /**
         * The comparison is exact. For a Multiple question the raw "AC" is shown as "A,C", so it
         * matches only when answer is stored as "A,C".
         */
        fun isAnswerRight() = showAnswer == this@QuestionModel.answer


    }

    inner class QuestionScore {

        val score: Double
            get() = this@QuestionModel._score ?: 0.0

        var userScore: Double
            get() = this@QuestionModel._userScore ?: 0.0
            set(value) {
                this@QuestionModel._userScore = value
            }

        var isUserScoreSaved = false

        /**
         * The range includes both ends. When _score is null the score reads as 0.0, so only a
         * userScore of 0.0 counts as valid.
         */
        fun isUserScoreValid() = userScore in 0.0..score
    }

    val userAnswerWrapper: UserAnswer = UserAnswer()

    val questionScore = QuestionScore()


}
