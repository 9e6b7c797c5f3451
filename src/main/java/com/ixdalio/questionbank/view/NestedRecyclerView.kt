/*
 * A RecyclerView whose size comes from its FlowLayoutManager rather than from its children. The
 * width is the exact spec, or else the display width. The height is the exact spec, or else the
 * manager's total content height plus vertical padding. The layout manager must be a
 * FlowLayoutManager before the first measure.
 */
package com.ixdalio.questionbank.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class NestedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first for its side effects; setMeasuredDimension below then replaces the size
        // it recorded.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The cast fails at measure time if no FlowLayoutManager is set.
        val flowLayoutManager = layoutManager as FlowLayoutManager
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val width: Int
        val height: Int
        width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            else -> context.resources.displayMetrics.widthPixels
        }
        height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            else -> flowLayoutManager.getTotalHeight() + paddingTop + paddingBottom
        }
        setMeasuredDimension(width, height)
    }
}
