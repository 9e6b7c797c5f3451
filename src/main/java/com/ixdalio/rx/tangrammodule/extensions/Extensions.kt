package com.ixdalio.rx.tangrammodule.extensions

import android.view.View

/** dp in whole pixels of this view's screen. */
fun View.dip2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
