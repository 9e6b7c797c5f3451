/*
 * Wraps its visible children into lines. onMeasure runs the wrapping to find the size the layout
 * needs. onLayout repeats the same break rule against the final width and hands each finished line
 * to layoutLine to be placed. Both passes read every child's margins through MarginLayoutParams,
 * which the generateLayoutParams overrides supply. GONE children take no space in either pass.
 */
package com.ixdalio.rx.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.ixdalio.qx.R

/**
 * Lays its children out left to right and starts a new line where the next child would not fit.
 * tag_gravity places each line: left (-1, the default), center (0) or right (1).
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val gravity: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout)
        gravity = a.getInt(R.styleable.TagFlowLayout_tag_gravity, LEFT)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit, every child stays on one line. Otherwise a line must fit inside the
        // left and right padding.
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The lineWidth > 0 test puts a child wider than the whole line on a line of its own
            // instead of leaving an empty line before it. Example with max 100 and children of 60
            // and 50: 60 + 50 > 100, so the 50 starts a second line and the height becomes the
            // first line's height plus the second's.
            if (lineWidth > 0 && lineWidth + w > maxLineWidth) {
                width = maxOf(width, lineWidth)
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = maxOf(lineHeight, h)
        }
        // The last line is never closed inside the loop, so its width and height are added here,
        // together with the padding.
        width = maxOf(width, lineWidth) + paddingLeft + paddingRight
        height += lineHeight + paddingTop + paddingBottom
        // An EXACTLY width is taken as given. Otherwise the widest line plus padding is used,
        // capped by an AT_MOST limit.
        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) widthSize else resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxLineWidth = width - paddingLeft - paddingRight
        val line = ArrayList<View>()
        var lineWidth = 0
        var lineHeight = 0
        var top = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            // Breaks lines with the same test as onMeasure, but against the laid-out width, so the
            // lines match the height that was measured.
            if (line.isNotEmpty() && lineWidth + w > maxLineWidth) {
                layoutLine(line, lineWidth, maxLineWidth, top)
                top += lineHeight
                line.clear()
                lineWidth = 0
                lineHeight = 0
            }
            line.add(child)
            lineWidth += w
            lineHeight = maxOf(lineHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        // Places the final line. With no visible children the list is empty and nothing is laid
        // out.
        layoutLine(line, lineWidth, maxLineWidth, top)
    }

    private fun layoutLine(line: List<View>, lineWidth: Int, maxLineWidth: Int, top: Int) {
        // The offset comes from the free space on the line. With maxLineWidth 300 and lineWidth
        // 200, CENTER starts the line at paddingLeft + 50 and RIGHT at paddingLeft + 100. Any
        // gravity value other than 0 or 1 acts as left.
        var left = paddingLeft + when (gravity) {
            CENTER -> (maxLineWidth - lineWidth) / 2
            RIGHT -> maxLineWidth - lineWidth
            else -> 0
        }
        for (child in line) {
            val lp = child.layoutParams as MarginLayoutParams
            val cl = left + lp.leftMargin
            val ct = top + lp.topMargin
            child.layout(cl, ct, cl + child.measuredWidth, ct + child.measuredHeight)
            left += child.measuredWidth + lp.leftMargin + lp.rightMargin
        }
    }

    /**
     * These overrides give every child, whether inflated from XML or added in code,
     * MarginLayoutParams. The casts in onMeasure, onLayout and layoutLine depend on this.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    companion object {
        private const val LEFT = -1
        private const val CENTER = 0
        private const val RIGHT = 1
    }
}
