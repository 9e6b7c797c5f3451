/*
 * Content provider whose only working operation is query, which answers from the shared pictures
 * list. GalleryTest registers it under the media store's authority.
 */
package com.jallevo.app.rx.base.image

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore

/** Stands for the device's media store: it holds the pictures a test sets. */
class PictureStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every query, whatever its URI, projection, selection or order, gets one DATA column with a
     * row per path in pictures, in list order.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { pictures.forEach { addRow(arrayOf(it)) } }
    /**
     * Type lookups and writes do nothing: they return null, or 0 rows changed.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * Shared by all instances; tests set it before the provider is registered.
         */
        var pictures = listOf<String>()
    }
}
