/*
 * Displays a single image from a Tangram cell's "imgUrl", with scale type and corner radius taken
 * from the cell's optional "style" object. The radius is converted from dp to pixels and carried
 * to ImageUtils only as a "cornerRadius" query parameter on the image URL; it is not set on this
 * view. Unbinding restores FIT_XY, the same scale type every bind starts from.
 */
package com.ixdalio.rx.tangrammodule.components

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle
import com.tmall.wireless.tangram.util.ImageUtils

import org.json.JSONObject

import java.util.Locale

/**
 * 单图片
 */
class SingleImageView : AppCompatImageView, ITangramViewLifeCycle {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun cellInited(cell: BaseCell<*>) {
        // Taps on the image are handled by the bound cell.
        setOnClickListener(cell)
    }

    override fun postBindView(cell: BaseCell<*>) {
        val imgUrl = cell.optStringParam("imgUrl")

        // Defaults are stretch-to-fill and no rounding. They are kept when "style" is missing or
        // not a JSONObject, because the cast then throws into the outer catch.
        var scaleType = ImageView.ScaleType.FIT_XY
        var cornerRadius = 0
        try {
            val style = cell.optParam("style") as JSONObject
            try {
                // Matching compares lowercased enum names, so "CENTER_CROP" or "center_crop"
                // selects CENTER_CROP. "centerCrop" becomes "centercrop", matches nothing and
                // falls back to FIT_XY. A missing key throws and also leaves FIT_XY.
                val tempScaleType = style.get("scaleType").toString().lowercase(Locale.getDefault())
                scaleType = if (tempScaleType == ImageView.ScaleType.MATRIX.toString().lowercase(Locale.getDefault())) {
                    ImageView.ScaleType.MATRIX
                } else if (tempScaleType == ImageView.ScaleType.FIT_XY.toString().lowercase(Locale.getDefault())) {
                    ImageView.ScaleType.FIT_XY
                } else if (tempScaleType == ImageView.ScaleType.FIT_START.toString().lowercase(Locale.getDefault())) {
                    ImageView.ScaleType.FIT_START
                } else if (tempScaleType == ImageView.ScaleType.FIT_CENTER.toString().lowercase(Locale.getDefault())) {
                    ImageView.ScaleType.FIT_CENTER
                } else if (tempScaleType == ImageView.ScaleType.FIT_END.toString().lowercase(Locale.getDefault())) {
                    ImageView.ScaleType.FIT_END
                } else if (tempScaleType == ImageView.ScaleType.CENTER.toString().lowercase(Locale.getDefault())) {
                    ImageView.ScaleType.CENTER
                } else if (tempScaleType == ImageView.ScaleType.CENTER_CROP.toString().lowercase(Locale.getDefault())) {
                    ImageView.ScaleType.CENTER_CROP
                } else if (tempScaleType == ImageView.ScaleType.CENTER_INSIDE.toString().lowercase(Locale.getDefault())) {
                    ImageView.ScaleType.CENTER_INSIDE
                } else {
                    ImageView.ScaleType.FIT_XY
                }
            } catch (e: Exception) {
            }
            // A missing or non-integer cornerRadius throws into the outer catch and leaves the
            // radius at 0, while the scale type chosen above still applies.
            val tempCornerRadius = style["cornerRadius"].toString()
            if (!TextUtils.isEmpty(tempCornerRadius)) {
                cornerRadius = tempCornerRadius.toInt()
            }
        } catch (e: Exception) {
        }

        // The parameter is added even when the radius is 0; for example, 6 dp at density 3.0
        // appends cornerRadius=18.
        val parsedUri = Uri.parse(imgUrl).buildUpon().appendQueryParameter(
            "cornerRadius",
            (cornerRadius * context.resources.displayMetrics.density).toInt().toString()
        ).build()
        ImageUtils.doLoadImageUrl(this, parsedUri.toString())

        // Set after the load starts; each bind sets it again from the parsed style.
        setScaleType(scaleType)
    }

    override fun postUnBindView(cell: BaseCell<*>) {
        setScaleType(ImageView.ScaleType.FIT_XY)
    }
}
