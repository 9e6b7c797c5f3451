/*
 * Implements the multiple-choice answer view: an option view passed to setItemClick gets a click
 * listener that toggles that option's code in an accumulated answer string, restyles the code
 * label, and reports the whole string through onAnswerDone. The answer string belongs to this view
 * and starts empty.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.ixdalio.questionbank.R

class MultipleAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbsChoiceAnswerView(context, attrs, defStyle) {

    override var onAnswerDone: (String) -> Unit={}

    private var userAnswer:String=""
    override fun setItemClick(itemView:View) {
        itemView.setOnClickListener {

            val answer=it.findViewById<TextView>(R.id.view_item_code).text.toString()
            // Selection is detected by substring match: with single-letter codes, "AC" contains
            // "C", so a second click on C deselects it and turns "AC" into "A".
            if(userAnswer.contains(answer)){
                it.findViewById<TextView>(R.id.view_item_code).setBackgroundResource(R.drawable.bg_exercise_choice_item_sign)
                it.findViewById<TextView>(R.id.view_item_code).setTextColor(Color.BLACK)

                userAnswer=userAnswer.replace(answer,"")
            }else{
                it.findViewById<TextView>(R.id.view_item_code).setBackgroundResource(R.drawable.bg_exercise_choice_item_sign_selected)
                it.findViewById<TextView>(R.id.view_item_code).setTextColor(Color.WHITE)

                userAnswer+=answer
                // keep the selected option codes in sorted order
                if(userAnswer.length>1){
                    // For example, clicking C then A builds "CA", which sorts to "AC", so the
                    // reported answer does not depend on click order.
                    val c=userAnswer.toCharArray()
                    c.sort()
                    userAnswer=String(c)
                }
            }
            // Runs after both selecting and deselecting, so an empty string is reported once every
            // option is cleared.
            onAnswerDone(userAnswer)




        }

    }


}
