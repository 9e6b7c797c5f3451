/*
 * Shows site statistics for a question: the answer count with a half-size "次" suffix, the right
 * rate with a half-size percent sign, a semicircular progress bar for that rate and the
 * fallibility text as given.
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

class QuestionStatisticSiteView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val view: View = LayoutInflater.from(context).inflate(R.layout.view_question_statistic_site, this)

    fun showStatistic(questionModel: QuestionModel) {

        val count = questionModel.statistic.count.toString()
        val site = "${count}次"
        val spannableSite = SpannableStringBuilder(site).apply {
            // The span runs from the end of the digits to the end of the text. For "12次" it covers
            // index 2 to 3, so only "次" shrinks.
            setSpan(RelativeSizeSpan(0.5f), count.length, length, SPAN_INCLUSIVE_EXCLUSIVE)
        }
        view.findViewById<TextView>(R.id.view_statistic_answer_count)
                .text = spannableSite

        val rightRate = questionModel.statistic.rightRate
        // Yields (span start, text). "85" has no '%', so it becomes (2, "85%"). "85%" stays (2,
        // "85%"). For "85.5%" the first '%' is at index 4. Any text after the first '%' is also
        // shrunk.
        val indexPercent = rightRate.indexOf('%')
        val rightRatePercent = if (indexPercent == -1) {
            rightRate.length.to("$rightRate%")

        } else {
            indexPercent.to(rightRate)
        }
        val spannableRate = SpannableStringBuilder(rightRatePercent.second).apply {
            setSpan(RelativeSizeSpan(0.5f), rightRatePercent.first, length, SPAN_INCLUSIVE_EXCLUSIVE)
        }
        view.findViewById<TextView>(R.id.view_statistic_right_rate)
                .text = spannableRate

        view.findViewById<SemicircularProgressBar>(R.id.view_statistic_progress).apply {
            progressMax = 100
            // Progress is out of 100 and needs an integer before any '%'. Text such as "85.5%"
            // is truncated, and text that is not a number gives 0.
            progress = rightRate.substringBefore('%').trim().toDoubleOrNull()?.toInt() ?: 0
        }

        // The fallibility text is shown unformatted.
        view.findViewById<TextView>(R.id.view_statistic_error_item)
                .text = questionModel.statistic.fallibility
    }

}
