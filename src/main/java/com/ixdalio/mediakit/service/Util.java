/*
 * Overlay permission check used by FloatActivity before and after asking the user. Below API 23 it
 * returns true without asking the system.
 */
package com.ixdalio.mediakit.service;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗工具
 */
public class Util {
    /** 是否可显示悬浮窗：Android 6.0 起需用户在设置中授权 */
    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
