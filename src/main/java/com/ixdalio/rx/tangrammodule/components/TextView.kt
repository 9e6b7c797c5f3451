/*
 * Renders a text cell whose title, alignment, background and text style come from a Tangram cell.
 * postBindView first resets the background, then applies the "gravity" and "background" parameters
 * and the "textSize" and "textColor" style entries. Each of these is read in its own try, so a bad
 * value loses only that setting.
 */
package com.ixdalio.rx.tangrammodule.components

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.ixdalio.rx.tangrammodule.R
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.tmall.wireless.tangram.util.ImageUtils

import org.json.JSONObject

/**
 * Because this class is named TextView, the platform widget is written out as
 * android.widget.TextView throughout.
 */
class TextView : FrameLayout, ITangramViewLifeCycle {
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

    private fun initView() {
        View.inflate(context, R.layout.text_view_layout, this)
    }

    override fun cellInited(cell: BaseCell<*>?) {
        // A null cell clears any click listener instead of setting one.
        setOnClickListener(cell)
    }

    override fun postBindView(cell: BaseCell<*>) {
        val title = cell.optStringParam("title")
        findViewById<android.widget.TextView>(R.id.title).text = title

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The default is start-aligned and vertically centered. "right" and "center", matched
        // case-insensitively, override it; any other value keeps the default.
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
        findViewById<RelativeLayout>(R.id.layout).layoutParams = layoutParams


        // Clears the previous background before the new one is read, so a recycled view shows no
        // old image or color when the cell has no usable background.
        findViewById<ImageView>(R.id.background_image).setImageDrawable(null)
        findViewById<ImageView>(R.id.background_image).visibility = View.GONE
        findViewById<android.widget.TextView>(R.id.title).setBackgroundColor(Color.TRANSPARENT)

        try {
            val background = cell.optStringParam("background")
            // A value starting with "#" is a color, and one that parseColor rejects leaves the
            // title transparent. A value starting with "http" in any case, which also covers
            // https, is loaded as an image and shown.
            if (background.startsWith("#")) {
                findViewById<android.widget.TextView>(R.id.title).setBackgroundColor(Color.parseColor(background))
                findViewById<ImageView>(R.id.background_image).visibility = View.GONE
            } else if (background.startsWith("http",true)) {
                ImageUtils.doLoadImageUrl(findViewById(R.id.background_image), background)
                findViewById<ImageView>(R.id.background_image).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }

        var textSize = 14f
        var textColor = "#000000"
        try {
            val style = cell.optParam("style") as JSONObject
            try {
                val temp = style["textSize"].toString()
                if (!TextUtils.isEmpty(temp)) {
                    textSize = temp.toFloat()
                }
            } catch (e: Exception) {
            }
            val temp = style["textColor"].toString()
            if (!TextUtils.isEmpty(temp)) {
                // Called only to validate: an invalid color throws before textColor is assigned,
                // so textColor stays "#000000".
                Color.parseColor(temp)
                textColor = temp
            }
        } catch (e: Exception) {
        }
        findViewById<android.widget.TextView>(R.id.title).textSize = textSize
        findViewById<android.widget.TextView>(R.id.title).setTextColor(Color.parseColor(textColor))

    }

    override fun postUnBindView(cell: BaseCell<*>?) {
        // Only the background image is cleared here; the title's background color and style stay
        // until the next bind resets them.
        findViewById<ImageView>(R.id.background_image).setImageDrawable(null)
        findViewById<ImageView>(R.id.background_image).visibility = View.GONE
    }
}
