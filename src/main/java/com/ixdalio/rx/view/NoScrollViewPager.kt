/*
 * A ViewPager whose swipe paging can be switched off, and whose page changes made in code always
 * jump without animation.
 */
package com.ixdalio.rx.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {
    private var noScroll = false
    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * While noScroll is set, touches are neither handled nor intercepted, so they reach the child
     * views instead of paging.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (noScroll) false else super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (noScroll) false else super.onInterceptTouchEvent(ev)
    }

    /**
     * Forces smoothScroll to false, so calling setCurrentItem(2) switches straight to page 2.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
