package com.ixdalio.rx.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Darkens the camera preview around an ID-card frame (card proportions 85.6 x 54 mm) with the
 * hint for the side to photograph: mask type 1 the portrait side, 2 the national-emblem side.
 */
class IdCardMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var maskType = 1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val frame = RectF()
    private val mask = Path()

    fun setMaskType(type: Int) {
        maskType = type
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frameWidth = width * 0.85f
        val frameHeight = frameWidth * 54f / 85.6f
        frame.set((width - frameWidth) / 2, (height - frameHeight) / 2, (width + frameWidth) / 2, (height + frameHeight) / 2)
        mask.reset()
        mask.fillType = Path.FillType.EVEN_ODD
        mask.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        mask.addRoundRect(frame, 16f, 16f, Path.Direction.CW)
        paint.style = Paint.Style.FILL
        paint.color = Color.argb(160, 0, 0, 0)
        canvas.drawPath(mask, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4f
        paint.color = Color.WHITE
        canvas.drawRoundRect(frame, 16f, 16f, paint)
        paint.style = Paint.Style.FILL
        paint.textSize = frameHeight / 12
        paint.textAlign = Paint.Align.CENTER
        val hint = if (maskType == 2) "请将身份证国徽面放入框内" else "请将身份证人像面放入框内"
        canvas.drawText(hint, width / 2f, frame.top - paint.textSize, paint)
    }
}
