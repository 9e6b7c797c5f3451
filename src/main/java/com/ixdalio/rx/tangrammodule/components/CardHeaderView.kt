/*
 * A Tangram cell view that renders a header: an optional left icon, a title, an optional right
 * item with its own text and icon, and a bottom line. initView inflates the layout and records the
 * title's original gravity and start margin. postBindView restores those recorded values whenever
 * a cell gives no icon or gravity, because a reused view may still carry the previous cell's
 * settings. Sizes and colors come from an optional "style" JSON object, and each field is read in
 * its own try, so a bad field keeps only its own default. Color strings pass through
 * parseColorOrBlack, and cellInited makes the cell the view's click listener.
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdalio.rx.tangrammodule.R
import com.ixdalio.rx.tangrammodule.extensions.dip2px
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.tmall.wireless.tangram.util.ImageUtils
import org.json.JSONObject

class CardHeaderView : FrameLayout, ITangramViewLifeCycle {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Property initializers run before the secondary constructor bodies, so the values read in
     * initView overwrite these.
     */
    private var defaultTitleGravity = Gravity.START or Gravity.TOP
    private var defaultTitleMarginStart = 0

    private fun initView() {
        inflate(context, R.layout.card_header_view, this)
        // These defaults are taken from the inflated layout, so edits to the XML carry over to
        // cells without an icon or gravity.
        defaultTitleGravity = findViewById<TextView>(R.id.title).gravity
        defaultTitleMarginStart = (findViewById<TextView>(R.id.title).layoutParams as ConstraintLayout.LayoutParams).marginStart
    }

    override fun cellInited(cell: BaseCell<*>) {
        // The cell itself is passed as the click listener.
        setOnClickListener(cell)
    }

    override fun postBindView(cell: BaseCell<*>) {

        val imgUrl = cell.optStringParam("imgUrl")
        // The icon is hidden first on every bind, so a recycled view never keeps the previous
        // cell's icon when imgUrl is blank.
        findViewById<ImageView>(R.id.icon).visibility = View.GONE
        if (imgUrl.isNotBlank()) {
            findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
            ImageUtils.doLoadImageUrl(findViewById(R.id.icon), imgUrl)
            val layoutParams = findViewById<TextView>(R.id.title).layoutParams as ConstraintLayout.LayoutParams
            // With an icon, the title gets an 8dp start margin, converted to pixels. Without one,
            // the margin captured in initView is restored.
            layoutParams.marginStart = dip2px(8)
        } else {
            (findViewById<TextView>(R.id.title).layoutParams as ConstraintLayout.LayoutParams).marginStart = defaultTitleMarginStart
        }

        findViewById<TextView>(R.id.title).text = cell.optStringParam("title")

        findViewById<LinearLayout>(R.id.right_item).visibility = View.GONE
        findViewById<LinearLayout>(R.id.right_item).visibility = View.GONE
        // The right item appears only when rightItemTitle is non-blank.
        val rightItemTitle = cell.optStringParam("rightItemTitle")
        if (rightItemTitle.isNotBlank()) {
            findViewById<TextView>(R.id.item_title).text = rightItemTitle
            findViewById<LinearLayout>(R.id.right_item).visibility = View.VISIBLE
        }
        // The right icon's visibility depends only on its own url, not on rightItemTitle.
        val rightItemImgUrl = cell.optStringParam("rightItemImgUrl")
        findViewById<ImageView>(R.id.item_icon).visibility = View.GONE
        if (rightItemImgUrl.isNotBlank()) {
            findViewById<ImageView>(R.id.item_icon).visibility = View.VISIBLE
            ImageUtils.doLoadImageUrl(findViewById(R.id.item_icon), rightItemImgUrl)
        }
        // These defaults apply when "style" or a single field is missing or unparsable. A height
        // of 0 leaves the bottom line collapsed.
        var titleSize = 20F
        var rightItemTextSize = 14F
        var textColor = "#000000"
        var rightItemTextColor = "#000000"
        var bottomLineBgColor = "#000000"
        var bottonLineHeight = 0
        try {
            // If "style" is absent or is not a JSONObject, the cast throws. The outer catch then
            // keeps every default.
            val style = cell.optParam("style") as JSONObject
            try {
                // A missing key makes JSONObject.get throw, and a non-numeric value fails toFloat,
                // so titleSize stays at 20 in both cases. For example, {"textSize": 18} yields 18,
                // which the TextView treats as sp.
                var text = style["textSize"].toString()
                if (!TextUtils.isEmpty(text)) {
                    titleSize = text.toFloat()
                }
            } catch (e: Exception) {
            }
            try {
                var text = style["textColor"].toString()
                // Any value is accepted as a string at this point. Whether it is a real color is
                // decided later by parseColorOrBlack.
                textColor = if (TextUtils.isEmpty(text)) "#000000" else text
            } catch (e: Exception) {
                textColor = "#000000"
            }
            try {
                var text = style["rightItemTextSize"].toString()
                if (!TextUtils.isEmpty(text)) {
                    rightItemTextSize = text.toFloat()
                }
            } catch (e: Exception) {
            }
            try {
                var text = style["rightItemTextColor"].toString()
                rightItemTextColor = if (TextUtils.isEmpty(text)) "#000000" else text
            } catch (e: Exception) {
                rightItemTextColor = "#000000"
            }
            try {
                var text = style["bottomLineHeight"].toString()
                if (!TextUtils.isEmpty(text)) {
                    // The value is read as a whole pixel count. A value such as 1.5 becomes "1.5",
                    // which fails toInt and keeps the height at 0.
                    bottonLineHeight = text.toInt()
                }
            } catch (e: Exception) {
            }
            try {
                var text = style["bottomLineBgColor"].toString()
                bottomLineBgColor = if (TextUtils.isEmpty(text)) "#000000" else text
            } catch (e: Exception) {
                bottomLineBgColor = "#000000"
            }
        } catch (e: Exception) {
        }
        // Gravity comes from the cell params, not from "style".
        val gravity = cell.optStringParam("gravity")
        // Matching ignores case. Any other value, including an empty one, restores the gravity
        // captured in initView.
        if ("right".equals(gravity, true)) {
            findViewById<TextView>(R.id.title).gravity = Gravity.END or Gravity.CENTER_VERTICAL
        } else if ("center".equals(gravity, true)) {
            findViewById<TextView>(R.id.title).gravity = Gravity.CENTER
        } else {
            findViewById<TextView>(R.id.title).gravity = defaultTitleGravity
        }
        findViewById<TextView>(R.id.title).textSize = titleSize
        findViewById<TextView>(R.id.title).setTextColor(parseColorOrBlack(textColor))
        findViewById<TextView>(R.id.item_title).textSize = rightItemTextSize
        findViewById<TextView>(R.id.item_title).setTextColor(parseColorOrBlack(rightItemTextColor))
        findViewById<View>(R.id.bottom_line).setBackgroundColor(parseColorOrBlack(bottomLineBgColor))
        // The height is in pixels. Reassigning layoutParams makes the view apply the new height.
        val layoutParams = findViewById<View>(R.id.bottom_line).layoutParams
        layoutParams.height = bottonLineHeight
        findViewById<View>(R.id.bottom_line).layoutParams = layoutParams
    }

    override fun postUnBindView(cell: BaseCell<*>) {
    }

    /**
     * Color.parseColor throws on strings it cannot read, such as "#12". Those fall back to black
     * instead of breaking the bind.
     */
    private fun parseColorOrBlack(color: String): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.BLACK
        }
    }

}
