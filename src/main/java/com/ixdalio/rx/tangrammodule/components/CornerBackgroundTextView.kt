/*
 * A Tangram cell view that shows a title whose container size, gravity and margins, background and
 * text style come from cell params. The background is either a solid color with rounded corners or
 * an image url. postBindView first resets the background image and the title background, so a
 * reused view drops the previous cell's look. It then applies each param inside its own try, so a
 * missing or malformed value skips only that step. A "selected" flag swaps in selectedBgColor and
 * style.selectedTextColor when they are set. postUnBindView clears the image, and cellInited makes
 * the cell the click listener.
 */
package com.ixdalio.rx.tangrammodule.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdalio.rx.tangrammodule.R
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.tmall.wireless.tangram.util.ImageUtils
import org.json.JSONObject

class CornerBackgroundTextView : FrameLayout, ITangramViewLifeCycle {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.text_view_layout, this)
    }

    override fun postBindView(cell: BaseCell<*>) {
        val title = cell.optStringParam("title")
        findViewById<TextView>(R.id.title).text = title
        // By default the container fills its parent. A non-zero layoutHeight replaces only the
        // height, in pixels.
        var layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        try {
            val layoutHeight = cell.optIntParam("layoutHeight")
            if (layoutHeight != 0) {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight)
            }
        } catch (e: Exception) {
        }
        // Start with center-vertical is the default. "right" and "center" override it, matched
        // case-insensitively, and any other value keeps the default.
        layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        try {
            val gravity = cell.optStringParam("gravity")
            if ("right".equals(gravity, true)) {
                layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            } else if ("center".equals(gravity, true)) {
                layoutParams.gravity = Gravity.CENTER
            }
        } catch (e: Exception) {
        }
        try {
            // The array is read as [top, right, bottom, left] and passed to setMargins(left, top,
            // right, bottom). For example, [4, 8, 4, 8] gives 8px left and right and 4px top and
            // bottom. Fewer than four entries or non-Int values throw before setMargins runs, so
            // the margins stay at zero.
            val margin = cell.optJsonArrayParam("margin")
            layoutParams.setMargins(margin[3] as Int, margin[0] as Int, margin[1] as Int, margin[2] as Int)
        } catch (e: Exception) {
        }
        findViewById<RelativeLayout>(R.id.layout).layoutParams = layoutParams
        // Reset before applying bgColor, so an earlier image or color does not survive on a reused
        // view.
        findViewById<ImageView>(R.id.background_image).setImageDrawable(null)
        findViewById<ImageView>(R.id.background_image).visibility = View.GONE
        findViewById<TextView>(R.id.title).setBackgroundColor(Color.TRANSPARENT)
        try {
            var bgColor = cell.optStringParam("bgColor")
            val selectedColor = cell.optStringParam("selectedBgColor")
            // When the cell is selected and selectedBgColor is non-blank, it replaces bgColor.
            // Otherwise bgColor is used as given.
            if(cell.optBoolParam("selected")){
                if(selectedColor.isNotBlank())
                    bgColor = selectedColor
            }
            // A value starting with "#" is a color. The plain color is set first and then replaced
            // by a rounded GradientDrawable, so if building the drawable fails the plain color
            // remains. A value starting with "http" in any case is loaded as an image, and
            // anything else leaves the transparent default.
            if (bgColor!!.startsWith("#")) {
                findViewById<TextView>(R.id.title).setBackgroundColor(Color.parseColor(bgColor))
                try {
                    val cornerRadius = cell.optDoubleParam("cornerRadius")
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.shape = GradientDrawable.RECTANGLE
                    // cornerRadius is used as pixels. A missing value gives 0, which draws square
                    // corners.
                    gradientDrawable.cornerRadius = cornerRadius.toFloat()
                    gradientDrawable.setColor(Color.parseColor(bgColor))
                    findViewById<TextView>(R.id.title).background = gradientDrawable
                } catch (e: Exception) {
                }
                findViewById<ImageView>(R.id.background_image).visibility = View.GONE
            } else if (bgColor.startsWith("http", true)) {
                ImageUtils.doLoadImageUrl(findViewById(R.id.background_image), bgColor)
                findViewById<ImageView>(R.id.background_image).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }

        var textColor = "#000000"
        var textSize = 14F
        try {
            // If "style" is absent or not a JSONObject, the cast throws. In that case text size,
            // color and padding all keep their defaults.
            val style = cell.optParam("style") as JSONObject
            try {
                var text = style["textSize"].toString()
                if (!TextUtils.isEmpty(text)) {
                    textSize = text.toFloat()
                }
            } catch (e: Exception) {
            }
            try {
                // When the cell is selected, a non-blank selectedTextColor replaces textColor. An
                // empty result falls back to black.
                var color = style["textColor"].toString()
                val selectedTextColor = style.optString("selectedTextColor")
                if(cell.optBoolParam("selected")){
                    if(!selectedTextColor.isNullOrBlank()){
                        color = selectedTextColor
                    }
                }
                textColor = if (TextUtils.isEmpty(color)) "#000000" else color

            } catch (e: Exception) {
            }
            // Padding uses the same [top, right, bottom, left] order as margin. It is read last in
            // this block, so a failure here keeps the size and color already read.
            val padding = style.getJSONArray("padding")
            findViewById<TextView>(R.id.title).setPadding(padding[3] as Int, padding[0] as Int, padding[1] as Int, padding[2] as Int)
        } catch (e: Exception) {
        }
        findViewById<TextView>(R.id.title).textSize = textSize
        try {
            // An unreadable color string makes parseColor throw, and the title falls back to
            // black.
            findViewById<TextView>(R.id.title).setTextColor(Color.parseColor(textColor))
        } catch (e: Exception) {
            findViewById<TextView>(R.id.title).setTextColor(Color.BLACK)
        }
    }

    override fun postUnBindView(cell: BaseCell<*>?) {
        // Clears the loaded image when the cell is unbound, so a recycled view starts without it.
        findViewById<ImageView>(R.id.background_image).setImageDrawable(null)
        findViewById<ImageView>(R.id.background_image).visibility = View.GONE
    }

    override fun cellInited(cell: BaseCell<*>?) {
        setOnClickListener(cell)
    }

}
