/*
 * Shows an icon image with a caption taken from a Tangram cell's "imgUrl" and "title" parameters,
 * and routes clicks to the cell. postBindView then applies the optional "textSize" and "textColor"
 * entries of the cell's "style" object, defaulting to 14sp and black. Both are set on every bind,
 * so a recycled view starts clean.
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

class IconView : FrameLayout, ITangramViewLifeCycle {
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
        // Inflates icon_view_layout into this frame; the imageView and textView children are
        // looked up from it on each bind.
        View.inflate(context, R.layout.icon_view_layout, this)
    }

    override fun cellInited(cell: BaseCell<*>) {
        setOnClickListener(cell)
    }

    override fun postBindView(cell: BaseCell<*>) {
        val title = cell.optStringParam("title")
        val imgUrl = cell.optStringParam("imgUrl")
        findViewById<TextView>(R.id.textView).text = title
        ImageUtils.doLoadImageUrl(findViewById(R.id.imageView), imgUrl)

        var textSize = 14f
        var textColor = "#000000"
        try {
            val style = cell.optParam("style") as JSONObject
            try {
                val temp = style["textSize"].toString()
                if (!TextUtils.isEmpty(temp)) {
                    // A value that is not a number throws into the inner catch and keeps 14f.
                    textSize = temp.toFloat()
                }
            } catch (e: Exception) {
            }
            // Not in its own try: a missing textColor key throws to the outer catch, keeping any
            // text size already read above.
            val temp = style["textColor"].toString()
            if (!TextUtils.isEmpty(temp)) {
                textColor = temp
            }
        } catch (e: Exception) {
        }
        findViewById<TextView>(R.id.textView).textSize = textSize
        findViewById<TextView>(R.id.textView).setTextColor(Color.parseColor(textColor))
    }

    override fun postUnBindView(cell: BaseCell<*>) {
    }
}
