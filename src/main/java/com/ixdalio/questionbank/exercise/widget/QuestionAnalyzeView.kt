/*
 * Shows a question's analysis text and images, and keeps the analysis text size in step with
 * ExerciseSetting through a registered listener.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.exercise.setting.ExerciseSetting
import com.ixdalio.rx.network.questionbank.QuestionModel

class QuestionAnalyzeView @JvmOverloads constructor(context:Context, attrs: AttributeSet?= null, defStyle:Int = 0,) :
    FrameLayout(context,attrs,defStyle) {

    private val view =LayoutInflater.from(context).inflate(R.layout.view_question_analyze,this)
    private var updateTextSize:(()->Unit)?=null
    init {
        // The listener is registered before updateTextSize is assigned and reaches the lambda
        // through the nullable field. No initial size is applied here, so the size changes only
        // when the setting fires.
        ExerciseSetting.addTextSizeChangedListener {
            updateTextSize?.invoke()
        }
        updateTextSize={
            view.findViewById<TextView>(R.id.view_analyze)?.textSize=ExerciseSetting.textSize
        }
    }
    /**
     * Takes the text from analyze.contentText and passes analyze.imageList to the
     * QuestionImageView in the layout.
     */
    fun showAnalyze(questionModel: QuestionModel){
        view.findViewById<TextView>(R.id.view_analyze).text=questionModel.analyze.contentText
        view.findViewById<QuestionImageView>(R.id.view_image).setImageList(questionModel.analyze.imageList)
    }

}
