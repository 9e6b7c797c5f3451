package com.ixdalio.questionbank.exercise

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R

/** One cell of the answer card: a question number or a status tip, its text colour and background. */
internal class AnswerCardGroupShowInfo(
    val text: String,
    @ColorInt val textColor: Int = Color.BLACK,
    @DrawableRes val background: Int
)

/** The question numbers of one type; a tap hands over the number's position in the list. */
internal class AnswerCardNumberAdapter(
    private val list: List<AnswerCardGroupShowInfo>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<AnswerCardNumberViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AnswerCardNumberViewHolder(LayoutInflater.from(parent.context), parent, onItemClick)

    override fun onBindViewHolder(holder: AnswerCardNumberViewHolder, position: Int) {
        holder.numberView.text = list[position].text
        holder.numberView.setTextColor(list[position].textColor)
        holder.numberView.setBackgroundResource(list[position].background)
    }

    override fun getItemCount() = list.size
}

/** The status tips under a type: a coloured mark and its text. */
internal class AnswerCardStatusAdapter(
    private val list: List<AnswerCardGroupShowInfo>
) : RecyclerView.Adapter<AnswerCardStatusViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AnswerCardStatusViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: AnswerCardStatusViewHolder, position: Int) {
        holder.imageView.setBackgroundResource(list[position].background)
        holder.statusView.text = list[position].text
    }

    override fun getItemCount() = list.size
}

/** The score header of a paper report, the first row of its answer card. */
internal class AnswerCardGroupForReportViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_paper_report_top_layout, parent, false))
