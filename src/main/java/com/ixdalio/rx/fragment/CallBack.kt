package com.ixdalio.rx.fragment

/**
 * What a host may ask of WebViewFragment: build its WebView (and load the URL), tear it down, or
 * change the URL the next build loads.
 */
interface CallBack {
    fun addWebView()

    fun removeWebView()

    fun updateUrl(url: String?)
}
