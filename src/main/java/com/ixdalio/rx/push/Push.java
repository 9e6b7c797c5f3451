package com.ixdalio.rx.push;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;

/**
 * Baidu Cloud Push: starts the push work with the app's "api_key" meta-data when the user wants
 * push messages, turns it on and off, and hands what PushReceiver gets to the registered listener.
 */
public class Push {
    private static PushMessageListener messageListener;

    public static void registerMessageListener(PushMessageListener listener) {
        messageListener = listener;
    }

    static PushMessageListener getMessageListener() {
        return messageListener;
    }

    public static void initPush(Activity activity) {
        if (new PushSetting().isAvailable(activity)) {
            PushManager.startWork(activity.getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, apiKey(activity));
        }
    }

    public static void updateStatus(Context context, boolean available) {
        new PushSetting().setAvailable(context, available);
        if (available) {
            PushManager.resumeWork(context.getApplicationContext());
        } else {
            PushManager.stopWork(context.getApplicationContext());
        }
    }

    private static String apiKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString("api_key", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
