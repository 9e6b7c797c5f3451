package com.ixdalio.rx.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.ixdalio.qx.R;
import com.ixdalio.qx.databinding.UpdateDialogLayoutBinding;
import com.ixdalio.rx.RxApplication;
import com.ixdalio.rx.network.app.LatestVersion;
import com.ixdalio.rx.network.app.Token;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the result of a config sync: keeps the token and offers a newer app version. The
 * download itself is left to the browser.
 */
public class UpdateUtils {

    /**
     * Called when the check is over: no newer version, or "next time" on an update that is not
     * forced.
     */
    public interface OnUpdateCheckListener {
        void onCheckFinished();
    }

    private static UpdateUtils instance;

    public static synchronized UpdateUtils getInstance() {
        if (instance == null) {
            instance = new UpdateUtils();
        }
        return instance;
    }

    /**
     * Saves the token with savetime now and hands it to RxApplication, then shows the update
     * dialog when latestVersion's code is above curVersionCode. Otherwise the listener is told at
     * once, after a "已是最新版本" toast when showToast is set.
     */
    public void showUpdate(Context context, boolean showToast, OnUpdateCheckListener listener,
                           int curVersionCode, LatestVersion latestVersion, Token token) {
        token.setSavetime(System.currentTimeMillis());
        new PreferenceUtils(context).saveToken(token);
        RxApplication.setToken(token);
        if (latestVersion.getVersionCode() > curVersionCode) {
            showDialog(context, listener, latestVersion);
            return;
        }
        if (showToast) {
            ToastUtils.showToast(context, "已是最新版本");
        }
        listener.onCheckFinished();
    }

    /**
     * A forced update shows its notice and has no "next" button, and the dialog stays after the
     * download page is opened.
     */
    private void showDialog(final Context context, final OnUpdateCheckListener listener,
                            final LatestVersion latestVersion) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.updateDialog);
        final boolean forced = latestVersion.getForced();
        UpdateDialogLayoutBinding binding = UpdateDialogLayoutBinding.inflate(LayoutInflater.from(dialog.getContext()));
        binding.updateDialogVnTv.setText(context.getString(R.string.update_dialog_vn_lable) + latestVersion.getVersionName());
        binding.updateDialogVcTv.setText(context.getString(R.string.update_dialog_vc_lable) + latestVersion.getVersionCode());
        binding.updateDialogViTv.setText(context.getString(R.string.update_dialog_vi_lable) + latestVersion.getDescription());
        binding.updateDialogForcedUpdateInfoTv.setVisibility(forced ? View.VISIBLE : View.GONE);
        binding.updateLineView.setVisibility(forced ? View.GONE : View.VISIBLE);
        binding.updateNextButton.setVisibility(forced ? View.GONE : View.VISIBLE);
        binding.updateButton.setOnClickListener(v -> {
            if (!forced) {
                dialog.dismiss();
            }
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(latestVersion.getDownloadUrl()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                ToastUtils.showToast(context, "地址异常");
            }
        });
        binding.updateNextButton.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCheckFinished();
        });
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The installed package's "curVersionName" and "curVersionCode"; empty if the package cannot
     * be read.
     */
    @SuppressWarnings("deprecation")
    public static Map<String, Object> getCurrentVersion(Context context) {
        Map<String, Object> map = new HashMap<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            map.put("curVersionName", info.versionName);
            map.put("curVersionCode", info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Left empty: callers check for null.
        }
        return map;
    }
}
