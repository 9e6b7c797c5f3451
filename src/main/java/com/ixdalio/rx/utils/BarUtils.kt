/*
 * Detects whether the device uses gesture navigation rather than a navigation bar, through one
 * lazily created shared instance. isGestureNav checks three sources in turn: a vendor system
 * property read once via getprop, then a permanent menu key, then the secure navigation_mode
 * setting. isNotGestureNav negates its result.
 */
package com.ixdalio.rx.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.ViewConfiguration
import java.io.BufferedReader
import java.io.InputStreamReader

class BarUtils {

    private var context by Weak<Context>()
    /**
     * Read once on first access; a failed or empty read makes this false.
     */
    private val isMIUI by lazy { !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name")) }
    /**
     * 判断是不是非全面屏
     */
    fun isNotGestureNav(context: Context): Boolean {
        return !isGestureNav(context)
    }
    /**
     * 判断是不是全面屏
     */
    fun isGestureNav(context: Context): Boolean {
        this.context = context
        if (isMIUI) {
            // On that system, this global flag alone decides the result, and a missing setting
            // reads as 0, so false.
            return Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0) != 0
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            // Only checked on API 17 and up; a permanent menu key counts as gesture navigation
            // here.
            val isSamsungGestures = ViewConfiguration.get(context).hasPermanentMenuKey()
            if (isSamsungGestures){
                return true
            }
        }

        // A missing setting reads as 0, so this returns false.
        return Settings.Secure.getInt(this.context?.contentResolver, "navigation_mode", 0) == 2
    }

    private fun getSystemProperty(propName: String): String? {
        return try {
            // readLine gives null when getprop prints nothing, and any exception also yields null.
            val process = Runtime.getRuntime().exec("getprop $propName")
            BufferedReader(InputStreamReader(process.inputStream), 1024).use {
                it.readLine()
            }
        } catch (ex: Exception) {
            null
        }
    }

    companion object {

        @Volatile
        private var instance: BarUtils? = null
            get() {
                // Double-checked creation: the volatile field plus the lock give concurrent first
                // callers a single instance.
                if (field == null) {
                    synchronized(this) {
                        if (field == null) {
                            field = BarUtils()
                        }
                    }
                }
                return field
            }

        /**
         * The getter always assigns before returning, so the non-null assertion cannot throw.
         */
        fun getInstance(): BarUtils = instance!!
    }
}
