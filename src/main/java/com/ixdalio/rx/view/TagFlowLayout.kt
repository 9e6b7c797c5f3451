package com.ixdalio.rx.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.ixdalio.qx.R
import com.ixdalio.rx.adapter.TagAdapter

/**
 * A FlowLayout whose tags come from a TagAdapter. A tap on a tag toggles its selection (shown
 * through View.isSelected) and is then reported with the tag's position. A tap on a clickable
 * view inside a tag (a delete button, say) reports that view instead and selects nothing.
 *
 * max_select: how many tags may be selected; -1 (the default) any number, 0 none, 1 a single one
 * (a tap on another tag moves the selection). at_least_checked_num: selected tags that a tap may
 * not unselect below.
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    fun interface OnTagClickListener {
        fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
    }

    private val maxSelect: Int
    private val atLeastChecked: Int
    private val selected = LinkedHashSet<Int>()
    private var adapter: TagAdapter<*>? = null
    private var onTagClickListener: OnTagClickListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout)
        maxSelect = a.getInt(R.styleable.TagFlowLayout_max_select, -1)
        atLeastChecked = a.getInt(R.styleable.TagFlowLayout_at_least_checked_num, 0)
        a.recycle()
    }

    fun setAdapter(adapter: TagAdapter<*>) {
        this.adapter?.onDataChanged = null
        this.adapter = adapter
        adapter.onDataChanged = { rebuild() }
        rebuild()
    }

    fun setOnTagClickListener(listener: OnTagClickListener) {
        onTagClickListener = listener
    }

    private fun rebuild() {
        removeAllViews()
        selected.clear()
        val adapter = adapter ?: return
        for (position in 0 until adapter.count) {
            @Suppress("UNCHECKED_CAST")
            val view = (adapter as TagAdapter<Any?>).getView(this, position, adapter.getItem(position))
            view.setOnClickListener {
                toggle(position, view)
                onTagClickListener?.onTagClick(view, position, this)
            }
            bindInnerClicks(view, position)
            addView(view)
        }
    }

    private fun bindInnerClicks(view: View, position: Int) {
        if (view !is ViewGroup) return
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child.isClickable) {
                child.setOnClickListener { onTagClickListener?.onTagClick(child, position, this) }
            }
            bindInnerClicks(child, position)
        }
    }

    private fun toggle(position: Int, view: View) {
        if (position in selected) {
            if (selected.size <= atLeastChecked) return
            selected.remove(position)
            view.isSelected = false
            return
        }
        if (maxSelect == 0) return
        if (maxSelect == 1 && selected.isNotEmpty()) {
            getChildAt(selected.first()).isSelected = false
            selected.clear()
        } else if (maxSelect > 0 && selected.size >= maxSelect) {
            return
        }
        selected.add(position)
        view.isSelected = true
    }
}
