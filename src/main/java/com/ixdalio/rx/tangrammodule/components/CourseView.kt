/*
 * Renders a course card whose cover image, title, price and count come from a Tangram cell's
 * parameters. The constructors inflate the card layout into this frame, and cellInited routes
 * clicks to the cell. postBindView fills the texts, then reads an optional "style" JSON object for
 * the cover corner radius and for each text's size and color, falling back to fixed defaults.
 * Every value is set again on each bind, so a recycled view keeps nothing from its previous cell,
 * and unbinding does no cleanup.
 */
package com.ixdalio.rx.tangrammodule.components

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.ixdalio.rx.tangrammodule.R
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.tmall.wireless.tangram.util.ImageUtils

import org.json.JSONObject

class CourseView : FrameLayout, ITangramViewLifeCycle {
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
        // Inflates course_view_layout with this view as parent, so the title, price, count and
        // cover children found by id later live inside this frame.
        View.inflate(context, R.layout.course_view_layout, this)
    }

    override fun cellInited(cell: BaseCell<*>) {
        // The cell itself is the click handler, so taps go to the bound cell.
        setOnClickListener(cell)
    }

    override fun postBindView(cell: BaseCell<*>) {
        val imgUrl = cell.optStringParam("imgUrl")
        val title = cell.optStringParam("title")
        findViewById<TextView>(R.id.title).text = title
        val price = cell.optStringParam("price")
        findViewById<TextView>(R.id.price).text = price
        val count = cell.optStringParam("count")
        findViewById<TextView>(R.id.count).text = count


        // Defaults used when "style" is absent or a key can't be read: no rounding, a 14sp title,
        // 13sp price and count, all black.
        var coverCornerRadius = 0
        var titleTextSize = 14f
        var titleTextColor = "#000000"

        var priceTextSize = 13f
        var priceTextColor = "#000000"

        var countTextSize = 13f
        var countTextColor = "#000000"

        // A missing "style", or one that is not a JSONObject, makes the cast throw, and style
        // lookups throw on missing keys. Each inner try keeps the default for its own key. A
        // missing titleTextColor falls to the outer catch after the radius and size have already
        // been taken.
        try {
            val style = cell.optParam("style") as JSONObject
            try {
                val temp = style["coverCornerRadius"].toString()
                if (!TextUtils.isEmpty(temp)) {
                    // A non-integer value such as "4.5" throws here, and the radius stays 0.
                    coverCornerRadius = temp.toInt()
                }
            } catch (e: Exception) {
            }
            try {
                val temp = style["titleTextSize"].toString()
                if (!TextUtils.isEmpty(temp)) {
                    titleTextSize = temp.toFloat()
                }
            } catch (e: Exception) {
            }
            titleTextColor = style["titleTextColor"].toString()
            if (TextUtils.isEmpty(titleTextColor)) {
                titleTextColor = "#000000"
            }
        } catch (e: Exception) {
            titleTextColor = "#000000"
        }
        // The radius is given in dp and converted to pixels, e.g. 4 at density 2.0 gives 8f.
        findViewById<CornerImageView>(R.id.cover).cornerRadius =
            coverCornerRadius * context.resources.displayMetrics.density
        ImageUtils.doLoadImageUrl(findViewById(R.id.cover), imgUrl)
        findViewById<TextView>(R.id.title).textSize = titleTextSize
        findViewById<TextView>(R.id.title).setTextColor(
            try {
                // A string that parseColor rejects yields black instead of failing the bind.
                Color.parseColor(titleTextColor)
            } catch (e: IllegalArgumentException) {
                Color.BLACK
            }
        )

        // Each text reads "style" again in its own try, so a failure for one text leaves the
        // others' values untouched.
        try {
            val style = cell.optParam("style") as JSONObject
            try {
                val temp = style["priceTextSize"].toString()
                priceTextSize = if (!TextUtils.isEmpty(temp)) {
                    temp.toFloat()
                } else {
                    13f
                }
            } catch (e: Exception) {
                priceTextSize = 13f
            }
            try {
                val temp = style["priceTextColor"].toString()
                if (!TextUtils.isEmpty(temp)) {
                    priceTextColor = temp
                }
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
        findViewById<TextView>(R.id.price).textSize = priceTextSize
        findViewById<TextView>(R.id.price).setTextColor(
            try {
                Color.parseColor(priceTextColor)
            } catch (e: IllegalArgumentException) {
                Color.BLACK
            }
        )

        try {
            val style = cell.optParam("style") as JSONObject
            try {
                val temp = style["countTextSize"].toString()
                if (!TextUtils.isEmpty(temp)) {
                    countTextSize = temp.toFloat()
                }
            } catch (e: Exception) {
            }
            // Outside an inner try: a missing countTextColor jumps to the outer catch, but a count
            // size read just above is still applied.
            val temp = style["countTextColor"].toString()
            if (!TextUtils.isEmpty(temp)) {
                countTextColor = temp
            }
        } catch (e: Exception) {
        }
        findViewById<TextView>(R.id.count).textSize = countTextSize
        findViewById<TextView>(R.id.count).setTextColor(
            try {
                Color.parseColor(countTextColor)
            } catch (e: IllegalArgumentException) {
                Color.BLACK
            }
        )
    }

    override fun postUnBindView(cell: BaseCell<*>) {
    }
}
