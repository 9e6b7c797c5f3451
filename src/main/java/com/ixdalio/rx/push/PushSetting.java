/*
 * Stores push state in the private "push_setting" SharedPreferences file. Each call reads that
 * file again, and the class holds no fields, so separate instances share the same values. Writes
 * use apply, so they reach disk in the background, while reads in the same process see them at
 * once.
 */
package com.ixdalio.rx.push;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push channel and user ids of this device (empty until the push service binds) and whether
 * the user wants push messages (on by default).
 */
public class PushSetting {
    private static final String PREFERENCE_NAME = "push_setting";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_AVAILABLE = "available";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getChannelId(Context context) {
        return preferences(context).getString(KEY_CHANNEL_ID, "");
    }

    public String getUserId(Context context) {
        return preferences(context).getString(KEY_USER_ID, "");
    }

    public boolean isAvailable(Context context) {
        return preferences(context).getBoolean(KEY_AVAILABLE, true);
    }

    /**
     * Both ids are written in one edit, so they are replaced together.
     */
    void saveBinding(Context context, String channelId, String userId) {
        preferences(context).edit().putString(KEY_CHANNEL_ID, channelId).putString(KEY_USER_ID, userId).apply();
    }

    void setAvailable(Context context, boolean available) {
        preferences(context).edit().putBoolean(KEY_AVAILABLE, available).apply();
    }
}
