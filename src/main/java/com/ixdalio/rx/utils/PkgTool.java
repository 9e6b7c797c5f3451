/*
 * Tells whether this app's activity is on top and reads named meta-data values from the app's
 * manifest. The foreground check reads the top task's class name through getTopActivityName and
 * matches it against a fixed package prefix. A null name, given when no task is reported, counts
 * as background.
 */
package com.ixdalio.rx.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;

public class PkgTool {
    /**
     * 判断app当前处于前台还是后台
     *
     * @return true居前台，false居后台
     */
    public static boolean isRunningForeground(Context context) {
        String topActivityClassName = getTopActivityName(context);
        System.out.println("packageName=com.ixdalio.app.zyjnts.shan,topActivityClassName=" + topActivityClassName);
        // This is a prefix match, so any activity class inside that package or its subpackages
        // counts as foreground.
        if (topActivityClassName != null && topActivityClassName.startsWith("com.ixdalio.app.zyjnts.shan")) {
            System.out.println("---> isRunningForeGround");
            return true;
        } else {
            System.out.println("---> isRunningBackGround");
            return false;
        }
    }

    private static String getTopActivityName(Context context) {
        String topActivityClassName = null;
        ActivityManager activityManager = (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
        // Asks for at most one task, the one on top.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            topActivityClassName = topActivity.getClassName();
        }
        return topActivityClassName;
    }


    /**
     * 某名字的meta(<meta-data><meta-data/>)的值，这里的name须唯一
     */
    public static String getMetaValue(Context context, String metaName) {
        String metaValue = null;
        // A null context or name returns null at once. A failed package lookup is caught and also
        // leaves null.
        if (context == null || metaName == null) return null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo != null ? applicationInfo.metaData : null;
            if (bundle != null) {
                metaValue = bundle.getString(metaName);
                // getString does not return a numeric meta-data value, so a blank result falls
                // back to getInt. An integer 42 yields "42", and an absent name that reaches this
                // fallback gives "0".
                if (StringUtils.isBlank(metaValue))
                    metaValue = String.valueOf(bundle.getInt(metaName));
            }
        } catch (Exception e) {
        }
        return metaValue;
    }
}
