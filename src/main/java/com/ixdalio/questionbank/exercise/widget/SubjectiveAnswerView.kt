/*
 * A free-text answer view with three states kept in editStatus. Edit enables the input and wires
 * the action button to save. Modify disables the input and wires the button back to Edit. View
 * disables the input and hides the button. Saving moves to Modify and passes the input text to
 * onAnswerDone. setEditAnswer, setModifyAnswer and setViewAnswer fill the input and then choose a
 * state.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.exercise.setting.ExerciseSetting

class SubjectiveAnswerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsAnswerView(context, attrs, defStyleAttr) {

    /**
     * The lambda reads view when it runs, not when it is created, so it depends on the inflation
     * below having happened.
     */
    override var updateTextSize: (() -> Unit)? = {
        view.findViewById<EditText>(R.id.view_input)?.apply {
            textSize = ExerciseSetting.textSize
        }
    }

    override var onAnswerDone: (String) -> Unit = {}

    /**
     * Inflates the layout with this view as its parent; every later findViewById searches this
     * result.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.view_subjective, this)

    // 编辑状态
    private enum class EditStatus {
        Edit, Modify, View
    }

    /**
     * The initial Edit value does not run the setter. The label text, input state and button
     * wiring stay as inflated until a set*Answer method or a click assigns a status.
     */
    private var editStatus = EditStatus.Edit
        set(value) {
            field = value

            when (value) {
                EditStatus.Edit -> {

                    view.findViewById<TextView>(R.id.view_label).apply {
                        text = "开始作答"
                    }

                    view.findViewById<EditText>(R.id.view_input).apply {
                        isEnabled = true
                    }

                    view.findViewById<TextView>(R.id.view_action).apply {
                        text = "保存"
                        visibility = View.VISIBLE
                        setOnClickListener(onSaveClick)
                    }
                }
                EditStatus.Modify -> {

                    view.findViewById<TextView>(R.id.view_label).apply {
                        text = "我的答案"
                    }

                    view.findViewById<EditText>(R.id.view_input).apply {
                        isEnabled = false
                    }

                    view.findViewById<TextView>(R.id.view_action).apply {
                        text = "修改"
                        visibility = View.VISIBLE
                        setOnClickListener(onModifyClick)
                    }
                }
                EditStatus.View -> {

                    view.findViewById<TextView>(R.id.view_label).apply {
                        text = "我的答案"
                    }

                    view.findViewById<EditText>(R.id.view_input).apply {
                        isEnabled = false
                    }

                    view.findViewById<TextView>(R.id.view_action).apply {
                        visibility = View.GONE
                    }

                }
            }

        }


    /**
     * Switches to Modify before reading the text. Disabling the input leaves its text in place, so
     * the reported answer is what was typed.
     */
    private val onSaveClick = OnClickListener {
        editStatus = EditStatus.Modify

        val answer = view.findViewById<EditText>(R.id.view_input).text.toString()

        onAnswerDone(answer)
    }

    private val onModifyClick = OnClickListener {
        editStatus = EditStatus.Edit
    }


    fun setEditAnswer(userAnswer: String) {

        view.findViewById<EditText>(R.id.view_input).apply {
            setText(userAnswer)
        }
        editStatus = EditStatus.Edit

    }

    fun setModifyAnswer(userAnswer: String) {
        view.findViewById<EditText>(R.id.view_input).apply {
            setText(userAnswer)
        }

        editStatus = EditStatus.Modify
    }

    /**
     * View is the only state that hides the action button, so the answer cannot be edited from
     * this view afterwards.
     */
    fun setViewAnswer(userAnswer: String) {
        view.findViewById<EditText>(R.id.view_input).apply {
            setText(userAnswer)
        }

        editStatus = EditStatus.View
    }

}
