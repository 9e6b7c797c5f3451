/*
 * Shows a category list with two row kinds, chosen for each item by isMiddleSub: bordered or plain
 * heading rows, and checkable category rows. Heading rows set their divider, style and click on
 * every bind. Category rows attach their click once, when the holder is created. The row whose id
 * equals hostCategoryId is drawn checked. All taps go to itemClickListener with the list position.
 */
package com.ixdalio.questionbank.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.questionbank.R
import com.ixdalio.rx.network.questionbank.CategoryListModel

class SubjectCategoryAdapter(
        private val categoryList: List<CategoryListModel>,
        private val hostCategoryId: String,
        private val itemClickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Values returned by getItemViewType; any other value passed to onCreateViewHolder gets a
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
                            .inflate(R.layout.item_subject_category_list_middle, parent, false)
            )
        } else {
            ViewHolderCategory(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_subject_list_category, parent, false),
                    itemClickListener
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (categoryList[position].isMiddleSub) {
            VIEW_TYPE_ITEM_MIDDLE
        } else {
            VIEW_TYPE_ITEM_CATEGORY
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderMiddle) {
            holder.itemView.apply {
                // Only the first row hides its divider line.
                if (position == 0) {
                    findViewById<View>(R.id.line_divider).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.line_divider).visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.middle_name).text = categoryList[position].name
                // With hasThirdSub the heading loses its border and its click listener. The
                // listener is cleared because a recycled view may still hold one.
                if (categoryList[position].hasThirdSub) {
                    findViewById<TextView>(R.id.middle_name).setBackgroundResource(0)
                    this.setOnClickListener(null)
                } else {
                    // Without further subcategories the heading is a gray-bordered tappable
                    // button. This padding is given in raw pixels.
                    findViewById<TextView>(R.id.middle_name).setPadding(80, 16, 80, 16)
                    findViewById<TextView>(R.id.middle_name).setBackgroundResource(R.drawable.text_border_gray)
                    this.setOnClickListener { itemClickListener(position) }
                }
            }
        } else {
            // The label is a CheckedTextView, so the same view shows both the name and the
            // selection state.
            holder.itemView.findViewById<CheckedTextView>(R.id.category_name).text =
                    categoryList[position].name
            holder.itemView.findViewById<CheckedTextView>(R.id.category_name).apply {
                // isChecked is written on every bind, true or false, so a recycled view that was
                // checked is cleared. With hostCategoryId "12", only the row whose id is exactly
                // "12" is checked.
                this.isChecked = categoryList[position].id == hostCategoryId
            }
        }
    }

    inner class ViewHolderMiddle(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * The holder reads layoutPosition when the tap happens rather than capturing it at creation,
     * so a rebound holder reports its current row.
     */
    inner class ViewHolderCategory(itemView: View, private val listener: (position: Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                listener(layoutPosition)
            }
        }
    }
}
