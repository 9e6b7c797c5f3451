/*
 * Answers three connectivity questions through the ConnectivityManager: whether any network is
 * connected, whether the mobile network is connected, and whether the active network is Wi-Fi.
 * Each answer is false when the manager is unavailable.
 */
package com.ixdalio.rx.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {


    //判断是否有网络链接
    public static boolean isNetworkAvalibleService(Context context) {
        NetworkInfo[] info;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean netstate = false;
        if (connectivityManager != null) {
            info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                // Once any listed network is CONNECTED the result stays true. There is no break,
                // so later entries are still scanned but cannot reset it.
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        netstate = true;
                    }
                }
            }
        }
        return netstate;
    }

    public static boolean IsMobileNetConnect(Context context) {
        try {
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any exception from this lookup is caught below and turns into false. That includes a
            // missing NetworkInfo for the mobile type.
            NetworkInfo.State mobile = conn != null ? conn.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE).getState() : null;
            return (NetworkInfo.State.CONNECTED == mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断当前是否WIFI网络
     */
    public static boolean isWifi(Context cx) {
        ConnectivityManager conn = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the currently active network counts, so connected but inactive Wi-Fi gives false.
        NetworkInfo activeNetInfo = conn != null ? conn.getActiveNetworkInfo() : null;
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

}
