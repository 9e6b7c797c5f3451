// Stand-in for Baidu Cloud Push's PushMessageReceiver (not served): the callbacks of the push
// service (channel bound, message arrived). The stand-in service sends nothing, so onReceive does
// nothing.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    public abstract void onBind(Context context, int errorCode, String appid, String userId,
                                String channelId, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);
}
