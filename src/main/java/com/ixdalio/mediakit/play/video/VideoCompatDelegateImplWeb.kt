/*
 * Plays video through a local HTML page in a WebView, implementing VideoCompatDelegate. Playback
 * commands become javascript: URLs passed to runAction. runAction loads each URL at once after the
 * page reports it is ready, and queues it in actionList before that. The page calls back into the
 * inner JavaScript object, which records play state, time and duration for the getters and
 * forwards event codes to the listener through a main-looper Handler. initView must run first: it
 * creates the WebView, registers the bridge and loads the page whose onCreate callback flushes the
 * queue.
 */
package com.ixdalio.mediakit.play.video

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import com.ixdalio.mediakit.MediaKit
import com.ixdalio.mediakit.MediaLog
import com.ixdalio.mediakit.databinding.CompatViewPlayerWebBinding

/**
 * The constructor is private, so instances come only from the companion factories, each bound to
 * one bundled asset page.
 */
class VideoCompatDelegateImplWeb private constructor(private val webUrl: String) : VideoCompatDelegate() {

    companion object {

        /**
         * 默认网页
         */
        fun defaultWeb(): VideoCompatDelegateImplWeb = VideoCompatDelegateImplWeb(
            "file:///android_asset/video/video.html"
        )

        /**
         * 开放大学专属网页
         */
        fun openUniversityWeb(): VideoCompatDelegateImplWeb =
            VideoCompatDelegateImplWeb("file:///android_asset/video/open_u_video.html")

    }

    /**
     * The WebView stays null until initView, and every use goes through a safe call, so earlier
     * loads do nothing.
     */
    private var webView: WebView? = null
    private var playerListener: OnPlayerCompatListener? = null

    /**
     * This flag is false until the page calls onCreate, and it decides whether runAction loads a
     * URL or queues it.
     */
    private var playerReady = false
    private var duration = 0
    private var isPlaying = false
    private var currentTime = 0

    /**
     * Bridge callbacks run off the main thread, so they post here and the listener receives what,
     * arg1 and arg2 on the main thread.
     */
    private val handler: Handler = Handler(
        Looper.getMainLooper()
    ) { msg ->
        playerListener?.onPlayEvent(msg.what, msg.arg1, msg.arg2)
        true
    }
    /**
     * This list keeps javascript: URLs in call order until onCreate hands them to actionHandler.
     */
    private val actionList = arrayListOf<String>()
    /**
     * Queued URLs are loaded from the main looper, since WebView calls belong on its UI thread.
     */
    private val actionHandler: Handler = Handler(
        Looper.getMainLooper()
    ) { msg ->
        val action = msg.obj
        if (action is String) {
            webView?.loadUrl(action)
            MediaLog.d("执行：$action")
        }
        true
    }

    override fun initView(rootView: FrameLayout, playerListener: OnPlayerCompatListener) {
        this.playerListener = playerListener

        val context = rootView.context

        // Clearing the root first means a repeated initView leaves only one player view.
        rootView.removeAllViews()

        val compatViewPlayerWebBinding =
            CompatViewPlayerWebBinding.inflate(LayoutInflater.from(context), rootView)

        webView = compatViewPlayerWebBinding.webVideoView
        webView?.settings?.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            domStorageEnabled = true
            databaseEnabled = true
            // JavaScript must be on for both the bridge and the javascript: command URLs, while
            // file URLs cannot reach other files or origins.
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            setSupportZoom(false)
            // 自适应屏幕
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            textZoom = 100
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView?.apply {
            // The bridge is visible to the page as the global object android.
            addJavascriptInterface(JavaScript(), "android")
            loadUrl(webUrl)
            // Without a listener the touch is not consumed, so the WebView handles it itself.
            setOnTouchListener { _, event ->
                this@VideoCompatDelegateImplWeb.playerListener?.onTouchEvent(event) ?: false
            }
        }
        if (MediaKit.showMediaLog)
            // The page is not ready this early, so this call is queued and runs first when
            // onCreate flushes the list.
            runAction("javascript:setDebug(true);")
    }

