/*
 * Uploads a list of image paths one at a time. Each file is compressed and sent on a new thread,
 * and the next upload starts from the success callback. The returned strings are joined with "|"
 * in a shared builder. Because the index and builder live in the companion, only one batch can be
 * in progress.
 */
package com.ixdalio.rx.utils

import com.ixdalio.rx.extensions.compress
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.common.ApiCommon
import java.io.File

class UploadUtil {
    interface UploadListener {
        fun success(images: String)
        fun fail(message: String)
    }


    companion object {
        var uploadIndex = 0

        var bigImagesBuilder = StringBuilder()

        /**
         * 上传照片
         */
        @JvmStatic
        fun upload(loginName: String, type: String, picList: List<String>, listener: UploadListener) {
            // For three paths the calls go index 0, 1, 2, and the final string is "r0|r1|r2".
            if (uploadIndex < picList.size) {
                if (uploadIndex > 0)
                    bigImagesBuilder.append("|")
                // Compression and the network call run off the caller's thread.
                val thread = Thread {
                    ApiCommon.uploadFile(
                        loginName, type, File(picList[uploadIndex]).compress(), object : Network.OnResponseImageStringListener {
                            override fun onError(message: String) {
                                // A failure resets uploadIndex and the builder so a retry starts over.
                                uploadIndex = 0
                                bigImagesBuilder.delete(0, bigImagesBuilder.length)
                                listener.fail(message)
                            }

                            override fun onFailure(status: Int, message: String) {
                                // Resets the shared state just as onError does.
                                uploadIndex = 0
                                bigImagesBuilder.delete(0, bigImagesBuilder.length)
                                listener.fail(message)
                            }

                            override fun onSuccess(images: String) {
                                bigImagesBuilder.append(images)
                                // The recursive call continues the batch from the callback's
                                // thread.
                                uploadIndex++
                                upload(loginName, type, picList, listener)
                            }

                        })

                }

                thread.start()
            } else {
                // Reached once every path has been uploaded. The index is reset before success is
                // reported.
                uploadIndex = 0

            val bigImages = bigImagesBuilder.toString()

            // Called from whichever thread delivered the last onSuccess, or from the caller's
            // thread for an empty list.
            listener.success(bigImages)
            // The builder is cleared after delivery, so the next batch starts empty.
            bigImagesBuilder.delete(0, bigImagesBuilder.length)
        }
        }
    }
}
