/*
 * Shows the correct answer and the user's answer for objective questions, colouring the user's
 * answer green or red. As a side effect of rendering, it writes the resulting AnswerStatue back
 * into userAnswerWrapper.answerStatus. Subjective questions are skipped, so the view is left
 * untouched.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixdalio.questionbank.R
import com.ixdalio.rx.network.questionbank.AnswerStatue
import com.ixdalio.rx.network.questionbank.QuestionModel
import com.ixdalio.rx.network.questionbank.QuestionType

class QuestionAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    private val view =
        LayoutInflater.from(context).inflate(R.layout.view_question_answer, this, true)

    fun showAnswer(questionModel: QuestionModel) {
        // Returning early keeps whatever the view showed before, and answerStatus is not set for
        // subjective questions.
        if(questionModel.type==QuestionType.Subjective){
            return
        }
        view.findViewById<TextView>(R.id.view_right_answer).text = "正确答案 ${questionModel.answer}"
        val userAnswer = questionModel.userAnswerWrapper.showAnswer
        view.findViewById<TextView>(R.id.view_user_answer).apply {
            // Text colour is set only for a non-blank answer, so a blank answer keeps whatever
            // colour the view last had.
            text = if (userAnswer.isBlank()) {
                "本题未作答"
            } else {
                setTextColor(
                    if (questionModel.userAnswerWrapper.isAnswerRight()) {
                        Color.GREEN
                    } else {
                        Color.RED
                    }
                )
                "你的答案 $userAnswer"
            }
        }
        // Status is decided in order: a blank answer means Unanswered and hides the label;
        // otherwise isAnswerRight chooses between Right and Wrong, and the label is shown.
        view.findViewById<TextView>(R.id.view_answer_label).apply {
            text = if (questionModel.userAnswerWrapper.showAnswer.isBlank()) {
                questionModel.userAnswerWrapper.answerStatus=AnswerStatue.Unanswered
                visibility = View.GONE
                ""
            } else if (questionModel.userAnswerWrapper.isAnswerRight()) {
                questionModel.userAnswerWrapper.answerStatus=AnswerStatue.Right
                visibility = View.VISIBLE
                setTextColor(Color.parseColor("#003096"))
                "你的回答正确"
            } else {
                questionModel.userAnswerWrapper.answerStatus=AnswerStatue.Wrong
                visibility = View.VISIBLE
                setTextColor(Color.RED)
                "回答错误"
            }
        }
    }
}
