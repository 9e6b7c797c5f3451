/*
 * Hosts a WebView page whose address arrives in the "Url" extra, and routes the page's link clicks
 * to native screens, the system browser or back into the same view. onCreate inflates the layout,
 * sets up the toolbar and then calls initData, which configures the WebView, installs its clients
 * and the "android" JavaScript bridge, loads the address and shapes the toolbar from its
 * title_bar_mode query. Every in-page navigation passes through shouldOverrideUrlLoading into
 * goToTarget, which picks a destination from the target query parameter or else from scheme and
 * host. File uploads keep the WebView callback in uploadMessageAboveL until onActivityResult
 * answers it. The bridge and the back key finish the activity, using result codes from the
 * companion object.
 */
package com.ixdalio.rx.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityWebBinding
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UserManager

import java.util.Locale

class WebActivity : AppCompatActivity() {
    /**
     * Set to this activity in onCreate; the clients, goToTarget and the bridge use it as the
     * Context for intents and toasts.
     */
    var context: Context? = null
    private lateinit var binding: ActivityWebBinding
    /**
     * Pending file-chooser callback, held from onShowFileChooser until onActivityResult answers
     * request 10010; null when no chooser is open.
     */
    var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Read from the ENABLE_BACK extra, default true; when false the back key is not consumed by
     * onKeyUp and the bridge's close() reports LESSON_TEST.
     */
    var enableBack = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this@WebActivity
        // Runs before initData, which may later hide or recolor the same app bar.
        initToolsBar()
        initData()
    }


    private fun initToolsBar() {
        StatusBarUtil.setDarkMode(this)
        setSupportActionBar(binding.webAppbar)
        var actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // Goes through onBackPressed rather than onKeyUp, so the toolbar arrow does not check
        // enableBack.
        binding.webAppbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }


    fun initData() {
        var mWebSettings = binding.web.settings
        //兼容模式：只加载图片、音视频等被动混合内容，不加载 http 脚本
        mWebSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Cached resources are used even when expired, and the network is used only when nothing
        // is cached.
        mWebSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        mWebSettings.domStorageEnabled = true  //开启DOM storage API

        mWebSettings.databaseEnabled = true
        println("cacheDirPath=" + filesDir.absolutePath)
        mWebSettings.javaScriptEnabled = true
        mWebSettings.allowContentAccess = true
        //是否允许文件访问
        mWebSettings.allowFileAccess = true
        //是否允许file scheme加载在该scheme加载的url中允许js执行跨来源请求。
        mWebSettings.setAllowFileAccessFromFileURLs(false)
        //是否允许file scheme使用任何来源访问内容
        mWebSettings.setAllowUniversalAccessFromFileURLs(false)
        //是否支持用户缩放页面
        mWebSettings.setSupportZoom(false)
        //设置布局算法
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        //设置文本缩放百分比
        mWebSettings.textZoom = 100
        //是否使用宽视口
        mWebSettings.useWideViewPort = true
        //页面是否概述模式加载
        mWebSettings.loadWithOverviewMode = true
        // Pages reach the inner JavaScript class as window.android; its annotated methods run on a
        // WebView background thread, not the UI thread.
        binding.web.addJavascriptInterface(JavaScript(), "android")
        binding.web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The toolbar shows the loaded document's title after each page finishes.
                binding.webAppbar.title = view.title
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Any certificate error cancels that load; there is no prompt or proceed path.
                handler.cancel()
            }

            // Always returns true, so the WebView never navigates by itself; goToTarget decides,
            // and loads in place only through view.loadUrl.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Any URL containing certPreview opens CertificationActivity, passing the URL
                // under the same "Url" key this activity reads.
                if (url.contains("certPreview")) {
                    startActivity(Intent(context, CertificationActivity::class.java).putExtra(URL, url))
                } else {
                    goToTarget(view, url)
                }
                return true
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                if (errorCode == 404) {
                    System.out.print("404")
                }
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Every error reported through this callback replaces the page with the bundled
                // error.html asset.
                view.loadUrl("file:///android_asset/error.html")
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Only a failure of the main document, whose URL equals the view's current URL,
                // swaps in the error page; failed sub-resources leave the page as it is.
                if (request.url.toString() == view.url)
                    view.loadUrl("file:///android_asset/error.html")
            }
        }
        binding.web.setWebChromeClient(object : WebChromeClient(){
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                uploadMessageAboveL = filePathCallback
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                val types = fileChooserParams?.acceptTypes?.filter { it.contains("/") }.orEmpty()
                i.type = if (types.size == 1) types[0] else "*/*"
                if (types.size > 1) i.putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
                try {
                    (context as Activity).startActivityForResult(i, 10010)
                } catch (e: ActivityNotFoundException) {
                    // The callback is cleared and false returned when no app can handle the
                    // picker, so no pending callback waits for a result that never comes.
                    uploadMessageAboveL = null
                    return false
                }
                return true
            }
        })

        // Must be read before any bridge call or back key press, since close() and onKeyUp depend
        // on it.
        enableBack = intent.getBooleanExtra(ENABLE_BACK, true)

        // A missing extra becomes an empty string, which the title-bar parsing below maps to the
        // default mode.
        var url = intent.getStringExtra("Url") ?: ""
        binding.web.loadUrl(url)
        // Any exception here, for example getQueryParameter on a non-hierarchical URI, leaves the
        // toolbar as the layout inflated it, while the page has already been told to load.
        try {
            var urls = Uri.parse(url).toString()
            // Turns a hash-routed address into one whose query Uri can read; for example
            // host/#/page?title_bar_mode=none becomes host/page?title_bar_mode=none, so
            // getQueryParameter sees none.
            var uri = Uri.parse(urls.replace("/#/", "/"))
            // Lowercased, so NONE or Transparent match too; a missing parameter gives an empty
            // string and falls to the else branch.
            var mode = (uri.getQueryParameter("title_bar_mode") ?: "").lowercase(Locale.CHINA)
            when (mode) {
                "transparent" -> {
                    binding.webAppbar.setBackgroundColor(Color.TRANSPARENT)
                }
                "none" -> {
                    binding.webAppbar.setVisibility(View.GONE)
                }
                else -> {
                    // The default mode pins the WebView's top below R.id.tool_bar instead of the
                    // parent top, so the page starts under a visible bar.
                    var layoutParams = (binding.web.layoutParams as ConstraintLayout.LayoutParams)
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.topToBottom = R.id.tool_bar
                    binding.web.setLayoutParams(layoutParams);
                    binding.webAppbar.setVisibility(View.VISIBLE)
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Branches are checked in order: known target values first, then http or https. Any other
     * scheme with an unknown target falls through every branch, and the click does nothing.
     */
    private fun goToTarget(view: WebView, urlArg: String) {
        var url = urlArg
        var uri = Uri.parse(url)
        if (uri.getScheme() == null) {
            url = "http://" + url
            uri = Uri.parse(url)
        }
        var target = uri.getQueryParameter("target")
        when {
            "topic_list".equals(target, true) -> {
                var intent = Intent(context, TopicListActivity::class.java)
                intent.putExtra("url", uri.toString())
                startActivity(intent)
            }
            "topic_info".equals(target, true) -> {
                var intent = Intent(context, TopicInfoActivity::class.java)
                intent.putExtra("url", uri.toString())
                startActivity(intent)
            }
            "course_info".equals(target, true) -> {
                Intent(context, TaoCourseInfoActivity::class.java).apply {
                    putExtra("course_id", uri.getQueryParameter("course_id"));
                }.also {
                    startActivity(it)
                }
            }
            "course_categories".equals(target, true) -> {

                Intent().run {
                    setClass(this@WebActivity, CourseListActivity::class.java)
                    putExtra("CategoryId", uri.getQueryParameter("category_id"));
                    putExtra("CategoryName", uri.getQueryParameter("category_title"));
                    startActivity(this)
                }
            }
            "_blank".equals(target, true) -> {
                // Pages on the app's own hosts open with the current login name appended as
                // login_name; other hosts get the URL unchanged.
                if (TopicInfoActivity.isH5Host(url))
                    url = uri.buildUpon().appendQueryParameter("login_name", context?.let { UserManager.getLoginName(it) }).build().toString()
                startActivity(Intent(context, WebActivity::class.java).putExtra(URL, url))
            }
            "qqgroup".equals(target, true) -> {
                try {
                    // A missing androidkey throws at the !!, which the catch below turns into the
                    // "无法打开" toast.
                    var androidkey: String = uri.getQueryParameter("androidkey")!!
                    val qqGroupIntent: Intent = Intent()
                    // The key is appended, unencoded, to a fixed deep-link URI that names no
                    // activity class, so the system resolves which app handles it.
                    qqGroupIntent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$androidkey")
                    startActivity(qqGroupIntent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    ToastUtils.showToast(context, "无法打开")

                }
            }
            "http".equals(uri.scheme, true) || "https".equals(uri.scheme, true) -> {
                // Only the app's own pages and the current site load here, with the bridge; other
                // sites open in the browser.
                if (TopicInfoActivity.isH5Host(url) || uri.host.equals(Uri.parse(view.url ?: "").host, true)) {
                    view.loadUrl(url)
                } else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.showToast(context, "无法打开")
                    }
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The WebView gets focus changes so in-page focus follows the window's focus.
        binding.web.onWindowFocusChanged(hasFocus)
    }

    override fun onResume() {
        super.onResume()
        binding.web.onResume()
        val url = binding.web.getUrl()
        // Pages whose URL contains classList reload on every return to the activity, so their
        // content is refreshed after other screens close.
        if (url != null && url.contains("classList")) {
            binding.web.reload()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.web.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The true argument also removes the disk cache, so every new WebActivity loads cached
        // resources from the network again.
        binding.web.clearCache(true)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10010) {
            // On cancel or failure the callback still receives null, so the page's pending chooser
            // is answered and a new one can open.
            if (resultCode != Activity.RESULT_OK) {
                uploadMessageAboveL?.onReceiveValue(null)
                uploadMessageAboveL = null
            }
            if (resultCode == Activity.RESULT_OK) {
                val result = data?.data;
                // Only the single returned data Uri is passed on as a one-element array; a null
                // data value yields null.
                uploadMessageAboveL?.onReceiveValue(result?.let { arrayOf(it) })
                uploadMessageAboveL = null
            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // With enableBack true, the back key closes the activity at once, without stepping back
        // through the WebView's history.
        if (keyCode == KeyEvent.KEYCODE_BACK && enableBack) {
            finish()
            return true
        }
        return false
    }

    inner class JavaScript {
        @JavascriptInterface
        fun checkLogin(): String? {
            // Returns the login name only when UserManager reports a session; otherwise the page
            // receives null.
            return if (UserManager.isLogin(this@WebActivity)) {
                context?.let { UserManager.getLoginName(it) }
            } else
                null
        }

        @JavascriptInterface
        fun close() {
            // Callers that started this page with back disabled get LESSON_TEST as the result
            // code; in every other case finish() runs with whatever result was set before.
            if (!enableBack) {
                setResult(LESSON_TEST)
            }
            finish()
        }

        @JavascriptInterface
        fun goTo(type: String, url: String) {
            // Only the certPreview type is handled; any other type is ignored.
            if (type == "certPreview") {
                startActivity(Intent(context, CertificationActivity::class.java).putExtra(URL, url))
            }
        }

        @JavascriptInterface
        fun unitTestResult(result: Int) {
            var intent = Intent(this@WebActivity, TaoCourseInfoActivity::class.java)
            // Only 1 counts as a pass; any other value reports TEST_UN_PASS, both under the
            // SECTION_TEST result code with the outcome in the TEST_RESULT extra.
            if (result == 1) {
                intent.putExtra(TEST_RESULT, TEST_PASS)
                setResult(SECTION_TEST, intent)
                finish()
            } else {
                intent.putExtra(TEST_RESULT, TEST_UN_PASS)
                setResult(SECTION_TEST, intent)
                finish()
            }
        }
    }


    companion object {
        const val ENABLE_BACK = "ENABLE_BACK"
        const val TEST_RESULT = "TEST_RESULT"
        /**
         * Result codes and extra values start at 9001, so they stay distinct from
         * Activity.RESULT_OK (-1) and RESULT_CANCELED (0).
         */
        const val LESSON_TEST = 9001
        const val SECTION_TEST = 9002
        const val TEST_PASS = 9003
        const val TEST_UN_PASS = 9004
        /**
         * Uses weighted RGB luminance: white gives 1 - 255/255 = 0, so it is not dark, and black
         * gives 1.0 >= 0.3, so it is dark; pure red gives 1 - 0.299 = 0.701, so it is dark.
         */
        fun isColorDark(color: Int): Boolean {
            return 1.0 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(
                color
            )) / 255 >= 0.3
        }

        /**
         * Same key as the "Url" literal read in initData; activities started from here pass their
         * target URL under it.
         */
        const val URL = "Url"
    }
}
