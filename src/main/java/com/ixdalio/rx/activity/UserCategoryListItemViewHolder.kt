/*
 * Holds one category cell. It inflates the item layout, exposes its name label, and reports each
 * tap to the given listener with the row's adapter position.
 */
package com.ixdalio.rx.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R

internal class UserCategoryListItemViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    listener: (Int) -> Unit
) : RecyclerView.ViewHolder(
    inflater.inflate(R.layout.item_user_category_item, parent, false)
) {
    internal val nameView: TextView = itemView.findViewById(R.id.item_user_category_item_name)

    init {
        itemView.setOnClickListener {
            // The position is read when the tap happens, so it follows rows that have moved.
            listener(this.adapterPosition)
        }
    }
}
