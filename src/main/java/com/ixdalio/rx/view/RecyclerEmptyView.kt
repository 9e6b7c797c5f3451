/*
 * Keeps the empty view in step with the adapter by registering a data observer on whichever
 * adapter is set. It also rechecks when attached to a window, because the sibling is looked up
 * through the parent, which may not exist yet when setAdapter runs.
 */
package com.ixdalio.rx.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R

/**
 * A RecyclerView that shows a sibling view (empty_view, its id) while its adapter has no items,
 * and hides it otherwise.
 */
class RecyclerEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val emptyViewId: Int

    /**
     * Only change, insert and remove events are handled. Moves and item updates leave the item
     * count as it was.
     */
    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = checkEmpty()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = checkEmpty()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = checkEmpty()
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerEmptyView)
        emptyViewId = a.getResourceId(R.styleable.RecyclerEmptyView_empty_view, View.NO_ID)
        a.recycle()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregisters from the old adapter before the swap, so that adapter's later changes no
        // longer toggle the empty view.
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        checkEmpty()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        checkEmpty()
    }

    private fun checkEmpty() {
        if (emptyViewId == View.NO_ID) return
        // The empty view is searched among the parent's descendants on each check, not cached.
        // With no id set, no parent or no match, nothing changes.
        val emptyView = (parent as? View)?.findViewById<View>(emptyViewId) ?: return
        emptyView.visibility = if ((adapter?.itemCount ?: 0) == 0) View.VISIBLE else View.GONE
    }
}
