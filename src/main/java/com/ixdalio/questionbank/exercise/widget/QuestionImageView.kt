/*
 * Lays out a question's images, one inflated item per non-blank URL. Each image is loaded through
 * BaseImage and opens FullScreenImageActivity on tap.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixdalio.questionbank.R
import com.jallevo.app.rx.base.image.BaseImage
import com.jallevo.app.rx.base.image.FullScreenImageActivity

class QuestionImageView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Replaces all earlier items. A null list leaves the layout empty, and blank URLs are skipped.
     */
    fun setImageList(imageList: List<String>?) {
        removeAllViews()
        imageList?.forEach { url ->
            if (url.isNotBlank()) {
                // With a null root, the layout params from the item's XML root are ignored, and
                // addView gives it LinearLayout's default params.
                val inflate = View.inflate(context, R.layout.view_item_question_image, null)
                BaseImage.showImage(url, inflate.findViewById<ImageView>(R.id.item_image))
                inflate.findViewById<ImageView>(R.id.item_image).setOnClickListener {
                    FullScreenImageActivity.openFullScreenImage(context,url)
                }
                addView(inflate)
            }
        }
    }
}
