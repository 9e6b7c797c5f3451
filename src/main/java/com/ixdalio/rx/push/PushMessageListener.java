package com.ixdalio.rx.push;

/**
 * Told of push messages (their custom content) and of a new channel binding (the ids in
 * PushSetting changed).
 */
public interface PushMessageListener {
    void onMessage(String message);

    void onPushInfoUpdated();
}
