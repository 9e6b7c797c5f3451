/*
 * Builds a vertical list of choice rows from ChoiceModel items and colors each row's code badge by
 * status. setChoiceList has to run before the show methods, since they walk only the rows in
 * itemViewList. Subclasses decide tap behavior in setItemClick. Answers are strings checked
 * against each row's code text with contains, so "AC" marks both A and C.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.exercise.setting.ExerciseSetting
import com.ixdalio.rx.network.questionbank.ChoiceModel

abstract class AbsChoiceAnswerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AbsAnswerView(context, attrs, defStyleAttr) {
    /**
     * Applies the stored size to each row's content text. Rows without a content view are skipped.
     */
    override var updateTextSize: (() -> Unit)? = {
        itemViewList.forEach {
            val tvContent = it.findViewById<TextView>(R.id.view_item_content) ?: return@forEach
            tvContent.setTextSize(ExerciseSetting.textSize)
        }
    }
    protected val itemViewList = ArrayList<View>()

    /**
     * Clearing the click listeners locks the choices. Example: with answer "AC" and userAnswer
     * "AB", A becomes Right, B Wrong, C RightUncheck and D Normal.
     */
    fun showRightAnswer(answer: String, userAnswer: String) {
        itemViewList.forEach{
            it.setOnClickListener(null)

            val itemCode = it.findViewById<TextView>(R.id.view_item_code).text.toString()
            val itemStatus = if (answer.contains(itemCode)) {
                if (userAnswer.contains(itemCode)) {
                    ItemChoiceStatus.Right
                } else {
                    ItemChoiceStatus.RightUncheck
                }
            } else {
                if (userAnswer.contains(itemCode)) {
                    ItemChoiceStatus.Wrong
                } else {
                    ItemChoiceStatus.Normal
                }
            }

            updateItemStatus(it, itemStatus)
        }
    }

    /**
     * Unlike the other two show methods, this keeps the click listeners, so the user can still
     * change the choice.
     */
    fun showUserAnswer(userAnswer: String) {
        itemViewList.forEach {
            val itemCode = it.findViewById<TextView>(R.id.view_item_code).text.toString()
            updateItemStatus(it, if (userAnswer.contains(itemCode)) ItemChoiceStatus.Selected else ItemChoiceStatus.Normal)
        }
    }

    /**
     * Marks the rows the same way as showUserAnswer but locks them, so a past answer can be viewed
     * without being edited.
     */
    fun showDisplayUserAnswer(userAnswer: String) {
        itemViewList.forEach {
            it.setOnClickListener(null)
            val itemCode = it.findViewById<TextView>(R.id.view_item_code).text.toString()
            updateItemStatus(it, if (userAnswer.contains(itemCode)) ItemChoiceStatus.Selected else ItemChoiceStatus.Normal)
        }
    }

    fun setChoiceList(list: List<ChoiceModel>) {
        // Clearing both the list and the child views makes a second call replace the rows instead
        // of adding to them.
        itemViewList.clear()
        removeAllViews()
        orientation = LinearLayout.VERTICAL

        list.forEach { choiceModel ->
            val itemView = (View.inflate(context, R.layout.view_item_choice, null))

            val tvCode = itemView.findViewById<TextView>(R.id.view_item_code)
            tvCode.text = choiceModel.code
            updateItemStatus(itemView, ItemChoiceStatus.Normal)

            itemView.findViewById<TextView>(R.id.view_item_content).text = choiceModel.content
            val qiv = itemView.findViewById<QuestionImageView>(R.id.view_image)
            // The image view is hidden when the list is null or empty, or when every entry is
            // blank. For example, [" ", ""] filters to empty and gives GONE.
            if (choiceModel.imageList.isNullOrEmpty()) {
                qiv.visibility = View.GONE
            } else {
                val imageList = choiceModel.imageList?.filter { it.isNotBlank() }
                // This check is true for both a null list and an empty one.
                if (imageList?.isEmpty() != false) {
                    qiv.visibility = View.GONE
                } else
                {
                    qiv.setImageList(imageList)
                    qiv.visibility = View.VISIBLE
                }
            }

            // setItemClick runs before the row is added to itemViewList or attached to this
            // layout.
            setItemClick(itemView)
            itemViewList.add(itemView)

            addView(itemView)
        }
    }

    /**
     * The drawable follows the status. The code text is black for Normal and RightUncheck and
     * white for every other status.
     */
    protected fun updateItemStatus(itemView: View, status: ItemChoiceStatus) {
        val itemCode = itemView.findViewById<TextView>(R.id.view_item_code)
        when (status) {
            ItemChoiceStatus.Selected -> itemCode.setBackgroundResource(R.drawable.bg_exercise_choice_item_sign_selected)
            ItemChoiceStatus.Right -> itemCode.setBackgroundResource(R.drawable.bg_exercise_choice_item_sign_right)
            ItemChoiceStatus.RightUncheck -> itemCode.setBackgroundResource(R.drawable.bg_exercise_choice_item_sign_right_uncheck)
            ItemChoiceStatus.Wrong -> itemCode.setBackgroundResource(R.drawable.bg_exercise_choice_item_sign_wrong)
            else -> itemCode.setBackgroundResource(R.drawable.bg_exercise_choice_item_sign)
        }
        when (status) {
            ItemChoiceStatus.RightUncheck, ItemChoiceStatus.Normal-> itemCode.setTextColor(Color.BLACK)
            else -> itemCode.setTextColor(Color.WHITE)
        }
    }

    protected enum class ItemChoiceStatus {
        Normal, Selected, Right, RightUncheck, Wrong
    }

    abstract fun setItemClick(itemView: View)
}