    /**
     * The header is used only for an immediate load, because queued entries keep just the URL
     * string.
     */
    private fun runAction(action: String, header: Map<String, String>? = null) {
        if (playerReady) {
            if (header == null) {
                webView?.loadUrl(action)
            } else {
                webView?.loadUrl(action, header)
            }
        } else {
            actionList.add(action)
            MediaLog.d("待执行：$action")
        }
    }

    inner class JavaScript {

        /**
         * Queued actions are posted before playerReady is set, so they reach the main looper ahead
         * of any later direct loads. Event code 1 then tells the listener that the page is ready.
         */
        @JavascriptInterface
        fun onCreate() {
            MediaLog.i("onCreate")
            actionList.forEach {
                actionHandler.sendMessage(actionHandler.obtainMessage(0, it))
            }
            actionList.clear()
            MediaLog.d("待执行事件执行完成")
            playerReady = true
            handler.sendEmptyMessage(1)
        }

        /**
         * 网络加载
         */
        @JavascriptInterface
        fun onBuff(type: String) {
            MediaLog.i("onBuff:$type")
            // Only "loadstart" and "end" produce events (6 and 7), and any other type is just
            // logged.
            if (type == "loadstart") {
                handler.sendEmptyMessage(6)
            } else if (type == "end") {
                handler.sendEmptyMessage(7)
            }
        }

        /**
         * The duration argument here is only logged; the stored duration changes only in
         * onPlaying.
         */
        @JavascriptInterface
        fun onPlay(duration: Int) {
            MediaLog.i("onPlay${duration}")
            handler.sendEmptyMessage(2)
            isPlaying = true
            handler.sendEmptyMessage(3)
        }

        @JavascriptInterface
        fun onPlaying(currentTime: Int, duration: Int) {
            isPlaying = true
            MediaLog.i("onPlaying${currentTime},${duration}")
            this@VideoCompatDelegateImplWeb.currentTime = currentTime
            this@VideoCompatDelegateImplWeb.duration = duration
            // The time and duration go out as arg1 and arg2, so a report of 12 and 300 reaches the
            // listener as onPlayEvent(4, 12, 300).
            handler.sendMessage(handler.obtainMessage(4, currentTime, duration))
        }

        @JavascriptInterface
        fun onEnded() {
            MediaLog.i("onEnded")
            isPlaying = false
            handler.sendEmptyMessage(5)
        }

        @JavascriptInterface
        fun onPause() {
            MediaLog.i("onPause")
            isPlaying = false
        }

        @JavascriptInterface
        fun onError(error: String) {
            MediaLog.i("onError:$error")
        }
    }

    override fun startPlay(url: String, position: Int, header: Map<String, String>?): Int {
        MediaLog.d("play position[$position] in url = $url")
        // 转义后放入单引号的 JS 字符串中
        val safeUrl = url.replace("\\", "\\\\").replace("'", "\\'").replace("%", "%25")
        // Backslashes are doubled before quotes are escaped, so the backslash added before a quote
        // is not doubled again. For example, a'b reaches the page as 'a\'b'. loadUrl percent-decodes
        // a javascript: URL, so % is encoded to reach the page as written.
        runAction("javascript:start('$safeUrl',$position);", header)
        // The result is always 0, and actual progress comes later through the bridge callbacks.
        return 0
    }

    override fun pausePlay() {
        runAction("javascript:pause();")
        // After the pause script is loaded or queued, the WebView itself is paused as well.
        webView?.onPause()
    }

    override fun resumePlay() {
        runAction("javascript:play();")
        webView?.onResume()
    }

    override fun stopPlay(clearLastImg: Boolean) {
        runAction("javascript:pause();")
    }

    override fun seekTo(progress: Int) {
        runAction("javascript:seekToPosition($progress);")
    }

    /**
     * These values are the ones the page last reported, and they stay false or 0 until the first
     * onPlaying call.
     */
    override fun isPlaying(): Boolean = isPlaying

    override fun getDuration(): Int = duration

    override fun getCurrentProgress(): Int = currentTime

    override fun getBufferProgress(): Int = currentTime

    override fun onRateChange(rate: Float) {

    }

    override fun setCacheFolderPath(path: String) {
        if (webView != null && webView!!.settings != null) {
            val settings = webView!!.settings
            println("cacheDirPath=$path")
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
    }
}
