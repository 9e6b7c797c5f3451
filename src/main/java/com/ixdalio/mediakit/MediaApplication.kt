/*
 * Holds the media module's Application in a single file-level variable. setAppApplication writes
 * it, and both getAppApplication and the appApplication property return null until it is set.
 */
package com.ixdalio.mediakit

import android.app.Application

/**
 * 媒体组件所在的 Application，由 MediaKit.config 设置；未设置时为 null
 */
private var application: Application? = null

fun setAppApplication(app: Application) {
    application = app
}

fun getAppApplication(): Application? = application

/**
 * 同 getAppApplication()
 */
@get:JvmName("appApplication")
val appApplication: Application?
    get() = application
