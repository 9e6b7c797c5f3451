/*
 * Renders a Tangram topic cell with a title, a count and an optional image, all inflated from
 * topic_view_layout into this frame. Tangram calls cellInited, which sends clicks to the cell, and
 * then postBindView, which reads the cell's title, imgUrl and count params and its style JSON.
 * Whether imgUrl is empty picks one of two ConstraintLayout arrangements for the title and count.
 * The style values, each parsed with a fallback default, set text sizes, colours, corner radii and
 * either a gradient or a plain background. The view keeps no fields of its own, so each bind sets
 * again every property it touches.
 */
package com.ixdalio.rx.tangrammodule.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixdalio.rx.tangrammodule.R
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.tmall.wireless.tangram.util.ImageUtils

import org.json.JSONObject

class TopicView : FrameLayout, ITangramViewLifeCycle {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Attaches the layout's views as children of this FrameLayout, which is why the findViewById
     * lookups in postBindView can find title, count and image.
     */
    private fun initView() {
        inflate(context, R.layout.topic_view_layout, this)
    }

    override fun cellInited(cell: BaseCell<*>) {
        // The cast requires the cell to implement OnClickListener; any other cell type throws
        // ClassCastException here.
        setOnClickListener(cell as OnClickListener)
    }

    override fun postBindView(cell: BaseCell<*>) {
        val title = cell.optStringParam("title")
        val imgUrl = cell.optStringParam("imgUrl")
        val count = cell.optStringParam("count")
        findViewById<TextView>(R.id.title).text = title
        findViewById<TextView>(R.id.count).text = count
        // An empty or null imgUrl selects the text-only layout; any other value shows the image
        // and reserves space beside it.
        if (TextUtils.isEmpty(imgUrl)) {
            findViewById<CornerImageView>(R.id.image).visibility = View.GONE
            findViewById<TextView>(R.id.title).setLines(1)
            // In the text-only layout the title is one line, centred vertically, and stretches
            // between the image anchor and the count.
            findViewById<TextView>(R.id.title).layoutParams =
                ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToEnd = R.id.image
                    endToStart = R.id.count
                    // getDimension returns pixels as a float and toInt truncates, so 12.6 px
                    // becomes a 12 px margin on every side.
                    setMargins(
                        context.resources.getDimension(R.dimen.topic_margin).toInt(),
                        context.resources.getDimension(R.dimen.topic_margin).toInt(),
                        context.resources.getDimension(R.dimen.topic_margin).toInt(),
                        context.resources.getDimension(R.dimen.topic_margin).toInt()
                    )
                }
            // The count is pinned to the parent's end and centred vertically, level with the
            // title.
            findViewById<TextView>(R.id.count).layoutParams =
                ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    setMargins(
                        context.resources.getDimension(R.dimen.topic_margin).toInt(),
                        context.resources.getDimension(R.dimen.topic_margin).toInt(),
                        context.resources.getDimension(R.dimen.topic_margin).toInt(),
                        context.resources.getDimension(R.dimen.topic_margin).toInt()
                    )
                }
        } else {
            // Visibility is set in both branches because a recycled view may still be GONE from an
            // earlier bind that had no image.
            findViewById<CornerImageView>(R.id.image).visibility = View.VISIBLE
            findViewById<TextView>(R.id.title).setLines(2)
            // With an image the title gets two lines, aligned to the top and spanning from the
            // image to the parent's end.
            findViewById<TextView>(R.id.title).layoutParams =
                ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    startToEnd = R.id.image
                    setMargins(
                        context.resources.getDimension(R.dimen.topic_margin).toInt(),
                        context.resources.getDimension(R.dimen.topic_margin).toInt(),
                        context.resources.getDimension(R.dimen.topic_margin).toInt(),
                        context.resources.getDimension(R.dimen.topic_margin).toInt()
                    )
                }
            // The count sits at the bottom, just right of the image, under the two-line title.
            findViewById<TextView>(R.id.count).layoutParams =
                ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToEnd = R.id.image
                    setMargins(
                        context.resources.getDimension(R.dimen.topic_margin).toInt(),
                        context.resources.getDimension(R.dimen.topic_margin).toInt(),
                        context.resources.getDimension(R.dimen.topic_margin).toInt(),
                        context.resources.getDimension(R.dimen.topic_margin).toInt()
                    )
                }
        }
        // These defaults stay in effect for any style key that is missing or does not parse.
        var titleTextSize = 14f
        var titleTextColor = "#000000"
        var imgCornerRadius = 0
        var cornerRadius = 0
        var startBgColor = ""
        var endBgColor = ""
        try {
            // This outer catch covers a missing or non-object style param, because the cast then
            // throws and every default is kept.
            val styles = cell.optParam("style") as JSONObject
            try {
                // Each key has its own try, so one bad value does not discard the others.
                // JSONObject.get throws for a missing key, and "16" becomes 16f while "abc" leaves
                // 14f.
                val text = styles.get("titleTextSize").toString()
                if (!TextUtils.isEmpty(text)) {
                    titleTextSize = text.toFloat()
                }
            } catch (e: Exception) {
            }
            try {
                val text = styles.get("titleTextColor").toString()
                if (!TextUtils.isEmpty(text)) {
                    // parseColor is called only to validate the string; an unparseable colour
                    // throws before the assignment, so the previous value is kept.
                    Color.parseColor(text)
                    titleTextColor = text
                }
            } catch (e: Exception) {
            }
            try {
                val text = styles.get("imgCornerRadius").toString()
                if (!TextUtils.isEmpty(text)) {
                    // Only whole numbers are accepted: "8.5" fails toInt and leaves the radius at
                    // 0.
                    imgCornerRadius = text.toInt()
                }
            } catch (e: Exception) {
            }
            try {
                val text = styles.get("cornerRadius").toString()
                if (!TextUtils.isEmpty(text)) {
                    cornerRadius = text.toInt()
                }
            } catch (e: Exception) {
            }
            try {
                val text = styles.get("startBgColor").toString()
                if (!TextUtils.isEmpty(text)) {
                    Color.parseColor(text)
                    startBgColor = text
                }
            } catch (e: Exception) {
            }
            try {
                val text = styles.get("endBgColor").toString()
                if (!TextUtils.isEmpty(text)) {
                    Color.parseColor(text)
                    endBgColor = text
                }
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }


        // The gradient is built only when both colours are non-blank. Otherwise the background goes
        // back to the style's bgColor, which Tangram set before this bind, or is cleared.
        if (!startBgColor.isBlank() && !endBgColor.isBlank()) {
            val gd = GradientDrawable()
            gd.colors = intArrayOf(Color.parseColor(startBgColor), Color.parseColor(endBgColor))
            // The radius is given in dp and scaled by density, so 8 at density 2.0 gives 16 px.
            gd.cornerRadius = cornerRadius * context.resources.displayMetrics.density
            // startBgColor is drawn at the top edge and fades into endBgColor at the bottom.
            gd.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            background = gd
        } else {
            val styleBgColor = cell.style?.bgColor ?: 0
            if (styleBgColor != 0) setBackgroundColor(styleBgColor) else background = null
        }

        // The same dp-to-px scaling applies to the image corners; 0 leaves them square.
        findViewById<CornerImageView>(R.id.image).setCornerRadius(imgCornerRadius * context.resources.displayMetrics.density)
        ImageUtils.doLoadImageUrl(findViewById(R.id.image), imgUrl)
        // The float textSize setter works in sp, so the style value is a scaled-pixel size.
        findViewById<TextView>(R.id.title).textSize = titleTextSize
        findViewById<TextView>(R.id.title).setTextColor(Color.parseColor(titleTextColor))
        // The count styling is read from the same style object in the same way, with a default of
        // 13sp black.
        var countSize = 13f
        var countTextColor = "#000000"
        try {
            val styles = cell.optParam("style") as JSONObject
            try {
                val text = styles.get("countTextSize").toString()
                if (!TextUtils.isEmpty(text)) {
                    countSize = text.toFloat()
                }
            } catch (e: Exception) {
            }
            try {
                val text = styles.get("countTextColor").toString()
                if (!TextUtils.isEmpty(text)) {
                    Color.parseColor(text)
                    countTextColor = text
                }
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
        findViewById<TextView>(R.id.count).textSize = countSize
        findViewById<TextView>(R.id.count).setTextColor(Color.parseColor(countTextColor))
    }

    /**
     * Nothing is released on unbind, because the next postBindView sets the texts, visibility,
     * layout params, background and colours again.
     */
    override fun postUnBindView(cell: BaseCell<*>) {
    }
}
