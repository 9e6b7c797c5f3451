package com.ixdalio.questionbank.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out left to right, starting a new row when the next item does not fit the width
 * (search words as chips). It does not scroll: NestedRecyclerView takes getTotalHeight() as its
 * height so every row shows.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    private var totalHeight = 0

    /** Height of all rows, without padding, as of the last layout. */
    fun getTotalHeight() = totalHeight

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // Lays the rows out while the RecyclerView is measured, so the height is known by then.
    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var left = paddingLeft
        var top = paddingTop
        var rowHeight = 0
        for (position in 0 until state.itemCount) {
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val childWidth = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin
            val childHeight = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin
            // A row always takes its first item, even one wider than the row.
            if (left + childWidth > right && left > paddingLeft) {
                left = paddingLeft
                top += rowHeight
                rowHeight = 0
            }
            layoutDecoratedWithMargins(child, left, top, left + childWidth, top + childHeight)
            left += childWidth
            rowHeight = maxOf(rowHeight, childHeight)
        }
        totalHeight = top + rowHeight - paddingTop
    }
}
