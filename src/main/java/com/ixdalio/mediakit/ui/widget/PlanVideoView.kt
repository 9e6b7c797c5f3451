/*
 * Extends the base video player with a courseware panel. The panel is a WebView inside the
 * player's frame layout, and a toolbar button shows or hides it over the video. Setting a
 * KeynoteLoader builds the WebView and wires that button. Each time the panel opens, the loader
 * turns the current progress into HTML, which is loaded against the loader's base URL. The two
 * play methods set the URL, load the video and then set the title, and resume and pause calls are
 * passed on to the WebView.
 */
package com.ixdalio.mediakit.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ixdalio.mediakit.R
import com.ixdalio.mediakit.play.video.view.SuperVideoPlayer

/**
 * 计划视频播放器
 * @property keynoteLoader KeynoteLoader?
 * @property webView WebView?
 */
class PlanVideoView : SuperVideoPlayer {
    /**
     * 显示课件
     */
    interface KeynoteLoader {
        /**
         * 加载基础地址
         */
        fun getBaseUrl(): String

        /**
         * 根据某个时间显示课件
         * @param time String
         */
        fun onShowKeynote(time: String): String?
    }

    /**
     * Stays null until setKeynoteLoader receives a loader; the click listener uses the loader
     * captured at that call, not this field.
     */
    private var keynoteLoader: KeynoteLoader? = null
    /**
     * Replaced on each createKeynote call, which also destroys the previous instance.
     */
    private var webView: WebView? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        forceLandscapeMode() //强制转向
        // The courseware frame starts hidden, so the first toolbar click takes the opening branch.
        binding.playerFrameLayout.visibility = View.GONE
    }

    /**
     * 设置课件
     * @param loader KeynoteLoader?
     */
    fun setKeynoteLoader(loader: KeynoteLoader?) {
        this.keynoteLoader = loader
        if (loader != null) {
            // A later call with another non-null loader builds a fresh WebView and clears the
            // frame, so views do not stack up.
            createKeynote()
            binding.playerToolbar.openKeynote.visibility = View.VISIBLE
            binding.playerToolbar.openKeynote.setOnClickListener {
                val visibility: Int
                //点击时的UI更新
                if (binding.playerFrameLayout.visibility == View.GONE) {
                    // The HTML is fetched again on every open for the current progress, so the
                    // panel follows the playback position. For example, a progress of 125 is
                    // passed as the string "125".
                    visibility = View.VISIBLE

                    //更新课件内容
                    val html =
                        loader.onShowKeynote(binding.playerController.progressView.progress.toString())

                    //加载网页
                    webView?.loadDataWithBaseURL(
                        loader.getBaseUrl(),
                        html,
                        "text/html",
                        "utf-8",
                        null
                    )

                    //保留菜单缩放，禁止操作
                    alwaysShowController()
                    // The label switches to the back-to-video text, so the same button then closes
                    // the panel.
                    binding.playerToolbar.openKeynote.setText(R.string.media_label_back_video)
                } else {
                    // Closing only hides the frame; the WebView keeps its page until the next open
                    // reloads it.
                    visibility = View.GONE
                    //恢复菜单，支持操作
                    showOrHideController(context)
                    binding.playerToolbar.openKeynote.setText(R.string.media_label_open_keynote)
                }

                //更新控制器视图内容
                binding.playerFrameLayout.visibility = visibility
            }
        }
    }

    /**
     * 打开声音播放
     * @param onClick Function0<Unit>
     */
    fun showPlayAudio(onClick: () -> Unit) {
        binding.playerToolbar.openAudio.visibility = View.VISIBLE
        binding.playerToolbar.openAudio.setOnClickListener {
            onClick()
        }
    }

    /**
     * 播放计划内容
     * @param title String
     * @param url String
     * @param position Int
     * @param header Map<String, String>?
     */
    @JvmOverloads
    fun playPlanVideo(title: String, url: String, position: Int, header: Map<String, String>? = null) {
        // The URL must be set before loadVideo, and the title is updated after loading starts.
        setPlayUrl(url, position, header)
        loadVideo()
        updateTitle(title)
    }

    /**
     * 播放课程内容
     * @param appId Int
     * @param fileId String
     * @param sign String
     * @param position Int
     * @param title String
     * @param header Map<String, String>?
     */
    @JvmOverloads
    fun playCourseVideo(
        appId: Int,
        fileId: String,
        sign: String,
        position: Int,
        title: String,
        header: Map<String, String>? = null
    ) {
        setPlayUrl(appId, fileId, sign, position, header)
        loadVideo()
        updateTitle(title)
    }

    /**
     * 首次播放设置拖动限制时间
     */
    fun firstPlay() {
        // Sets the controller's fastForwardLimit flag; no method in this class clears it again.
        binding.playerController.fastForwardLimit = true
    }

    private fun createKeynote() {
        // The old WebView is kept so it is destroyed only after removeAllViews has detached it
        // from the frame.
        val oldWebView = webView
        webView = WebView(context)

        webView?.settings?.apply {
            allowContentAccess = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = true
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            loadsImagesAutomatically = true
        }

        webView?.isVerticalScrollBarEnabled = false
        webView?.isHorizontalScrollBarEnabled = false
        webView?.overScrollMode = View.OVER_SCROLL_NEVER
        webView?.webChromeClient = WebChromeClient()
        webView?.webViewClient = WebViewClient()

        binding.playerFrameLayout.removeAllViews()
        oldWebView?.destroy()
        // Added at full width and height so the courseware fills the whole frame.
        binding.playerFrameLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onResume() {
        super.onResume()
        // Forwarded after the player's own resume so the courseware page resumes and pauses
        // together with the player.
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun checkPlayer() {

    }
}
