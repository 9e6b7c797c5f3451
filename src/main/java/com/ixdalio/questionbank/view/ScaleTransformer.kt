package com.ixdalio.questionbank.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Card banner pages: the centred page at full size, its neighbours shrunk so they show as
 * smaller cards beside it.
 */
class ScaleTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // position is 0 for the centred page and -1/1 for its neighbours.
        val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position).coerceAtMost(1f))
        page.scaleX = scale
        page.scaleY = scale
    }

    private companion object {
        const val MIN_SCALE = 0.85f
    }
}
