/*
 * Shows one topic's detail page in a WebView, with a native bottom bar for commenting on and
 * voting for that topic. initData finds topicId and the page URL from the intent extras and loads
 * the page. The page then calls back through the JavaScript bridge named "android" to set the
 * favourite and vote state and reveal the bar. MyWebViewClient.goToTarget turns link taps in the
 * page into other screens, keyed on the "target" query parameter, instead of navigating in place.
 * Comment and vote requests go through ApiComment and ApiCommon; their callbacks update the bar,
 * and after a comment the page is asked to reload its comments.
 */
package com.ixdalio.rx.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixdalio.qx.R;
import com.ixdalio.qx.databinding.ActivityTopicInfoBinding;
import com.ixdalio.rx.RxApplication;
import com.ixdalio.rx.base.BaseActivity;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.comment.ApiComment;
import com.ixdalio.rx.network.common.ApiCommon;
import com.ixdalio.rx.utils.NetUtil;
import com.ixdalio.rx.utils.StringUtils;
import com.ixdalio.rx.utils.ToastUtils;
import com.ixdalio.rx.utils.Tool;
import com.ixdalio.rx.utils.UserManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

public class TopicInfoActivity extends BaseActivity implements View.OnClickListener {
    private ActivityTopicInfoBinding binding;
    
    /**
     * Comes from the "topic_id" extra or, failing that, from the topic_id query of the "url"
     * extra; it stays null when neither holds one, which is why the retry and send paths test it
     * with isBlank.
     */
    private String topicId;
    /**
     * Vote count last reported by the page through setShare; it stays 0 until the page calls back,
     * and addVote's success shows this value plus one.
     */
    private int topic_votes = 0;

