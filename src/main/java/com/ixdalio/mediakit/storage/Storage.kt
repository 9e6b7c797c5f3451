/*
 * Stores per-URL playback positions in SharedPreferences files chosen by a prefix, using a default
 * prefix when the given one is blank. Every access through getSP, reads included, also records the
 * prefix in a manager file. clearProgress walks that manager file to wipe each recorded file and
 * then clears the manager itself.
 */
package com.ixdalio.mediakit.storage

import android.content.Context
import android.content.SharedPreferences
import com.ixdalio.mediakit.MediaLog
import com.ixdalio.mediakit.getAppApplication

/**
 * 未自定义前缀则使用此默认前缀名
 */
private const val DEFAULT_PREFIX = "DEFAULT_PREFIX"

/**
 *
 * <pre>
 *     commit: SharedPreferences管理类,主要是管理播放进度记录，并提供清空操作
 * </pre>
 */
private const val PREFIX_PREFERENCES_MANAGER: String = "PREFIX_PREFERENCES_MANAGER"

/**
 * 获取某资源以weburi为key的上次播放进度
 */
fun getProgress(prefix: String, url: String): Int {
    // A blank URL returns 0 without touching storage, and a missing key also yields 0.
    return if (url.isBlank()) 0 else getSP(checkPrefix(prefix))?.getInt(url, 0) ?: 0
}

/**
 * 保存某资源以weburi为key的播放进度
 * @param prefix SharedPreferences文件的前缀，若为空则使用默认前缀
 * @param url
 * @param progress
 */
fun saveProgress(prefix: String, url: String, progress: Int) {
    if (url.isBlank()) {
        return
    }
    getSP(checkPrefix(prefix))?.edit()?.putInt(url, progress)?.apply()
}

/**
 * 清空播放进度信息，包括各条记录（含进度信息），和文件名（文件名用作记录SharedPreferences文件）
 */
fun clearProgress() {
    MediaLog.i("清空播放进度——开始")
    getAppApplication()?.getSharedPreferences(PREFIX_PREFERENCES_MANAGER, Context.MODE_PRIVATE)?.let {
        it.all.forEach { (key, _) ->
            if (key != null) {
                // getSP re-records this key in the manager file, so that file is cleared only
                // after the loop, and its clear is applied after these writes.
                getSP(checkPrefix(key))?.edit()?.clear()?.apply()
                MediaLog.i("清空进度记录[$key]")
            }
        }
        it.edit().clear().apply()
        MediaLog.i("清空文件名记录")
    }
    MediaLog.i("清空播放进度——结束")
}

/**
 * 检查prefix，无则使用默认
 * @param prefix
 */
private fun checkPrefix(prefix: String?): String {
    return if (prefix.isNullOrBlank()) DEFAULT_PREFIX else prefix
}

/**
 * 获取用于记录进度的SharedPreferences
 *
 * @param prefix
 */
private fun getSP(prefix: String): SharedPreferences? {
    // 每次进行SharedPreferences都需要记录文件名方便清空，因此包括读操作
    getAppApplication()?.getSharedPreferences(PREFIX_PREFERENCES_MANAGER, Context.MODE_PRIVATE)
        ?.edit()?.putLong(prefix, System.currentTimeMillis())?.apply()
    // The value recorded is the last access time, but clearProgress only uses the key.
    return getAppApplication()?.getSharedPreferences(prefix, Context.MODE_PRIVATE)
}
