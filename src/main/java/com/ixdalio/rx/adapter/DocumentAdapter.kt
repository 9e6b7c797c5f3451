/*
 * Shows a flat list of document categories in a RecyclerView, where each entry's isTitle flag
 * decides whether it renders as a section heading or as a clickable child with an image.
 * getItemViewType turns that flag into an enum ordinal, and onCreateViewHolder inflates the
 * matching layout and holder for it. onBindViewHolder then fills the views by position from the
 * shared dataList. Only child rows report clicks, passing their position to the listener.
 */
package com.ixdalio.rx.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.app.base.inter.OnRecyclerViewItemClickListener
import com.ixdalio.qx.R
import com.ixdalio.rx.network.document.DocumentCategoryChild
import com.jallevo.app.rx.base.image.BaseImage

class DocumentAdapter(
    private var dataList: ArrayList<DocumentCategoryChild>,
    private var listener: OnRecyclerViewItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 定义一个枚举类，规定Item的类型
    enum class ItemType {
        RECYCLEVIEW_ITEM_TYPE_1, RECYCLEVIEW_ITEM_TYPE_2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the enum ordinal returned by getItemViewType, so TYPE_1 means a title
        // row and any other value a child row.
        return if (viewType == ItemType.RECYCLEVIEW_ITEM_TYPE_1.ordinal) {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_category_view, parent, false)
            TitleViewHolder(inflate)
        } else {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_category_child_view, parent, false)
            ChildViewHolder(inflate, listener)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].isTitle) ItemType.RECYCLEVIEW_ITEM_TYPE_1.ordinal else ItemType.RECYCLEVIEW_ITEM_TYPE_2.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class, not the data, picks the branch; it always agrees with isTitle because
        // both come from the same position's view type.
        if (holder is TitleViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.category_tv)?.text = dataList[position].name

        } else {
            BaseImage.showImage(dataList[position].image_url, holder.itemView.findViewById<ImageView>(R.id.child_img))
            holder.itemView.findViewById<TextView>(R.id.child_tv).text = dataList[position].name
        }
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class ChildViewHolder(itemView: View, listener: OnRecyclerViewItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // layoutPosition is read when the click happens, so the listener gets the row's
                // current position rather than the one at creation time.
                listener.onClick(layoutPosition)
            }
        }
    }
}
