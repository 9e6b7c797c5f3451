/*
 * Reads its own attribute set once in the constructor and copies each value onto the matching
 * CardView property. Nothing is read again later, so the runtime setters behave as on a plain
 * CardView. Any attribute left out keeps the value the CardView constructor already set.
 */
package com.ixdalio.rx.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.ixdalio.qx.R

/**
 * A CardView configured through the n-prefixed attributes (nCardCornerRadius, nCardElevation,
 * nContentPadding...) so that it does not clash with CardView's own names. The shadow colours
 * (nCardShadowStartColor/EndColor) are left to the platform shadow.
 */
class NiceCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NiceCardView)
        if (a.hasValue(R.styleable.NiceCardView_nCardBackgroundColor)) {
            setCardBackgroundColor(a.getColorStateList(R.styleable.NiceCardView_nCardBackgroundColor))
        }
        radius = a.getDimension(R.styleable.NiceCardView_nCardCornerRadius, radius)
        cardElevation = a.getDimension(R.styleable.NiceCardView_nCardElevation, cardElevation)
        // Without the attribute, the max becomes the larger of the old max and the new elevation.
        // An elevation of 8 over an old max of 2 gives 8.
        maxCardElevation = a.getDimension(R.styleable.NiceCardView_nCardMaxElevation, maxOf(maxCardElevation, cardElevation))
        preventCornerOverlap = a.getBoolean(R.styleable.NiceCardView_nCardPreventCornerOverlap, preventCornerOverlap)
        useCompatPadding = a.getBoolean(R.styleable.NiceCardView_nCardUseCompatPadding, useCompatPadding)
        // nContentPadding is the fallback for each side. Padding 8 with nContentPaddingTop 4 gives
        // 8, 4, 8, 8. With neither attribute set, every side becomes 0 and replaces whatever
        // content padding CardView had set.
        val padding = a.getDimensionPixelSize(R.styleable.NiceCardView_nContentPadding, 0)
        setContentPadding(
            a.getDimensionPixelSize(R.styleable.NiceCardView_nContentPaddingLeft, padding),
            a.getDimensionPixelSize(R.styleable.NiceCardView_nContentPaddingTop, padding),
            a.getDimensionPixelSize(R.styleable.NiceCardView_nContentPaddingRight, padding),
            a.getDimensionPixelSize(R.styleable.NiceCardView_nContentPaddingBottom, padding)
        )
        // A missing minWidth or minHeight becomes 0.
        minimumWidth = a.getDimensionPixelSize(R.styleable.NiceCardView_android_minWidth, 0)
        minimumHeight = a.getDimensionPixelSize(R.styleable.NiceCardView_android_minHeight, 0)
        a.recycle()
    }
}
