/*
 * bindImage passes its request to getBitmap. getBitmap starts a Glide bitmap request tied to the
 * RecyclerView's lifecycle and reports through the VirtualView listener. bindImage's listener then
 * puts the bitmap into the template's ImageBase.
 */
package com.ixdalio.rx.tangrammodule

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tmall.wireless.vaf.virtualview.Helper.ImageLoader
import com.tmall.wireless.vaf.virtualview.view.image.ImageBase

/**
 * Loads the images of VirtualView templates with Glide, in the size the template asks for.
 */
class TangramImageLoaderAdapter(private val recyclerView: RecyclerView) : ImageLoader.IImageLoaderAdapter {
    override fun bindImage(uri: String?, imageBase: ImageBase, reqWidth: Int, reqHeight: Int) {
        getBitmap(uri, reqWidth, reqHeight, object : ImageLoader.Listener {
            override fun onImageLoadSuccess(bitmap: Bitmap?) {
                imageBase.setBitmap(bitmap, true)
            }

            override fun onImageLoadSuccess(drawable: Drawable?) {
                imageBase.setImageDrawable(drawable, true)
            }

            // A failed load leaves the image as it was.
            override fun onImageLoadFailed() {}
        })
    }

    override fun getBitmap(uri: String?, reqWidth: Int, reqHeight: Int, listener: ImageLoader.Listener) {
        // A request of 0 or less becomes SIZE_ORIGINAL for that side, e.g. 120 by 0 asks Glide for
        // width 120 and the original height.
        val width = if (reqWidth > 0) reqWidth else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
        val height = if (reqHeight > 0) reqHeight else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
        Glide.with(recyclerView).asBitmap().load(uri).into(object : CustomTarget<Bitmap>(width, height) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.onImageLoadSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener.onImageLoadFailed()
            }

            // Nothing is held from the bitmap, so there is nothing to release when Glide clears
            // it.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
