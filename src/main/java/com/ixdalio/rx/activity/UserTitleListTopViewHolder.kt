package com.ixdalio.rx.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.qx.R

/**
 * Top image row of the title list. It binds no data and takes no clicks.
 */
internal class UserTitleListTopViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_user_category_top, parent, false)) {

    init {
        itemView.findViewById<ImageView>(R.id.item_user_category_top_image).setImageResource(R.drawable.bg_user_title_top)
    }
}
