/*
 * Shows a web page inside a fragment and turns link clicks and page script calls into activity
 * launches instead of in-page navigation. The page URL comes from the arguments or from updateUrl.
 * The WebView is built in onViewCreated, and the CallBack methods removeWebView and addWebView can
 * tear it down and rebuild it, with only addWebView loading the stored url. Each intercepted link
 * is checked for a target query parameter. The title view takes the page's title unless a
 * non-blank title is already set.
 */
package com.ixdalio.rx.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import com.ixdalio.qx.R
import com.ixdalio.rx.activity.CertificationActivity
import com.ixdalio.rx.activity.TaoCourseInfoActivity
import com.ixdalio.rx.base.BaseFragment

class WebViewFragment : BaseFragment(), CallBack {

    private var url: String? = null
    private var webView: WebView? = null
    private lateinit var webViewContainer: FrameLayout
    private var titleView: TextView? = null
    var callBack: CallBack? = null
    var title: String? = null

    companion object {

        /**
         * The url is stored under the "url" key, which onCreate reads back into the url field.
         */
        fun newInstance(url:String?):WebViewFragment{
            var webViewFragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            webViewFragment.arguments = bundle
            return webViewFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    private fun goToCourseInfo(courseId: String?) {
        val intent = Intent(context, TaoCourseInfoActivity::class.java)
        intent.putExtra("course_id", courseId)
        startActivity(intent)
    }

    private fun goToTarget(uri: Uri) {
        val target = uri.getQueryParameter("target")
        // The match ignores case and a null target matches nothing, so "COURSE_INFO" opens the
        // course screen while a missing or other target does nothing.
        if ("course_info".equals(other = target, ignoreCase = true)) {
            val courseId = uri.getQueryParameter("course_id")
            goToCourseInfo(courseId)
        }
    }

    private fun initWebClient() {
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A non-blank title, whether set by an earlier page or from outside, is kept for
                // all later pages; a null or blank page title leaves the field blank, so the next
                // page tries again.
                if (!title.isNullOrBlank()){
                    return
                }
                setUpTitle(view?.title)
            }
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.apply {
                    goToTarget(this)
                }
                // Returning true cancels every navigation in this WebView. For example, a link
                // ending in ?target=course_info&course_id=7 opens TaoCourseInfoActivity with
                // course_id "7", and the WebView stays on its current page.
                return true
            }
        }
    }

    private  fun initWebView(){
        val webSettings: WebSettings? = webView?.settings
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        //设置缓存模式
        webSettings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings?.domStorageEnabled = true
        webSettings?.databaseEnabled = true
        context?.filesDir?.absolutePath
        webSettings?.javaScriptEnabled = true
        webSettings?.allowContentAccess = true
        webSettings?.allowFileAccess = true
        // File access stays on, but pages loaded from file URLs may not read other files or other
        // origins.
        webSettings?.allowFileAccessFromFileURLs = false
        webSettings?.allowUniversalAccessFromFileURLs = false
        webSettings?.setSupportZoom(false)
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //设置字体缩放比例
        webSettings?.textZoom = (100)
        webSettings?.useWideViewPort = true
        webSettings?.loadWithOverviewMode = true
        // Page script reaches goTo through the global name "android", as android.goTo(type, url).
        webView?.addJavascriptInterface(JavaScript(), "android");
    }

    /**
     * webViewContainer is lateinit and set only in onViewCreated, so this check keeps addWebView
     * and removeWebView from touching it before the view exists.
     */
    private fun isWebViewContainerInitialized() = this::webViewContainer.isInitialized

    private fun destroyOldWebView() {
        // The view is detached from its parent before destroy so no container keeps a destroyed
        // WebView.
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.apply {
            // When the view is created again after onDestroyView, the previous WebView still
            // exists, so it is destroyed before a new one is made; no page is loaded here.
            destroyOldWebView()
            webView = WebView(this)
            titleView = view.findViewById(R.id.fWebViewTitle)
            webViewContainer = view.findViewById(R.id.fWebViewContainer)
            webViewContainer.addView(webView)
            callBack = this@WebViewFragment
            initWebView()
            initWebClient()
        }

        Log.d(WebViewFragment::class.simpleName, "onViewCreated")

    }

    /**
     * The early return covers calls made before onViewCreated, when there is no container to add
     * to.
     */
    override fun addWebView() {
        if (!isWebViewContainerInitialized()){
            return
        }
        context?.apply {
            destroyOldWebView()
            webView = WebView(this)
            webViewContainer.addView(webView)
            callBack = this@WebViewFragment
            initWebView()
            initWebClient()
            url?.run { webView?.loadUrl(this) }
        }
    }

    /**
     * After this the webView field is null, so onResume and onDestroy skip it until addWebView
     * builds a new one.
     */
    override fun removeWebView() {
        webView?.clearHistory()
        webView?.clearCache(true)
        if (isWebViewContainerInitialized()){
            webViewContainer.removeView(webView)
        }
        webView?.destroy()
        webView = null
    }

    fun setUpTitle(title: String?) {
        // Setting the field also stops onPageFinished from replacing a non-blank title.
        this.title = title
        titleView?.text = title
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        Log.d(WebViewFragment::class.simpleName, "onResume")
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.clearHistory()
        webView?.clearCache(true)
        Log.d(WebViewFragment::class.simpleName, "onDestroyView")
    }
    inner class JavaScript{
        /**
         * 跳转到证书预览页面
         * **/
        @JavascriptInterface
        fun goTo(type:String,url:String){
            // Only the "certPreview" type opens CertificationActivity, passing the url under
            // "Url"; other types are ignored.
            if ("certPreview" == type) {
                startActivity(
                    Intent(context, CertificationActivity::class.java).putExtra(
                        "Url",
                        url
                    )
                )
            }
        }
    }

    /**
     * The url is only stored here and is first loaded on the next addWebView call.
     */
    override fun updateUrl(url:String?) {
        this.url = url
    }

}
