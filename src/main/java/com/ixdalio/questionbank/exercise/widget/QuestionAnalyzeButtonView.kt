/*
 * Wraps the inflated analyze-button layout. onButtonClick attaches a listener to the view_action
 * text, so a tap runs the caller's callback and then hides this whole view.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixdalio.questionbank.R

class QuestionAnalyzeButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,) :
    FrameLayout(context, attrs, defStyle) {

    private val view=LayoutInflater.from(context).inflate(R.layout.view_question_analyze_button,this)

    /**
     * setOnClickListener replaces any earlier listener, so only the latest callback runs.
     */
    fun onButtonClick(listener:()->Unit){
        view.findViewById<TextView>(R.id.view_action).setOnClickListener{
            listener()
            visibility= View.GONE
        }

    }
}
