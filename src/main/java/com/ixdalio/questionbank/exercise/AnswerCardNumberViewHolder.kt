/*
 * Holds one question number cell and reports each tap to the callback given when the holder was
 * created.
 */
package com.ixdalio.questionbank.exercise

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R

internal class AnswerCardNumberViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.item_answer_card_question_number, parent, false)
) {
    /** 数字 **/
    internal val numberView: TextView = itemView.findViewById(R.id.item_question_number)

    init {
        numberView.setOnClickListener {
            // The position is read when the tap happens, so it matches the current binding; it is
            // RecyclerView.NO_POSITION when the holder is not bound.
            onItemClick(adapterPosition)
        }
    }

}
