/*
 * Publishes and withdraws dynamic launcher shortcuts through ShortcutManager. Both operations
 * return early unless shortcutEnable is true and the device runs API 25 or higher. An id is turned
 * into a ShortcutInfo through createShortcutById, which knows only SHORTCUT_SCAN.
 */
package com.ixdalio.rx.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import com.ixdalio.qx.R

object AppShortcut {
    const val SHORTCUT_SCAN="SHORTCUT_SCAN"

    /*是否动态添加*/
    var shortcutEnable=false

    /** 添加动态快捷方式 **/
    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun addShortcut(context: Context, shortcutId: String) {
        // shortcutEnable starts false, so callers must set it before either call has any effect.
        if (!shortcutEnable||Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return
        val shortcutManager=context.getSystemService(ShortcutManager::class.java)
        val shortcutInfo=createShortcutById(context,shortcutId)
        if(shortcutInfo!=null&&shortcutManager!=null)
            // An unknown id gives null, and nothing is added.
            shortcutManager.addDynamicShortcuts(arrayListOf(shortcutInfo))
    }

    /** 移除动态快捷方式 **/
    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun removeShortcut(context: Context, shortcutId: String) {
        if (!shortcutEnable||Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return
        val shortcutManager=context.getSystemService(ShortcutManager::class.java)
        if(shortcutManager!=null){
            shortcutManager.dynamicShortcuts?.let {
                // Removes the shortcut only if it is currently among the published dynamic
                // shortcuts.
                it.firstOrNull{it.id==shortcutId}?.let {
                    shortcutManager.removeDynamicShortcuts(arrayListOf(shortcutId))
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun createShortcutById(context: Context,shortcutId: String):ShortcutInfo?{
        val res=when(shortcutId){
            SHORTCUT_SCAN->createScan(context)
            else->null
        }
        return res
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun createScan(context:Context):ShortcutInfo{
        // The shortcut fires an implicit Intent with a custom action, so an activity must declare
        // a matching intent filter.
        return ShortcutInfo.Builder(context,SHORTCUT_SCAN)
                .setShortLabel(context.getString(R.string.label_scan))
                .setLongLabel(context.getString(R.string.label_scan_with_app_name))
                .setIcon(Icon.createWithResource(context,R.drawable.ic_scan))
                .setIntent(Intent("com.ixdalio.intent.action.SCAN"))
                .build()
    }
}
