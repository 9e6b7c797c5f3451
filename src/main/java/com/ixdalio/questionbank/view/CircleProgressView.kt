/*
 * Draws a circular progress ring: a wide shadow ring, a background ring, and on top a green
 * sweep-gradient arc whose length follows progress from 0 to 100. Sizes default to dp values
 * converted with the system density, and XML attributes read once in init can override them.
 * onMeasure fixes the centre and the padded radius, and each onDraw rebuilds the gradient and the
 * bounding rectangle from these. Setting progress triggers a redraw.
 */
package com.ixdalio.questionbank.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import com.ixdalio.questionbank.R

/**
 * 自定义带背景的进度条
 */
open class CircleProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val bgPain = Paint()
    private val shadowPaint = Paint()
    /**
     * Defaults are scaled by the system display density. For example, 45dp at density 3 gives
     * 135px.
     */
    private var progressRadius = 45f.dpToPx()
    /**
     * Kept apart from progressRadius so onMeasure always subtracts padding from the original
     * value, never from an already reduced radius.
     */
    private var baseProgressRadius = progressRadius
    private var progressStrokeWidth = 5f.dpToPx()
    private var progressBgStrokeWidth = 5f.dpToPx()
    private var shadowStrokeWidth = 18f.dpToPx()
    private var width: Float = 0f
    private var height: Float = 0f
    private var circleX: Float = 0f
    private var circleY: Float = 0f
    private var progressBackgroundColor: Int = Color.WHITE
    private var shadowBgColor: Int = Color.parseColor("#22000374")
    private var progressStartAngle = -90f
    private val circleF = RectF()
    var progress = 0f
        get() = field
        set(value) {
            field = value
            invalidate()
        }


    init {
        attrs?.let { attributes ->
            context.obtainStyledAttributes(attributes, R.styleable.CircleProgressView).apply {
                // Assigning progress goes through its setter, which also calls invalidate.
                progress = getFloat(R.styleable.CircleProgressView_android_progress, 0f)
                progressBackgroundColor = getColor(R.styleable.CircleProgressView_progress_background_color, progressBackgroundColor)
                progressBgStrokeWidth = getDimension(R.styleable.CircleProgressView_progress_bg_stroke_width, progressBgStrokeWidth)
                progressStartAngle = getFloat(R.styleable.CircleProgressView_progress_start_angle, progressStartAngle)
                progressStrokeWidth = getDimension(R.styleable.CircleProgressView_progress_stroke_width, progressStrokeWidth)
                progressRadius = getDimension(R.styleable.CircleProgressView_progress_radius, progressRadius)
                baseProgressRadius = progressRadius
                recycle()
            }
        }
        // The paints are set up after the attributes are read, so they pick up XML stroke widths
        // and the background color. The shadow's width and color have no attribute.
        shadowPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = shadowStrokeWidth
            color = shadowBgColor
        }

        bgPain.apply {
            style = Paint.Style.STROKE
            strokeWidth = progressBgStrokeWidth
            color = progressBackgroundColor
        }
        paint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth = progressStrokeWidth
        }
    }

    /**
     * 初始化梯度渲染
     */
    private fun initSweepGradient() {
        val colors = intArrayOf(
                Color.parseColor("#09D212"), Color.parseColor("#4AE86F"))
        // 根据 progress 不同进行渐变色的变化
        val pos: FloatArray
        val matrix = Matrix()
        // Both branches use the same stops; only the rotation differs, 280 degrees below 100 and
        // 270 at 100 or more. The gradient ends at progress/100, so progress 50 gives stops 0 and
        // 0.5.
        if (progress < 100) {
            pos = floatArrayOf(0f, progress / 100)
            matrix.setRotate(280f, circleX, circleY)
        } else {
            pos = floatArrayOf(0f, progress / 100)
            matrix.setRotate(270f, circleX, circleY)
        }

        val shader = SweepGradient(circleX, circleY, colors, pos)
        shader.setLocalMatrix(matrix)
        paint.shader = shader

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = measuredWidth.toFloat()
        height = measuredHeight.toFloat()
        circleX = width / 2
        circleY = height / 2

        // 考虑左右间距
        progressRadius = baseProgressRadius - (paddingLeft + paddingRight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        circleF.apply {
            // The rectangle is widened by half the background stroke, so that stroke's inner edge
            // sits exactly at progressRadius.
            left = circleX - progressRadius - progressBgStrokeWidth / 2
            top = circleY - progressRadius - progressBgStrokeWidth / 2
            right = circleX + progressRadius + progressBgStrokeWidth / 2
            bottom = circleY + progressRadius + progressBgStrokeWidth / 2
        }
        // 1. 绘制阴影
        canvas.drawArc(circleF, 360f, 360f, false, shadowPaint)
        //2.绘制背景区域
        canvas.drawArc(circleF, 360f, 360f, false, bgPain)
        //3.绘制进度区域,90%后特殊差异化
        initSweepGradient()
        // Progress 95 gives 342 degrees, reduced to 332 by the rule for values between 90 and 100,
        // while exactly 100 keeps the full 360. The arc is drawn with the negated angle, so it
        // runs counter-clockwise from progressStartAngle (default -90, the top of the circle).
        var sweepAngle = 360 * progress / 100
        if (progress > 90f && progress < 100f)
            sweepAngle -= 10
        paint.color = Color.parseColor("#09D212")
        // 减:因为顺时针旋转 12底层为270度，两个进度样式布局进度添加在底层位置，避免叠加
        canvas.drawArc(circleF, progressStartAngle, -sweepAngle, false, paint)
        // 取消渲染！
        paint.shader = null
    }

    private fun getScreenDensity(): Float {
        // Uses the system resources instead of the view's context, so the density is that of the
        // default display.
        return Resources.getSystem().displayMetrics.density
    }

    private fun Float.dpToPx(): Float {
        return this * getScreenDensity()
    }

}
