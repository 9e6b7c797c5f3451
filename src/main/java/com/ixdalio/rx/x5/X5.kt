/*
 * Sets up the Tencent X5 engine through QbSdk and opens files in X5ReaderActivity once the core is
 * ready. The public initX5 stores a cache directory and a download listener, then runs the private
 * initX5. That call logs the engine state, resets the engine when it cannot load, starts the
 * environment setup and allows downloads without Wi-Fi. cacheDir and listener are mutable state
 * shared by every caller. Cached files live in cacheDir under an Md5 hash of their url plus the
 * url's extension, so initX5 should run before getCacheFile for lookups to use the app cache
 * directory.
 */
package com.ixdalio.rx.x5

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.ixdalio.rx.x5.log.TLog
import com.ixdalio.rx.x5.reader.X5ReaderActivity
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import java.io.File
import java.io.InputStream

/**
 * 腾讯的 x5浏览器插件使用与阅读辅助类
 */
object X5 {
    val TMEP_FILE_PATH = "TMEP_FILE_PATH"
    val TAG = "X5"

    /**
     * 文件缓存目录
     */
    var cacheDir: File = File(Environment.getDownloadCacheDirectory(), "x5")

    /**
     * A HttpDownloadListener reports through this callback: either a stream with its length, or a
     * status code on failure.
     */
    interface OnSteamListener {
        fun success(inputStream: InputStream, length: Long)

        fun failed(status: Int)
    }

    interface HttpDownloadListener {
        fun doDownload(url: String, onSteamListener: OnSteamListener)
    }

    /**
     * Stays null until the public initX5 sets it.
     */
    var listener: HttpDownloadListener? = null

    /**
     * A null _cacheDir keeps the current cacheDir, unless it is still the default, which is then
     * moved into the app cache directory. The listener is replaced on every call.
     */
    fun initX5(context: Context, _cacheDir: File? = null, listener: HttpDownloadListener) {
        // Passing a directory always replaces cacheDir. With null, only the default path is moved
        // to "x5" under context.cacheDir; a directory set earlier is kept.
        if (_cacheDir != null) {
            cacheDir = _cacheDir
        } else if (cacheDir == File(Environment.getDownloadCacheDirectory(), "x5")) {
            cacheDir = File(context.cacheDir, "x5")
        }
        this.listener = listener
        initX5(context)
    }

