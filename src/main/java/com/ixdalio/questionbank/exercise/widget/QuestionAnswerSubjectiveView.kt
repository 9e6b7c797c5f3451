/*
 * Displays the user's answer to a subjective question and, when scoring, lets a grader enter and
 * save a score for it. showAnswer only shows the answer and hides the score layer. showExamScore
 * shows that layer, fills in the total and any saved score, and wires up the input and the save
 * button. A text watcher writes every edit straight into questionModel.questionScore.userScore,
 * and the save button switches the private editStatus between Edit and Modify, whose setter
 * enables or disables the input and relabels the button. Text size follows ExerciseSetting.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.helper.widget.Layer
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.exercise.setting.ExerciseSetting
import com.ixdalio.rx.network.questionbank.QuestionModel

class QuestionAnswerSubjectiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val view =
        LayoutInflater.from(context).inflate(R.layout.view_question_answer_subjective, this, true)
    private var updateTextSize: (() -> Unit)? = null

    init {
        ExerciseSetting.addTextSizeChangedListener {
            updateTextSize?.invoke()
        }
        updateTextSize = {
            view.findViewById<TextView>(R.id.view_user_answer)?.textSize = ExerciseSetting.textSize
        }
        // Applied once here so the initial size matches the setting before any change event
        // arrives.
        updateTextSize?.invoke()
    }

    /**
     * The setter drives the UI: Edit enables the score input and labels the button as save, and
     * Modify locks the input and labels the button as modify.
     */
    private var editStatus: EditStatus = EditStatus.Edit
        set(value) {
            field=value
            when(value){
                EditStatus.Edit -> {
                    view.findViewById<EditText>(R.id.view_score_input).isEnabled=true
                    view.findViewById<TextView>(R.id.view_score_save).text="保 存"
                }
                EditStatus.Modify -> {
                    view.findViewById<EditText>(R.id.view_score_input).isEnabled=false
                    view.findViewById<TextView>(R.id.view_score_save).text="修 改"
                }
            }
        }

    fun showAnswer(questionModel: QuestionModel) {
        var userAnswer = questionModel.userAnswerWrapper.showAnswer
        // A blank answer shows a placeholder instead of an empty field.
        view.findViewById<TextView>(R.id.view_user_answer).text = if (userAnswer.isBlank()) {
            "本提未作答"
        } else {
            userAnswer
        }
        // Outside scoring mode the score entry controls are hidden entirely.
        view.findViewById<Layer>(R.id.view_score_layer).visibility = View.GONE


    }


    fun showExamScore(questionModel: QuestionModel) {
        val userAnswer = questionModel.userAnswerWrapper.showAnswer
        with(view){
            findViewById<TextView>(R.id.view_user_answer).text=userAnswer
            findViewById<Layer>(R.id.view_score_layer).visibility = View.VISIBLE
            // The total is truncated with toInt, so a score of 7.5 shows as 7.
            val content="总分：${questionModel.questionScore.score.toInt()}分"
            findViewById<TextView>(R.id.view_score).text=content
            // Only a previously saved score is restored into the input and locked; otherwise
            // editStatus stays as it is, which is Edit on a fresh view.
            if (questionModel.questionScore.isUserScoreSaved) {
                findViewById<EditText>(R.id.view_score_input).setText(questionModel.questionScore.userScore.toString())
                editStatus=EditStatus.Modify
            }
            findViewById<EditText>(R.id.view_score_input).addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every keystroke overwrites userScore before save is pressed, and empty or
                    // non-numeric text becomes 0.0: "8.5" gives 8.5, and "" gives 0.0.
                    questionModel.questionScore.userScore=s?.toString()?.toDoubleOrNull()?:0.0
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            // In Edit, save checks isUserScoreValid. On success it sets isUserScoreSaved and locks
            // the input; on failure it clears the flag and the input stays editable. In Modify, it
            // only unlocks the input and leaves the saved flag unchanged.
            findViewById<TextView>(R.id.view_score_save).setOnClickListener{
                when(editStatus){
                    EditStatus.Edit -> {
                        if (questionModel.questionScore.isUserScoreValid()) {
                            questionModel.questionScore.isUserScoreSaved = true
                            Toast.makeText(view.context, "分数已保存", Toast.LENGTH_SHORT).show()
                            editStatus = EditStatus.Modify
                        } else {
                            questionModel.questionScore.isUserScoreSaved = false
                            Toast.makeText(view.context, "评分无效，请重新评分", Toast.LENGTH_SHORT).show()
                        }
                    }
                    EditStatus.Modify -> {
                        editStatus= EditStatus.Edit
                    }
                }

            }
        }
    }

    private enum class EditStatus {
        Edit,
        Modify
    }
}
