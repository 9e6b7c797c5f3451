package com.ixdalio.rx.push;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;

/**
 * The push service's callbacks: a successful binding stores the channel and user ids, a message
 * goes to the listener with its custom content.
 */
public class PushReceiver extends PushMessageReceiver {

    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
                       String requestId) {
        if (errorCode != 0) return;
        new PushSetting().saveBinding(context, channelId, userId);
        if (Push.getMessageListener() != null) Push.getMessageListener().onPushInfoUpdated();
    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
        if (Push.getMessageListener() != null) Push.getMessageListener().onMessage(customContentString);
    }
}
