/*
 * Holds the views of one question type group row inflated from item_answer_card_question_group;
 * AnswerCardGroupAdapter finds them once here, then fills the text and both inner grids on each
 * bind.
 */
package com.ixdalio.questionbank.exercise

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R

internal class AnswerCardGroupViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.item_answer_card_question_group, parent, false)
) {

    /** 题目分类 */
    internal val typeView: TextView = itemView.findViewById(R.id.item_question_type)

    /** 题目分类的题目数量 */
    internal val countView: TextView = itemView.findViewById(R.id.item_question_count)

    /** 题号列表 */
    internal val numberListView: RecyclerView = itemView.findViewById(R.id.item_question_number_list)

    /** 状态列表 */
    internal val statusListView: RecyclerView = itemView.findViewById(R.id.item_question_status_list)

}
