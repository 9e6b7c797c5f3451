/*
 * Holds one answer-card cell: it inflates the question-status item layout into the parent without
 * attaching it, and keeps the image and status text views for the adapter to fill.
 */
package com.ixdalio.questionbank.exercise

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.questionbank.R

internal class AnswerCardStatusViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_answer_card_question_status, parent, false)) {
    internal val imageView: ImageView = itemView.findViewById(R.id.item_question_image)
    internal val statusView: TextView = itemView.findViewById(R.id.item_question_status)
}
