/*
 * Sends debug and info messages to Logcat under the single MediaKit tag.
 */
package com.ixdalio.mediakit

import android.util.Log

/**
 * 媒体组件日志
 */
object MediaLog {
    private const val TAG = "MediaKit"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun i(msg: String) {
        Log.i(TAG, msg)
    }
}