    /**
     * Also called by isTbsInited whenever the core is not yet ready, so this may run many times.
     */
    private fun initX5(context: Context) {
        Log.i("====0",
            " onViewInitFinished VERSION:" + 1 + " canLoadVideo:" + QbSdk.canLoadVideo(context) + " canLoadX5:" + QbSdk.canLoadX5(
                context))
        Log.i("====0",
            " onViewInitFinished canLoadX5FirstTimeThirdApp:" + QbSdk.canLoadX5FirstTimeThirdApp(
                context) + " checkTbsValidity:" + QbSdk.checkTbsValidity(
                context) + " getTBSInstalling:" + QbSdk.getTBSInstalling())
        Log.i("====0",
            " onViewInitFinished isTbsCoreInited:" + QbSdk.isTbsCoreInited() + " getTbsVersion:" + QbSdk.getTbsVersion(
                context))
        // When the core cannot load, it is reset and cleared before initialization is started
        // again.
        if (!QbSdk.canLoadX5(context)) {
            QbSdk.reset(context)
            QbSdk.clear(context)
        }
        // Initialization finishes asynchronously; the callbacks below only log the engine state.
        QbSdk.initX5Environment(context,
            object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                    Log.i("====", "onCoreInitFinished")
                    Log.i("====4",
                        " onViewInitFinished VERSION:" + 1 + " canLoadVideo:" + QbSdk.canLoadVideo(
                            context) + " canLoadX5:" + QbSdk.canLoadX5(
                            context))
                    Log.i("====4",
                        " onViewInitFinished canLoadX5FirstTimeThirdApp:" + QbSdk.canLoadX5FirstTimeThirdApp(
                            context) + " checkTbsValidity:" + QbSdk.checkTbsValidity(
                            context) + " getTBSInstalling:" + QbSdk.getTBSInstalling())
                    Log.i("====4",
                        " onViewInitFinished isTbsCoreInited:" + QbSdk.isTbsCoreInited() + " getTbsVersion:" + QbSdk.getTbsVersion(
                            context))
                }

                override fun onViewInitFinished(b: Boolean) {
                    Log.i("====", "$b onViewInitFinished")
                    Log.i("====5",
                        " onViewInitFinished VERSION:" + 1 + " canLoadVideo:" + QbSdk.canLoadVideo(
                            context) + " canLoadX5:" + QbSdk.canLoadX5(
                            context))
                    Log.i("====5",
                        " onViewInitFinished canLoadX5FirstTimeThirdApp:" + QbSdk.canLoadX5FirstTimeThirdApp(
                            context) + " checkTbsValidity:" + QbSdk.checkTbsValidity(
                            context) + " getTBSInstalling:" + QbSdk.getTBSInstalling())
                    Log.i("====5",
                        " onViewInitFinished isTbsCoreInited:" + QbSdk.isTbsCoreInited() + " getTbsVersion:" + QbSdk.getTbsVersion(
                            context))
                }
            })
        // Download, install and progress events are received but ignored.
        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(status: Int) {
            }

            override fun onInstallFinish(status: Int) {
            }

            override fun onDownloadProgress(progress: Int) {
            }
        })
        QbSdk.setDownloadWithoutWifi(true)

    }

    fun openFile(activity: Activity, filePath: String) {
        // While the core is not ready, the user gets a "initializing, please wait" toast instead
        // of the reader. The check itself restarts initialization.
        if (!isTbsInited(activity)) {
            Toast.makeText(activity, "正在初始化,请稍后...", Toast.LENGTH_SHORT).show()
        } else {
            X5ReaderActivity.show(activity, filePath)
        }

    }

    /**
     * this mean x5 interface is isTbsInited
     * or false
     */
    fun isTbsInited(context: Context): Boolean {
        // The state is read before initialization is triggered, so the call that starts it returns
        // false. A later call returns true once the core is ready.
        val tbsCoreInited = QbSdk.isTbsCoreInited()
        if (!tbsCoreInited) {
            initX5(context)
        }
        return tbsCoreInited
    }

    /**
     * 系统是否支持此插件
     * @param context
     * @return
     */
    fun isSupportCurrentPlatform(context: Context): Boolean {
        return QbSdk.canLoadX5(context)
    }

    /**
     * Returns null when no cached copy exists. The path depends on the current cacheDir.
     */
    fun getCacheFile(url: String): File? {
        val file = File(cacheDir, getFileName(url))
        if (file.exists()) {
            return file
        }
        return null
    }

    /**
     * 获取url获取名称
     * @param url
     */
    fun getFileName(url: String): String {
        // A url without a dot in its last path segment yields a name ending in ".", because
        // getFileType returns "" in that case.
        return Md5Tool.hashKey(url) + "." + getFileType(url)
    }

    fun getFileType(url: String): String {
        if (TextUtils.isEmpty(url)) {
            TLog.d(TAG, "url---->null")
            return ""
        }
        TLog.d(TAG, "url:$url")
        val dotIndex = url.lastIndexOf('.')
        // The second test rejects a dot that only appears in an earlier path segment or the host.
        if (dotIndex <= -1 || dotIndex < url.lastIndexOf('/')) {
            TLog.d(TAG, "dotIndex <= -1")
            return ""
        }
        val extension = url.substring(dotIndex + 1)
        TLog.d(TAG, "url.substring(dotIndex + 1)------>$extension")
        return extension
    }
}
