/*
 * Overlays a full-size loading layout as the topmost child and fades each of its direct children;
 * hideLoading removes the last child, which is the overlay only if nothing was added after it.
 */
package com.ixdalio.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

fun ViewGroup.listPageLoading() {
    val view = LayoutInflater.from(context).inflate(R.layout.list_page_layout, null)
    // Inflated with no parent, so the layout's root params are dropped and set here.
    val params: ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    addView(view, childCount, params)
    val rootView = view as ViewGroup
    for (i in 0 until rootView.childCount) {
        val subView = rootView.getChildAt(i)
        val loadingAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.alpha)
        subView.startAnimation(loadingAnimation)
    }
}

fun ViewGroup.hideLoading() {
    removeViewAt(childCount - 1)
}
