package com.ixdalio.rx.extensions

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.ixdalio.rx.utils.DirUtils
import java.io.File

/**
 * Drops the quotes around a JSON string's text (JsonElement.toString() of a string keeps them):
 * "\"CardHeaderView\"" gives "CardHeaderView". Other text stays as it is.
 */
fun String.trimJsonString(): String = removeSurrounding("\"")

/**
 * Writes this text to the app's private file [name] (mode as for Context.openFileOutput).
 */
fun String.saveToFile(context: Context, name: String, mode: Int) {
    context.openFileOutput(name, mode).use { it.write(toByteArray()) }
}

/**
 * A path for a picked image: a file Uri's own path, or a copy of a content Uri's data in the cache
 * (picker Uris have no readable path). Null when the data cannot be read.
 */
fun Uri.getFilePath(context: Context): String? {
    if (scheme == null || scheme == ContentResolver.SCHEME_FILE) return path
    return try {
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        val input = context.contentResolver.openInputStream(this) ?: return null
        input.use { file.outputStream().use { out -> it.copyTo(out) } }
        file.absolutePath
    } catch (e: Exception) {
        null
    }
}

/** Longest side of an image after [compress]. */
private const val MAX_SIDE = 1280

/**
 * An image ready for upload: scaled down by powers of two until its longest side is at most
 * 1280 px and saved as JPEG (quality 80) in the cache folder. A file that is not an image, or
 * is already small, is returned as it is.
 */
fun File.compress(): File {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(absolutePath, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return this
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
    if (sample == 1 && length() < 200 * 1024) return this
    val bitmap = BitmapFactory.decodeFile(absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
        ?: return this
    val out = File.createTempFile("upload_", ".jpg", DirUtils.cacheDir)
    out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
    bitmap.recycle()
    return out
}
