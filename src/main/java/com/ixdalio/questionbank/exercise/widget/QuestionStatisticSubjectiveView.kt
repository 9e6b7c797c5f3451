/*
 * Shows a subjective question's answer count and site count, each formatted by showCount with a
 * half-size "次" suffix.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixdalio.questionbank.R
import com.ixdalio.rx.network.questionbank.QuestionModel

class QuestionStatisticSubjectiveView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val view: View = LayoutInflater.from(context).inflate(R.layout.view_question_statistic_subjectve, this)

    /**
     * The parameter view shadows the inflated-root field. The span starts after the digits, so
     * "7次" shrinks index 1 to 2; a negative count such as "-3次" keeps its sign at full size.
     */
    private fun showCount(view: TextView, count: Int) {
        val number = count.toString()
        val content = "${number}次"
        val spannableCount = SpannableStringBuilder(content).apply {
            setSpan(RelativeSizeSpan(0.5f), number.length, length, SPAN_INCLUSIVE_EXCLUSIVE)
        }
        view.text = spannableCount
    }

    /**
     * Both counts come from the same statistic object and fill two fields of the inflated layout.
     */
    fun showStatistic(questionModel: QuestionModel) {
        view.findViewById<TextView>(R.id.view_statistic_answer_count).let {
            showCount(it, questionModel.statistic.answerCount)
        }
        view.findViewById<TextView>(R.id.view_statistic_site_count).let {
            showCount(it, questionModel.statistic.count)
        }

    }

}
