package com.ixdalio.rx.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts. A null context or an empty message shows nothing, so callbacks that outlive
 * their screen or carry no server message are safe to pass straight through.
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, @StringRes int resId) {
        if (context == null) return;
        showToast(context, context.getString(resId));
    }
}