    @Override
    protected void onCreateViewBinding() {
        binding = ActivityTopicInfoBinding.inflate(getLayoutInflater());
        // The binding's root goes inside the base layout's content container, so the base title
        // bar stays above the page.
        baseBinding.baseContent.addView(binding.getRoot());
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initData() {
        baseBinding.baseCommonTitle.commonTitleTv.setText("详情");
        // initView must run before any loadUrl so the bridge and the WebViewClient are already
        // attached when the first page loads.
        initView();

        try {
            topicId = getIntent().getStringExtra("topic_id");
            String url = getIntent().getStringExtra("url");

            String from = "";
            try {
                if (getIntent().hasExtra("from")) {
                    // from is URL-encoded because it is appended raw as a query value, e.g. "a b"
                    // becomes "a+b"; with no "from" extra it stays "" and "&from=" is sent with an
                    // empty value.
                    from = URLEncoder.encode(getIntent().getStringExtra("from"), "utf-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The cache is cleared only when a network is available, so offline the cached copy is
            // kept.
            if (NetUtil.isNetworkAvalibleService(context))
                binding.contentWebview.clearCache(true);

            // A non-blank topic_id wins and replaces the url extra with the fixed detail page on
            // the H5 base; otherwise topicId is read back from the url, e.g.
            // "...detail.html?target=topic_info&topic_id=42" gives "42". The "&" appends below
            // assume url already carries a query string. A null url with no topic_id throws inside
            // this try, and nothing loads.
            if (!StringUtils.isBlank(topicId))
                url = Network.INSTANCE.getH5Url() + "/h5/app/corner/detail.html?target=topic_info&topic_id=" + topicId;
            else
                topicId = Uri.parse(url).getQueryParameter("topic_id");

            // Only URLs whose host matches the H5 base host get login_name and the token id,
            // Base64-encoded without line wraps and then URI-escaped; pages on any other host get
            // only from.
            if (isH5Host(url))
                binding.contentWebview.loadUrl(url + "&login_name=" + UserManager.INSTANCE.getLoginName(context) + "&t=" + Uri.encode(Base64.encodeToString(RxApplication.getTokenId().getBytes(), Base64.NO_WRAP)) + "&from=" + from);
            else
                binding.contentWebview.loadUrl(url + "&from=" + from);
        } catch (Exception e) {
        }
    }

    /**
     * Host names are compared case-insensitively; a string with no scheme, such as "abc", has a
     * null host and yields false.
     */
    public static boolean isH5Host(String url) {
        String host = Uri.parse(url).getHost();
        String h5Host = Uri.parse(Network.INSTANCE.getH5Url()).getHost();
        return host != null && host.equalsIgnoreCase(h5Host);
    }

    public void initView() {
        //点击输入框时，改变评论按钮右侧的三个控件的显示效果
        binding.commentText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.bbsDetailCommentIv.setVisibility(View.GONE);
                binding.contentDilivLayout1.setVisibility(View.GONE);
                binding.zanLayout.setVisibility(View.GONE);
                binding.sendBtn.setVisibility(View.VISIBLE);
            } else {
                binding.bbsDetailCommentIv.setVisibility(View.VISIBLE);
                binding.contentDilivLayout1.setVisibility(View.VISIBLE);
                binding.zanLayout.setVisibility(View.VISIBLE);
                binding.sendBtn.setVisibility(View.GONE);
                binding.commentText.setText("");
            }
        });
        // Page scripts reach this object as android.setShare(...); only methods marked
        // @JavascriptInterface are callable from the page.
        binding.contentWebview.addJavascriptInterface(new JavaScript(), "android");
        binding.contentWebview.setWebViewClient(new MyWebViewClient());
        binding.baseEmptyView.setOnClickListener(this);
        binding.sendBtn.setOnClickListener(this);
        binding.zanLayout.setOnClickListener(this);
        WebSettings webSettings = binding.contentWebview.getSettings();
        try {
            // Looked up by reflection, so a missing method ends in the catch below instead of
            // failing the whole setup.
            Method setAllowUniversalAccessFromFileURLs = binding.contentWebview.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
            //设置webview可以跨域请求数据
            if (setAllowUniversalAccessFromFileURLs != null) {
                setAllowUniversalAccessFromFileURLs.invoke(binding.contentWebview.getSettings(), true);
            }
        } catch (IllegalArgumentException | InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 是否打开数据库
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // 数据库缓存路径
        String cacheDirPath = getFilesDir().getAbsolutePath();
        System.out.println("cacheDirPath=" + cacheDirPath);
        // The WebView's database storage lives in the app's private files directory.
        webSettings.setDatabasePath(cacheDirPath);

        // Compatibility mode lets an https page load some http subresources, such as images.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        // 是否允许访问文件，默认允许
        webSettings.setAllowFileAccess(true);
        // 是否允许通过file url加载的Javascript读取本地文件，默认禁用
        Class<?>[] arrayOfClass = new Class[1];
        arrayOfClass[0] = Boolean.TYPE;
        try {
            // getDeclaredMethod only probes that the setter exists; if it is absent the exception
            // skips the direct call on the next line.
            WebSettings.class.getDeclaredMethod(
                    "setAllowFileAccessFromFileURLs", arrayOfClass);
            webSettings.setAllowFileAccessFromFileURLs(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认禁用
        try {
            WebSettings.class.getDeclaredMethod("setAllowUniversalAccessFromFileURLs", arrayOfClass);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置为不可缩放
        webSettings.setSupportZoom(false);
        // A text zoom of 100 keeps page text at the page's own size whatever the system font
        // scale.
        webSettings.setTextZoom(100);
        // A wide viewport together with overview mode fits the page to the screen width.
        binding.contentWebview.getSettings().setUseWideViewPort(true);
        binding.contentWebview.getSettings().setLoadWithOverviewMode(true);
        // 设置是否允许不经过用户手势来播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.base_empty_view) {//空页面
                // Retry from the empty view: a blank topicId keeps the empty view and shows a
                // toast, and with no network it stays as well. Otherwise it reloads the detail
                // page with the login name and token but without the target and from parameters
                // used in initData.
                if (StringUtils.isBlank(topicId)) {
                    binding.baseEmptyView.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(context, "话题为空");
                } else if (NetUtil.isNetworkAvalibleService(context)) {
                    binding.baseEmptyView.setVisibility(View.GONE);
                    binding.contentWebview.loadUrl(Network.INSTANCE.getH5Url() + "/h5/app/corner/detail.html?topic_id=" + topicId + "&login_name=" + UserManager.INSTANCE.getLoginName(context) + "&t=" + Uri.encode(Base64.encodeToString(RxApplication.getTokenId().getBytes(), Base64.NO_WRAP)));
                } else {
                    binding.baseEmptyView.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(context, R.string.net_unavailable);
                }
        } else if (id == R.id.send_btn) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the text is read; the box keeps focus, so its text
                // is not cleared yet.
                imm.hideSoftInputFromWindow(binding.commentText.getWindowToken(), 0);
                //获取评论输入框的文本转字符串
                String comment = binding.commentText.getText().toString();

                // Blank text is rejected with a toast; a user who is not logged in gets no request
                // and no message.
                if (StringUtils.isBlank(comment)) {
                    ToastUtils.showToast(context, "评论内容不能为空");
                } else if (UserManager.INSTANCE.isLogin(context)) {
                    if (NetUtil.isNetworkAvalibleService(context))
                        sendCommentPost("topic", topicId, comment, UserManager.INSTANCE.getLoginName(context), UserManager.INSTANCE.getNickName(context));
                    else
                        ToastUtils.showToast(context, R.string.net_unavailable);
                }
        } else if (id == R.id.zan_layout) {
                //话题点赞的点击事件操作
                if (UserManager.INSTANCE.isLogin(context))
                    addVote(topicId, "topic", UserManager.INSTANCE.getLoginName(context));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused first, then the page's own pauseVideo function is invoked through
        // a javascript: URL.
        binding.contentWebview.onPause(); // 暂停网页中正在播放的视频
        //关闭音频播放
        binding.contentWebview.loadUrl("javascript:pauseVideo();");
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.contentWebview.onResume();
    }

    @Override
    protected void initSubView() {
    }

    /**
     * setShare is called from page script off the UI thread, so every view change inside it runs
     * through runOnUiThread. The favourite button's tag holds isFavorite as a Boolean. The share
     * button is made INVISIBLE, so it keeps its space in the title bar, and the bottom bar appears
     * only once the page has called this method.
     */
    public class JavaScript {
        @JavascriptInterface
        public void setShare(String businessId, boolean isFavorite, boolean isPraised, int praisedCount, String shareTitle, String shareContent, String shareImg, String shareUrl) {
            runOnUiThread(() -> {
                baseBinding.baseCommonTitle.favorIb.setImageResource(isFavorite ? R.drawable.finance_help_favor_checked : R.drawable.finance_help_favor_normal);
                baseBinding.baseCommonTitle.favorIb.setTag(isFavorite);
                setBusinessIdAndType(businessId, "topic");

                binding.zanIamgeIm.setBackgroundResource(isPraised ? R.drawable.finance_help_vote_checked : R.drawable.finance_circle_praise);
                binding.zanIamgeTv.setText(String.valueOf(praisedCount));
                topic_votes = praisedCount;
                if(isPraised)
                    binding.zanLayout.setClickable(false);

                binding.bootomLayout.setVisibility(View.VISIBLE);

                baseBinding.baseCommonTitle.favorIb.setVisibility(View.VISIBLE);
                baseBinding.baseCommonTitle.shareIb.setVisibility(View.INVISIBLE);
            });
        }
    }

    class MyWebViewClient extends WebViewClient {
        //无网络时加载错误页
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if(errorCode == 404){
                System.out.print("404");
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("file:///android_asset/error.html");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            //主页面请求出错时加载错误页
            if (request.getUrl().toString().equals(view.getUrl())) {
                view.loadUrl("file:///android_asset/error.html");
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of going on.
            handler.cancel();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Tool.SystemOut("图片url__" + url);
            // Every link the page tries to open is handed to goToTarget, and returning true stops
            // the WebView loading it itself. A link goToTarget doesn't handle, such as a non-http
            // scheme with no known target, does nothing.
            goToTarget(Uri.parse(url));
            return true;
        }

        private void goToTarget(Uri uri) {
            String target = uri.getQueryParameter("target");

            if ("topic_list".equalsIgnoreCase(target)) {
                Intent intent = new Intent(context, TopicListActivity.class);
                intent.putExtra("url", uri.toString());
                startActivity(intent);

            } else if ("topic_info".equalsIgnoreCase(target)) {
                Intent intent = new Intent(context, TopicInfoActivity.class);
                intent.putExtra("url", uri.toString());
                context.startActivity(intent);

            } else if ("course_info".equalsIgnoreCase(target)) {
                Intent intent = new Intent(context, TaoCourseInfoActivity.class);
                intent.putExtra("course_id", uri.getQueryParameter("course_id"));
                startActivity(intent);

            } else if ("course_categories".equalsIgnoreCase(target)) {
                Intent intent = new Intent();
                intent.setClass(TopicInfoActivity.this, CourseListActivity.class);
                intent.putExtra("CategoryId", uri.getQueryParameter("category_id"));
                intent.putExtra("CategoryName", uri.getQueryParameter("category_title"));
                startActivity(intent);

            } else if ("_blank".equalsIgnoreCase(target)) {
                String newUrl = uri.buildUpon().appendQueryParameter("login_name", UserManager.INSTANCE.getLoginName(context)).build().toString();
                startActivity(new Intent(context, WebActivity.class).putExtra("Url", newUrl));

            } else if ("qqgroup".equalsIgnoreCase(target)) {
                try {
                    // The androidkey query value is appended unchanged to a fixed app-link prefix;
                    // if no app can start the intent, the exception is caught and a toast shows
                    // instead.
                    String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + uri.getQueryParameter("androidkey");
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "无法打开");
                }
            } else {
                String scheme = uri.getScheme();
                // Any other link opens in an external app only when its scheme is http or https;
                // other schemes are ignored.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 开始加载网页时要做的工作
            super.onPageStarted(view, url, favicon);
        }

        //网页获取完成开始执行的方法
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        //按键事件，包括返回事件
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    //点赞功能
    public void addVote(String businessId, String businessType, String userId) {

        // Each showLoading is matched by a hideLoading in every one of the three callbacks.
        showLoading();
        ApiCommon.addVote(userId, businessId, businessType, new Network.OnResponseBaseListener() {

            @Override
            public void onSuccess() {
                hideLoading();
                binding.zanIamgeIm.setBackgroundResource(R.drawable.finance_help_vote_checked);
                binding.zanIamgeIm.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zan_anim));
                binding.zanIamgeTv.setTextColor(Color.parseColor("#f5693c"));
                binding.zanLayout.setClickable(false);
                // The label is worked out from the page-reported count and topic_votes itself is
                // not changed: 5 shows "6", 99 shows "100", and only counts above 99, such as 100,
                // show "99+".
                if (!Tool.isObjectDataNull(topic_votes)) {
                    if (topic_votes > 99) {
                        binding.zanIamgeTv.setText("99+");
                    } else {
                        int votes = topic_votes + 1;
                        binding.zanIamgeTv.setText(String.valueOf(votes));
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                hideLoading();
                // The error code is joined straight onto the message with no separator, e.g. 500
                // and "fail" show "500fail".
                ToastUtils.showToast(context, errCode + errMessage);
            }

            @Override
            public void onError(String errMsg) {
                hideLoading();
                ToastUtils.showToast(context, errMsg);
            }
        });
    }

    public void sendCommentPost(String type, String businessId, String interaction, String loginName, String nickName) {
        showLoading();
        ApiComment.add(loginName, nickName, businessId, type, interaction, new Network.OnResponseBaseListener() {
            @Override
            public void onSuccess() {
                hideLoading();
                ToastUtils.showToast(context, "评论成功");
                // Clearing the box here leaves focus as it is, so the send button stays until
                // focus moves.
                binding.commentText.setText("");
                // A Handler built with no arguments is bound to the looper of the thread running
                // this callback, and posting to it runs refreshComments on a later turn of that
                // loop.
                new Handler() {
                }.post(() -> binding.contentWebview.loadUrl("javascript:refreshComments()"));
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                hideLoading();
                ToastUtils.showToast(context, errMessage);
            }

            @Override
            public void onError(String errMsg) {
                hideLoading();
                ToastUtils.showToast(context, errMsg);

            }
        });
    }
}
