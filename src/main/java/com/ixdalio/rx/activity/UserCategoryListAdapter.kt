/*
 * Each row's kind becomes a view type by its enum ordinal, and onCreateViewHolder turns that back
 * into the kind. Title rows and the top picture take no taps. Chosen and offered categories share
 * one holder, whose tap callback reads the row's kind at the moment of the tap, so a row that has
 * moved reports its new kind with its position.
 */
package com.ixdalio.rx.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R

/**
 * The rows of UserCategoryActivity by their kind; a tap on a category hands on its kind and
 * position.
 */
internal class UserCategoryListAdapter(
    private val list: List<CategoryListModel>,
    private val listener: (CategoryItemLayoutType, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int = list[position].layoutType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] reverses the ordinal from getItemViewType. UserItem and CourseItem
        // both fall to the else branch, and a tap with RecyclerView.NO_POSITION is dropped rather
        // than used as an index.
        return when (CategoryItemLayoutType.values()[viewType]) {
            CategoryItemLayoutType.Title -> UserCategoryListTitleViewHolder(inflater, parent)
            CategoryItemLayoutType.TopImage -> object : RecyclerView.ViewHolder(
                inflater.inflate(R.layout.item_user_category_top, parent, false)
            ) {}.apply {
                itemView.findViewById<ImageView>(R.id.item_user_category_top_image)
                    .setImageResource(R.drawable.bg_user_category_top)
            }
            else -> UserCategoryListItemViewHolder(inflater, parent) { position ->
                if (position != RecyclerView.NO_POSITION) listener(list[position].layoutType, position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Holders of other types, such as the top picture, bind nothing.
        when (holder) {
            is UserCategoryListTitleViewHolder -> holder.nameView.text = item.itemModel.name
            is UserCategoryListItemViewHolder -> {
                holder.nameView.text = item.itemModel.name
                // Chosen categories show as selected.
                holder.nameView.isSelected = item.layoutType == CategoryItemLayoutType.UserItem
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
