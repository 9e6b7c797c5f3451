/*
 * Shows one of several agreement or policy pages in a WebView, chosen by an integer code in the
 * launching intent. onCreate sets up the bars and toolbar, maps the code to a page address and a
 * toolbar title, and tunes the WebView cache to the current network state. It then installs a
 * client that swaps in a bundled error page when the page itself fails, and starts the load. All
 * of this runs once in onCreate; nothing reloads the page later.
 */
package com.ixdalio.rx.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil;
import com.ixdalio.app.base.inter.utils.BarUtils;
import com.ixdalio.qx.R;
import com.ixdalio.rx.utils.NetUtil;
import com.google.android.material.appbar.MaterialToolbar;

public class ProcotolActivity extends AppCompatActivity {
    /**
     * Intent extra key holding the integer page code (9990 to 9994) that onCreate reads.
     */
    public static final String PROTOCOL_TYPE = "ProtocolType";
    WebView ProcotolWebview;
    private String url = "";
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procotol_info);

        StatusBarUtil.setDarkMode(this);
        // The navigation bar is painted white only when the device is not using gesture
        // navigation.
        if (BarUtils.Companion.getInstance().isNotGestureNav(this))
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, com.ixdalio.rx.base.R.color.white));

        MaterialToolbar toolbar = findViewById(R.id.protocolAppbar);
        toolbar.setNavigationOnClickListener(v -> ProcotolActivity.this.finish());

        ProcotolWebview = this.findViewById(R.id.Procotol_webview);
        // A missing extra falls back to 9991, so the registration agreement is shown by default.
        int type = getIntent().getIntExtra(PROTOCOL_TYPE, 9991);
        switch (type) {
            case 9990:
                url = "https://portal.example/#/m/protocol/user/69";
                title = "转化协议";
                break;
            case 9991:
                url = "https://portal.example/#/m/protocol/user/69";
                title = "注册协议";
                break;
            case 9992:
                url = "https://portal.example/#/m/protocol/user/69";
                title = "服务协议";
                break;
            case 9993:
                url = "https://portal.example/#/m/protocol/privacy/69";
                title = "隐私政策";
                break;
            case 9994:
                url = "https://portal.example/#/m/protocol/face/69";
                title = "认证服务协议";
                break;
        }
        toolbar.setTitle(title);

        ProcotolWebview.setVisibility(View.VISIBLE);
        // When online, the cache is wiped so the latest text is fetched; when offline, it is kept
        // so a copy saved earlier can still be shown.
        if (NetUtil.isNetworkAvalibleService(this)) ProcotolWebview.clearCache(true);

        WebSettings settings = ProcotolWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setTextZoom(100);
        // http subresources still load inside an https page.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // With a connection, every load bypasses the cache; without one, cached content is used
        // when present and the network is tried only otherwise.
        if (NetUtil.isNetworkAvalibleService(this)) {
            settings.setCacheMode(settings.LOAD_NO_CACHE);
        } else {
            settings.setCacheMode(settings.LOAD_CACHE_ELSE_NETWORK);
        }
        ProcotolWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if(errorCode == 404){
                    System.out.print("404");
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource failures, such as a broken image, are ignored so they do not replace
                // an otherwise readable page.
                if (request.isForMainFrame()) {
                    view.loadUrl("file:///android_asset/error.html");
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                String url = request.getUrl().toString();
                // Only an HTTP error status for the page currently loaded leads to the error page;
                // failing subresources have other URLs and are ignored.
                if (url.equals(view.getUrl())) {
                    view.loadUrl("file:///android_asset/error.html");
                }
            }
        });
        ProcotolWebview.loadUrl(url);
    }
}
