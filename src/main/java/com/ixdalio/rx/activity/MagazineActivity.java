/*
 * Shows a periodicals reader in a WebView after signing the user in through an authentication URL.
 * initData configures the WebView and picks the login name, using a guest name when none is
 * stored. It then builds the URL with an MD5 signature over the name, a constant string and the
 * current UTC hour. All navigation stays inside the same WebView, and the WebView is resumed and
 * paused together with the activity.
 */
package com.ixdalio.rx.activity;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixdalio.qx.databinding.ActivityMagazineBinding;
import com.ixdalio.rx.base.BaseActivity;
import com.ixdalio.rx.utils.MD5Util;
import com.ixdalio.rx.utils.UserManager;

import java.util.Calendar;

public class MagazineActivity extends BaseActivity {


    private ActivityMagazineBinding binding;

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onCreateViewBinding() {
        binding = ActivityMagazineBinding.inflate(getLayoutInflater());
        baseBinding.baseContent.addView(binding.getRoot());
    }


    @Override
    protected void initData() {
        baseBinding.baseCommonTitle.commonTitleTv.setText("期刊杂志");
        binding.magazineWebview.getSettings().setJavaScriptEnabled(true);
        binding.magazineWebview.getSettings().setAllowFileAccess(true);
        binding.magazineWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.magazineWebview.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = binding.magazineWebview.getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        String name;
        // Falls back to "youke" so that neither the signature nor the loginname parameter is built
        // from an empty name.
        if(TextUtils.isEmpty(UserManager.INSTANCE.getLoginName(context))){
            name = "youke";
        }else {
            name = UserManager.INSTANCE.getLoginName(context);
        }
        // 签名: MD5(登录名 + 密钥 + UTC时间)
        String url = "https://cljy.dps.qikan.com/api/Authentification/UnityAuth?signkey=" + MD5Util.getMD5(name + "SIGN_KEY_PLACEHOLDER" + getUTCTimeStr()) + "&serviceid=SERVICE_ID_PLACEHOLDER&loginname=" + Uri.encode(name) + "&nickname=&realname=&email=&redirecturl=&loginurl=";
        // The login name is URL-encoded in the loginname parameter, but the signature hashes it
        // unencoded. Because the time part has only hour precision, the same name yields the same
        // signature throughout a given UTC hour.
        binding.magazineWebview.loadUrl(url);
        binding.magazineWebview.setWebChromeClient(new WebChromeClient() {
        });
        binding.magazineWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            //页面请求失败时会调用
            @Override
            public void onReceivedError(WebView view, int errorCode, String error, String failingUrl) {
                if (errorCode == 404) {
                    // 处理找不到文件的情况
                    System.out.print("404");
                }
                super.onReceivedError(view, errorCode, error, failingUrl);

            }
        });
    }

    @Override
    protected void initSubView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.magazineWebview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.magazineWebview.onPause();
    }

    /**
     * Builds a yyyyMMddHH string in UTC by subtracting the zone and daylight offsets from local
     * time. Single-digit parts get a leading zero, so month 3 becomes "03" and hour 9 becomes
     * "09". Minutes are not in the result, so the value changes once an hour.
     */
    public static String getUTCTimeStr() {
        StringBuilder utcTimeBuf = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MILLISECOND, -(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE); // 获取分钟
        utcTimeBuf.append(year).append((month > 9 ? month : "0" + month));
        utcTimeBuf.append((day > 9 ? day : "0" + day)).append((hour > 9 ? hour : "0" + hour));
        return utcTimeBuf.toString();
    }
}
