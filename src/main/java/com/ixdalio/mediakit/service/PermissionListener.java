/*
 * Receives the outcome of an overlay-permission request made through FloatActivity.request.
 */
package com.ixdalio.mediakit.service;

/**
 * 悬浮窗权限申请结果（FloatActivity.request）
 */
public interface PermissionListener {
    void onSuccess();

    void onFail();
}
