/*
 * Decides whether the device uses full-screen gesture navigation. When the ro.miui.ui.version.name
 * property is non-empty, it reads a global setting. Otherwise it checks the permanent-menu-key
 * flag and then the secure navigation_mode setting. One shared instance comes from getInstance.
 */
package com.ixdalio.app.base.inter.utils

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.view.ViewConfiguration
import java.io.BufferedReader
import java.io.InputStreamReader

class BarUtils {

    private var context: Context? by Weak()

    fun isNotGestureNav(context: Context): Boolean = !isGestureNav(context)

    /**
     * Returns the answer from the first check that applies. A non-zero force_fsg_nav_bar value
     * wins when the property matched, then a permanent menu key, else navigation_mode equal to 2.
     * A missing setting reads as the default 0.
     */
    fun isGestureNav(context: Context): Boolean {
        this.context = context

        if (isMIUI) {
            val result = Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0)
            return result != 0
        }

        val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
        if (hasMenuKey) {
            //表示是传统导航菜单
            return true
        } else {
            //底部导航栏：0，全面屏手势：2
            val mode = Settings.Secure.getInt(
                this.context?.contentResolver,
                "navigation_mode",
                0
            )
            return mode == 2
        }
    }

    companion object {
        @Volatile
        private var instance: BarUtils? = null

        fun getInstance(): BarUtils {
            // Double-checked locking: the outer read skips the lock once an instance exists. The
            // second read inside synchronized stops two threads from each creating one. @Volatile
            // makes the stored reference visible across threads.
            return instance ?: synchronized(this) {
                instance ?: BarUtils().also {
                    instance = it
                }
            }
        }
    }

    /**
     * Computed once per instance on first access, so getprop is started at most once; a null or
     * empty first line gives false.
     */
    private val isMIUI: Boolean by lazy {
        val miuiVerName = getSystemProperty("ro.miui.ui.version.name")
        !TextUtils.isEmpty(miuiVerName)
    }

    private fun getSystemProperty(propName: String): String? {
        var line: String?
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            // Only the first output line is read and use closes the reader; any exception from
            // starting the process or reading returns null.
            line = input.use { it.readLine() }
        } catch (ex: Exception) {
            return null
        }
        return line
    }
}
