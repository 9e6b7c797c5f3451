package com.ixdalio.adsmodule

import android.content.Context

/**
 * Entry of the ads module: the application hands it a way to reach its context, which AdsUtil
 * uses to read the stored ads.
 */
object AdsModule {

    fun interface ContextListener {
        fun getContext(): Context
    }

    internal var contextListener: ContextListener? = null

    @JvmStatic
    fun setContextListener(listener: ContextListener) {
        contextListener = listener
    }
}
