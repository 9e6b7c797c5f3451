/*
 * Draws a gauge as the top half of a circle: a rounded track with a border, a gradient arc for
 * progress out of progressMax, a ring of 61 tick marks and an optional label centred below the
 * arc. Public properties hold the style. Their setters convert sp or dp to pixels where needed and
 * call invalidatePaintAndMeasurements, which rebuilds the drawing rectangles, text measurements
 * and paints from the current view size and values. init reads XML attributes into the backing
 * fields and then makes the same call. onDraw repeats it before drawing, so each frame uses the
 * current size and progress.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.ixdalio.questionbank.R

class SemicircularProgressBar : View {

    /**
     * Must be nonzero, since onDraw and the gradient divide by it. Setting either progress field
     * calls invalidate, so the view redraws with the new value.
     */
    var progressMax: Int = 100
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Not clamped to 0..progressMax; onDraw scales it straight into degrees of the track.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A null label skips both the measurement and the drawing of text.
     */
    private var _label: String? = null

    var label: String?
        get() = _label
        set(value) {
            // The setter only recomputes measurements, so the new text appears on the next draw.
            _label = value;
            invalidatePaintAndMeasurements()
        }

    /**
     * textWidth centres the label horizontally. textHeight holds fontMetrics.bottom, the descent
     * below the baseline, and offsets the baseline in onDraw. Both keep their last values while
     * label is null.
     */
    private var textHeight: Float = 0f
    private var textWidth: Float = 0f

    /**
     * contentRectF is the padded area trimmed to a 2:1 box. The three arc rects bound full circles
     * whose upper halves fill that box.
     */
    private val contentRectF = RectF()
    private val progressRectF = RectF()
    private val scaleLargeRectF = RectF()
    private val scaleRectF = RectF()


    private var _labelColor: Int = Color.RED

    var labelColor: Int
        get() = _labelColor
        set(value) {
            _labelColor = value
            invalidatePaintAndMeasurements()
        }

    private var _labelSize = 14.0F

    var labelSize: Float
        get() = _labelSize
        set(value) {
            // Takes sp and stores pixels, so reading labelSize back returns pixels, not the value
            // that was set; the dp setters below behave the same way.
            _labelSize = transformSizeSpToPx(value)
            invalidatePaintAndMeasurements()
        }

    private val textPaint: TextPaint = TextPaint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        textAlign = Paint.Align.LEFT
    }

    private var _progressWidth = 50.0F

    var progressWidth: Float
        get() = _progressWidth
        set(value) {
            _progressWidth = transformSizeDpToPx(value)
            invalidatePaintAndMeasurements()
        }

    /**
     * Colours and stroke widths set in these initializers are replaced in
     * invalidatePaintAndMeasurements, which runs from init and from every onDraw. The progress
     * paint gets its colour only from the SweepGradient shader set there.
     */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = progressWidth - progressBorderSize
    }

    private val progressBgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = progressBgColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = progressWidth - progressBorderSize
    }
    /**
     * Drawn first at the full progressWidth, then covered by the background stroke, which is
     * narrower by progressBorderSize. This leaves a border of progressBorderSize / 2 on each side;
     * for example, 50 px and 5 px leave 2.5 px.
     */
    private val progressBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = progressBorderColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = progressWidth
    }

    private var _progressBorderSize = 5.0F
    var progressBorderSize: Float
        get() = _progressBorderSize
        set(value) {
            _progressBorderSize = transformSizeDpToPx(value)
            invalidatePaintAndMeasurements()
        }

    /**
     * Start and end colours of the gradient along the progress arc.
     */
    private var _progressStartColor = Color.parseColor("#04d00c")

    var progressStartColor: Int
        get() = _progressStartColor
        set(value) {
            _progressStartColor = value
            invalidatePaintAndMeasurements()
        }

    private var _progressEndColor = Color.parseColor("#4fea74")

    var progressEndColor: Int
        get() = _progressEndColor
        set(value) {
            _progressEndColor = value
            invalidatePaintAndMeasurements()
        }

    private var _progressBgColor = Color.WHITE

    var progressBgColor: Int
        get() = _progressBgColor
        set(value) {
            _progressBgColor = value
            invalidatePaintAndMeasurements()
        }

    private var _progressBorderColor = Color.LTGRAY

    var progressBorderColor: Int
        get() = _progressBorderColor
        set(value) {
            _progressBorderColor = value
            invalidatePaintAndMeasurements()
        }

    private var _scaleColor = Color.RED

    var scaleColor: Int
        get() = _scaleColor
        set(value) {
            _scaleColor = value
            invalidatePaintAndMeasurements()
        }

    private var _scaleWidth = 50.0F

    private val scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = _scaleColor
        style = Paint.Style.STROKE
        strokeWidth = scaleWidth
    }

    /**
     * Used for every fifth tick, with a stroke 1.3 times scaleWidth.
     */
    private val scaleLargePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = _scaleColor
        style = Paint.Style.STROKE
        strokeWidth = scaleWidth * 1.3f
    }

    var scaleWidth: Float
        get() = _scaleWidth
        set(value) {
            _scaleWidth = transformSizeDpToPx(value)
            invalidatePaintAndMeasurements()
        }

    /**
     * Every constructor chains to the three-argument one, so init runs once however the view is
     * created.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }


    private fun init(attrs: AttributeSet?, defStyle: Int) {

        // getDimension returns XML values already in pixels, so they go into the backing fields
        // directly and skip the setters' dp/sp conversion. The current property values are the
        // defaults when an attribute is absent.
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.SemicircularProgressBar, defStyle, 0
        )

        _label = array.getString(
            R.styleable.SemicircularProgressBar_label
        )

        _labelColor = array.getColor(
            R.styleable.SemicircularProgressBar_labelColor,
            labelColor
        )

        _labelSize = array.getDimension(
            R.styleable.SemicircularProgressBar_labelSize,
            labelSize
        )

        _progressWidth = array.getDimension(
            R.styleable.SemicircularProgressBar_progressWidth,
            progressWidth
        )

        _progressBorderSize = array.getDimension(
            R.styleable.SemicircularProgressBar_progressBorderSize,
            progressBorderSize
        )

        _progressStartColor = array.getColor(
            R.styleable.SemicircularProgressBar_progressStartColor,
            progressStartColor
        )

        _progressEndColor = array.getColor(
            R.styleable.SemicircularProgressBar_progressEndColor,
            progressEndColor
        )

        _scaleWidth = array.getDimension(
            R.styleable.SemicircularProgressBar_scaleWidth,
            scaleWidth
        )

        _scaleColor = array.getColor(
            R.styleable.SemicircularProgressBar_scaleColor,
            scaleColor
        )

        // recycle comes after the last read; the array is not used past this point.
        array.recycle()

        // Update TextPaint and text measurements from attributes
        invalidatePaintAndMeasurements()
    }

    private fun invalidatePaintAndMeasurements() {


        contentRectF.let {
            it.left = paddingLeft.toFloat()
            it.top = paddingTop.toFloat()
            it.right = width.toFloat() - paddingRight
            it.bottom = height.toFloat() - paddingBottom
        }

        val contentRectHeight = contentRectF.height()
        val contentRectWidth = contentRectF.width()

        // The gauge is a half circle, so its box must be twice as wide as it is tall.
        val targetContentRectHeight = contentRectWidth / 2f

        // If the area is too tall, the height shrinks to width / 2 around the centre: 400x300
        // becomes 400x200. Otherwise the width narrows to twice the height: 400x150 becomes
        // 300x150.
        if (targetContentRectHeight < contentRectHeight) {
            val centerY = contentRectF.centerY()
            contentRectF.top = centerY - (targetContentRectHeight / 2)
            contentRectF.bottom = centerY + (targetContentRectHeight / 2)
        } else {
            val centerX = contentRectF.centerX()
            contentRectF.left = centerX - contentRectHeight
            contentRectF.right = centerX + contentRectHeight
        }

        // Extending the bottom by the content height turns the 2:1 box into a square, for example
        // 400x400, whose circle centre lies on contentRectF.bottom. The inset of half the stroke
        // plus scaleWidth plus 40 px keeps the progress stroke inside the tick ring.
        progressRectF.let {
            it.left = contentRectF.left
            it.top = contentRectF.top
            it.right = contentRectF.right
            it.bottom = contentRectF.bottom + contentRectF.height()
            val inset = progressWidth * 0.5f + scaleWidth + 40f
            it.inset(inset, inset)
        }

        // Large ticks sit on a circle inset by scaleWidth / 2, and minor ticks on one inset by 3/5
        // of scaleWidth.
        scaleLargeRectF.let {
            it.left = contentRectF.left
            it.top = contentRectF.top
            it.right = contentRectF.right
            it.bottom = contentRectF.bottom + contentRectF.height()
            val inset = scaleWidth / 2f
            it.inset(inset, inset)
        }

        scaleRectF.let {
            it.left = contentRectF.left
            it.top = contentRectF.top
            it.right = contentRectF.right
            it.bottom = contentRectF.bottom + contentRectF.height()
            val inset = scaleWidth * 3 / 5
            it.inset(inset, inset)
        }

        label?.let {


            // The label's size and colour are applied to the paint only here, and only when a
            // label is set.
            textPaint.textSize = labelSize
            textPaint.color = labelColor

            textWidth = textPaint.measureText(it)
            textHeight = textPaint.fontMetrics.bottom
        }

        progressPaint.apply {
            val progress = progress.toFloat()
            // Gradient positions run 0..1 over a full turn, so progress / progressMax / 2 puts the
            // end colour half a turn times the progress fraction past the start. With 50 of 100,
            // the position is 0.25, or 90°. Past the last position, the end colour continues.
            val shader = SweepGradient(
                progressRectF.centerX(),
                progressRectF.centerY(),
                intArrayOf(progressStartColor, progressEndColor),
                floatArrayOf(0f, progress / progressMax / 2f)
            )

            val matrix = Matrix()
            // A SweepGradient starts on the positive x-axis and runs clockwise. Rotating it 175°
            // moves the start just before the arc start at 187°.
            matrix.setRotate(175f, progressRectF.centerX(), progressRectF.centerY())

            shader.setLocalMatrix(matrix)

            strokeWidth = progressWidth - progressBorderSize

            this.shader = shader
        }


        progressBgPaint.apply {
            color = progressBgColor
            strokeWidth = progressWidth - progressBorderSize
        }

        progressBorderPaint.apply {
            color = progressBorderColor
            strokeWidth = progressWidth
        }

        scalePaint.apply {
            color = scaleColor
            strokeWidth = this@SemicircularProgressBar.scaleWidth
        }

        scaleLargePaint.apply {
            color = scaleColor
            strokeWidth = this@SemicircularProgressBar.scaleWidth * 1.3f
        }
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     * @param spValue
     * @return
     */
    private fun transformSizeSpToPx(spValue: Float): Float {
        return transformSizeToPx(TypedValue.COMPLEX_UNIT_SP, spValue)
    }

    /**
     * 将dp值转换为px值，保证尺寸大小不变
     * @param dpValue
     * @return
     */
    private fun transformSizeDpToPx(dpValue: Float): Float {
        return transformSizeToPx(TypedValue.COMPLEX_UNIT_DIP, dpValue)
    }

    /**
     * The value is in the unit given by typedValue. The view's resources are used, with system
     * display metrics when context is null.
     */
    private fun transformSizeToPx(typedValue: Int, dpValue: Float): Float {
        val context = this.context
        val resource = context?.resources ?: Resources.getSystem()

        return TypedValue.applyDimension(
            typedValue,
            dpValue,
            resource.displayMetrics
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Rebuilding here keeps the rects matched to the current size and the gradient matched to
        // the current progress, because the progress setters only call invalidate.
        invalidatePaintAndMeasurements()

        // The track runs from 187° to 353°, with 0° at 3 o'clock and angles growing clockwise.
        // That is 7° short of horizontal at each end, and the round caps cover part of that gap.
        canvas.drawArc(progressRectF, 180.0f + 7.0f, 166.0f, false, progressBorderPaint)

        canvas.drawArc(progressRectF, 180.0f + 7.0f, 166.0f, false, progressBgPaint)

        // Maps progress onto the 166° track: 50 of 100 gives 83°.
        val sweep = progress.toFloat() * 166 / progressMax


        canvas.drawArc(progressRectF, 180.0f + 7.0f, sweep, false, progressPaint)

        // Draws 61 ticks, one every 3°, from 180° (9 o'clock) through 360° (3 o'clock). The ticks
        // at i = 0, 5, ..., 60 also get a large tick, 13 in all. Each tick is a 0.5° arc.
        var st = 180.0f
        for (i in 0..60) {
            if (i % 5 == 0) {
                canvas.drawArc(scaleLargeRectF, st, 0.5f, false, scaleLargePaint)
            }
            canvas.drawArc(scaleRectF, st, 0.5f, false, scalePaint)
            st += 180.0f / 60
        }

        // x is the left edge because textAlign is LEFT. The baseline sits on the circle's centre
        // line plus half the descent.
        label?.let {
            canvas.drawText(
                it,
                contentRectF.centerX() - textWidth / 2,
                contentRectF.bottom + textHeight / 2,
                textPaint
            )
        }

    }
}
