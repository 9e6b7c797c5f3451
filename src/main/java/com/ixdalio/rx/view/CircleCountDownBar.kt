/*
 * Reads its fill colour once from XML when the view is built, then paints one centred disc on
 * every draw. This class draws and measures nothing else.
 */
package com.ixdalio.rx.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ixdalio.qx.R

/**
 * The round badge over the "next lesson" button: a disc filled with in_circle_color
 * (half-transparent black by default).
 */
class CircleCountDownBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleCountDownBar)
        paint.color = a.getColor(R.styleable.CircleCountDownBar_in_circle_color, Color.argb(128, 0, 0, 0))
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the shorter side. A 100x60 view gets a disc of radius 30 centred at
        // (50, 30).
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }
}
