/*
 * Wraps android.util.Log so a message is written only when DEBUG is true and the text, and the tag
 * where one is passed, is non-empty. The single-argument overloads log under the fixed LOG_TAG.
 */
package com.ixdalio.rx.x5.log

import android.text.TextUtils
import android.util.Log

object TLog {
    private const val LOG_TAG = "superFileLog"
    /**
     * Because DEBUG is a constant true, each call reaches Log unless its tag or text is empty.
     */
    private const val DEBUG = true

    fun e(log: String) {
        if (DEBUG && !TextUtils.isEmpty(log)) {
            Log.e(LOG_TAG, "" + log)
        }
    }

    fun i(log: String) {
        if (DEBUG && !TextUtils.isEmpty(log)) {
            Log.i(LOG_TAG, log)
        }
    }

    fun i(tag: String, log: String) {
        if (DEBUG && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(log)) {
            Log.i(tag, log)
        }
    }

    fun d(tag: String, log: String) {
        if (DEBUG && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(log)) {
            Log.d(tag, log)
        }
    }

    fun d(log: String) {
        if (DEBUG && !TextUtils.isEmpty(log)) {
            Log.d(LOG_TAG, log)
        }
    }

    fun e(tag: String, log: String) {
        if (DEBUG && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(log)) {
            Log.e(tag, log)
        }
    }
}
