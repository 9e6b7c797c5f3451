/*
 * Shows a category list with two row kinds, chosen for each item by isMiddleSub: heading rows from
 * item_first_page_head and plain category rows from item_first_page_item. Heading rows set their
 * divider, style and click on every bind, depending on position and hasThirdSub. Category rows
 * attach their click once, when the holder is created. Both kinds report taps to the same
 * itemClickListener with the list position.
 */
package com.ixdalio.questionbank.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.questionbank.R
import com.ixdalio.rx.network.questionbank.CategoryListModel

class FirstIntoCategoryAdapter(private val categoryList: List<CategoryListModel>,
                               private val itemClickListener: (position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Values returned by getItemViewType; any value other than VIEW_TYPE_ITEM_MIDDLE gets a
     * category holder.
     */
    companion object {
        const val VIEW_TYPE_ITEM_MIDDLE = 2
        const val VIEW_TYPE_ITEM_CATEGORY = 3
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM_MIDDLE) {
            ViewHolderMiddle(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_first_page_head, parent, false)
            )
        }else{
            ViewHolderCategory(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_first_page_item, parent, false),
                    itemClickListener
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (categoryList[position].isMiddleSub) {
            VIEW_TYPE_ITEM_MIDDLE
        }else{
            VIEW_TYPE_ITEM_CATEGORY
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderMiddle) {
            holder.itemView.apply {
                // Only the first row hides its divider, so a heading at the top has no line above
                // it.
                if (position == 0){
                    findViewById<View>(R.id.divider_line).visibility = View.GONE
                }else{
                    findViewById<View>(R.id.divider_line).visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.head_name).text = categoryList[position].name
                // A heading with hasThirdSub becomes a plain label that does not respond to taps.
                // The listener is cleared because a recycled view may still hold one from an
                // earlier bind.
                if (categoryList[position].hasThirdSub) {
                    findViewById<TextView>(R.id.head_name).setBackgroundResource(0)
                    // The layout's 8dp padding, which a recycled bordered row has replaced.
                    val padding = (8 * resources.displayMetrics.density).toInt()
                    findViewById<TextView>(R.id.head_name).setPadding(padding, padding, padding, padding)
                    this.setOnClickListener(null)
                } else {
                    this.setOnClickListener { itemClickListener(position) }
                    findViewById<TextView>(R.id.head_name).setPadding(80, 16, 80, 16)
                    findViewById<TextView>(R.id.head_name).setBackgroundResource(R.drawable.border_blue)
                }
            }
        } else {
            // Category rows only need their name here, because their click handler was set in
            // ViewHolderCategory.
            holder.itemView.findViewById<TextView>(R.id.category_name).text =
                    categoryList[position].name
        }
    }

    inner class ViewHolderMiddle(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * The holder reads layoutPosition when the tap happens, so the reported index follows the row
     * the holder is currently showing.
     */
    inner class ViewHolderCategory(itemView: View, private val listener: (position: Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                listener(layoutPosition)
            }
        }
    }
}
