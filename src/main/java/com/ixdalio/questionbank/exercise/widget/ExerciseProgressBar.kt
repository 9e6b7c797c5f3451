/*
 * Shows the practice-mode header with the question type and the "current/total" position plus its
 * progress bar. Unlike the exam header, it has no timer and no countdown bar.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ixdalio.questionbank.R
import com.ixdalio.rx.network.questionbank.QuestionType

class ExerciseProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    private val view = LayoutInflater.from(context).inflate(R.layout.view_exercise_progress_bar, this)

    fun setQuestionType(type: QuestionType) {
        view.findViewById<TextView>(R.id.view_question_type)?.text = type.description
    }

    fun setQuestionNumber(currentNumber: Int, totalNumber: Int) {
        view.findViewById<TextView>(R.id.view_question_number)?.text = "$currentNumber/$totalNumber"
        view.findViewById<ProgressBar>(R.id.view_progress)?.apply {
            // max comes first because ProgressBar clamps progress to the current max. Going from
            // 5/5 to 7/10 in the reverse order would clamp 7 to 5 and show 5/10.
            max = totalNumber
            progress = currentNumber
        }
    }
}
