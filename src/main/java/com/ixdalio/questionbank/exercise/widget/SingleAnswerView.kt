/*
 * A single-choice answer view: clicking an item clears the status of every item, marks the clicked
 * one selected and reports its code text through onAnswerDone.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.ixdalio.questionbank.R

// 单选
class SingleAnswerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsChoiceAnswerView(context, attrs, defStyleAttr) {

    override var onAnswerDone: (String) -> Unit = {}

    override fun setItemClick(itemView: View) {

        itemView.setOnClickListener {

            itemViewList.forEach { v ->
                updateItemStatus(v, ItemChoiceStatus.Normal)
            }

            updateItemStatus(it, ItemChoiceStatus.Selected)

            // The reported answer is the text of the item's view_item_code child.
            val answersStr = it.findViewById<TextView>(R.id.view_item_code).text.toString()

            onAnswerDone(answersStr)
        }
    }
}
