// Stand-in for Baidu Cloud Push's PushManager (the push delivery service, a device-side outside
// service; its SDK is not served). startWork binds the device as the service does: it answers with
// a broadcast (PushConstants.ACTION_RECEIVE) to the app's receiver that the manifest declares,
// error 0, an app id made from the api key, and the device's user and channel ids (made on the
// first bind and kept). Messages come only as ACTION_MESSAGE broadcasts sent to the app.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;

public class PushManager {
    private static boolean started;

    public static void startWork(Context context, int loginType, String apiKey) {
        started = true;
        SharedPreferences device = context.getSharedPreferences("pushservice", Context.MODE_PRIVATE);
        if (!device.contains("channel_id")) {
            Random random = new Random();
            device.edit().putString("channel_id", String.valueOf(random.nextLong() >>> 1))
                    .putString("user_id", String.valueOf(random.nextLong() >>> 1)).apply();
        }
        context.sendBroadcast(new Intent(PushConstants.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra(PushConstants.EXTRA_ERROR_CODE, 0)
                .putExtra(PushConstants.EXTRA_APP_ID, String.valueOf(Math.floorMod(apiKey.hashCode(), 100_000_000)))
                .putExtra(PushConstants.EXTRA_USER_ID, device.getString("user_id", ""))
                .putExtra(PushConstants.EXTRA_CHANNEL_ID, device.getString("channel_id", ""))
                .putExtra(PushConstants.EXTRA_REQUEST_ID, String.valueOf(System.currentTimeMillis())));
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
