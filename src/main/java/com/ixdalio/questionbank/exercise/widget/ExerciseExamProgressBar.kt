/*
 * Shows the exam-mode header: the question type, the "current/total" position with its progress
 * bar, and a countdown bar next to a TimerTextView. The layout is inflated into this view once,
 * and children are looked up by id on each call. hideTimer turns off the timer's countdownGo flag
 * and hides both timer parts.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ixdalio.questionbank.R
import com.ixdalio.rx.network.questionbank.QuestionType

class ExerciseExamProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    /**
     * With a non-null root, inflate attaches the layout and returns the root, so view is this
     * FrameLayout itself.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.view_exercise_exam_progress_bar, this)

    val timer: TimerTextView
        get() = view.findViewById(R.id.view_timer)

    fun setQuestionType(type: QuestionType) {
        view.findViewById<TextView>(R.id.view_question_type)?.text = type.description
    }

    fun setQuestionNumber(currentNumber: Int, totalNumber: Int) {
        // For question 3 of 20, the label reads "3/20" and the bar gets max 20 and progress 3.
        view.findViewById<TextView>(R.id.view_question_number)?.text = "$currentNumber/$totalNumber"
        view.findViewById<ProgressBar>(R.id.view_progress)?.apply {
            // max is set before progress because ProgressBar clamps progress to the current max.
            max = totalNumber
            progress = currentNumber
        }
    }

    fun setCountDownProgress(current: Int, total: Int) {
        view.findViewById<ProgressBar>(R.id.view_count_down_progress)?.apply {
            max = total
            progress = current
        }
    }

    fun hideTimer() {
        // countdownGo is set false before the timer is hidden, not just hidden.
        view.findViewById<TimerTextView>(R.id.view_timer)?.countdownGo = false
        view.findViewById<TimerTextView>(R.id.view_timer)?.visibility = View.GONE
        view.findViewById<ProgressBar>(R.id.view_count_down_progress)?.visibility = View.GONE
    }
}
