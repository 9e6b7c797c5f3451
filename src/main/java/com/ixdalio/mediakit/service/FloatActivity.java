/*
 * Gets the overlay permission for the player. request calls onSuccess at once if the permission is
 * already held. Otherwise it stores the listener in a static field and starts this activity, which
 * opens the system overlay settings for this package. When that screen returns, the permission is
 * checked again, the stored listener gets onSuccess or onFail, and the activity finishes.
 */
package com.ixdalio.mediakit.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * 透明页：打开系统的悬浮窗授权设置，返回后把结果交给 PermissionListener
 */
public class FloatActivity extends Activity {
    private static final int REQUEST_OVERLAY = 756;
    private static PermissionListener listener;

    /** 已有权限时直接 onSuccess */
    public static void request(Context context, PermissionListener permissionListener) {
        if (Util.hasPermission(context)) {
            permissionListener.onSuccess();
            return;
        }
        listener = permissionListener;
        Intent intent = new Intent(context, FloatActivity.class);
        // Starting an activity from a context that is not an activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_OVERLAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY) {
            // Clears the static listener before calling it, so a later result cannot call the same
            // listener again.
            PermissionListener l = listener;
            listener = null;
            if (l != null) {
                // resultCode is not used; the actual permission state decides the outcome.
                if (Util.hasPermission(this)) l.onSuccess();
                else l.onFail();
            }
            finish();
        }
    }
}
