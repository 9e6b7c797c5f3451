package com.ixdalio.rx.tangrammodule

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jallevo.app.rx.base.image.BaseImage
import com.tmall.wireless.tangram.util.IInnerImageSetter

/**
 * Loads the images of Tangram cells with the app's image loader.
 */
class TangramImageSetter(private val recyclerView: RecyclerView) : IInnerImageSetter {
    override fun <IMAGE : ImageView> doLoadImageUrl(view: IMAGE, url: String?) {
        BaseImage.showImage(url, view)
    }
}
