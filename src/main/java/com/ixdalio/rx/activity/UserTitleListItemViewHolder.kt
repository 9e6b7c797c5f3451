/*
 * Inflates one list row with a name label and reports each tap on the row to the listener, passing
 * the row's adapter position.
 */
package com.ixdalio.rx.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.qx.R

internal class UserTitleListItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, listener: (position: Int) -> Unit) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_user_category_item, parent, false)) {

    internal val nameView: TextView = itemView.findViewById(R.id.item_user_category_item_name)

    init {
        itemView.setOnClickListener {
            // Read at tap time, so a reused holder reports its current position, which can be
            // RecyclerView.NO_POSITION while layout changes.
            listener(adapterPosition)
        }
    }
}
