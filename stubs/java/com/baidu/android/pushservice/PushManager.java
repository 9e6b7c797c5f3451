// Stand-in for Baidu Cloud Push's PushManager (the push delivery service, a device-side outside
// service; its SDK is not served): it only remembers whether push work was started or stopped.
// No device binds to a channel and no message is ever delivered, so the app's PushMessageReceiver
// is never called.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
    private static boolean started;

    public static void startWork(Context context, int loginType, String apiKey) {
        started = true;
    }

    public static void stopWork(Context context) {
        started = false;
    }

    public static void resumeWork(Context context) {
        started = true;
    }

    public static boolean isPushEnabled(Context context) {
        return started;
    }
}
