/*
 * Renders the rows of a shared title list with three holder kinds, chosen from each row's
 * layoutType value. onCreateViewHolder maps that value to a holder, and only the selectable item
 * holder receives the click listener, which it calls with a row position. onBindViewHolder fills
 * the header text and, for selectable rows, the name with a checked or unchecked style.
 */
package com.ixdalio.rx.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R
import org.jetbrains.anko.setTextColorResource

internal class UserTitleListAdapter(val titleList: ArrayList<TitleListModel>, val listener: (position: Int) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any value other than UserItem or TopImage, including Title, falls through to the title
        // holder.
        return if (viewType == TitleItemLayoutType.UserItem.value) {
            UserTitleListItemViewHolder(LayoutInflater.from(parent.context), parent, listener)
        } else if (viewType == TitleItemLayoutType.TopImage.value) {
            UserTitleListTopViewHolder(LayoutInflater.from(parent.context), parent)
        } else {
            UserTitleListTitleViewHolder(LayoutInflater.from(parent.context), parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return titleList[position].layoutType.value
    }

    override fun getItemCount(): Int = titleList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The top image holder matches neither branch below, so no data is bound to it.
        val data = titleList[position]
        if (holder is UserTitleListTitleViewHolder) {
            holder.nameView.text = data.itemModel.name
        } else if (holder is UserTitleListItemViewHolder){
            holder.nameView.apply {
                text = data.itemModel.name
                // A checked row gets bg_exercise_button with white text, and an unchecked row gets
                // border_blue with blue text.
                setBackgroundResource(if (data.checked) R.drawable.bg_exercise_button else R.drawable.border_blue)
                setTextColorResource(if (data.checked) com.ixdalio.rx.base.R.color.white else R.color.blue_bg)
            }
        }
    }
}
