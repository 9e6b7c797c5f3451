/*
 * Shows a corner's topic list as a web page in a WebView and sends the page's link clicks to
 * native screens. initData builds the page URL from the "url" extra. For hosts accepted by
 * TopicInfoActivity.isH5Host it appends the login name and a Base64 token, then sets up the
 * WebView through initWebView and loads the page. The page calls back through the "android"
 * JavaScript bridge to record share data, open a comment box or check login, and comments are
 * posted with ApiComment. The goToInfo flag is set when a link opens another screen, and it stops
 * the next onResume from reloading. Swipe-to-refresh reloads the same pageUrl.
 */
package com.ixdalio.rx.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.ixdalio.questionbank.R;
import com.ixdalio.qx.databinding.ActivityTopicListBinding;
import com.ixdalio.qx.databinding.HomeToolbarLayoutBinding;
import com.ixdalio.rx.RxApplication;
import com.ixdalio.rx.base.BaseActivity;
import com.ixdalio.rx.listener.ClickToCommentListener;
import com.ixdalio.rx.message.MessageCenterActivity;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.comment.ApiComment;
import com.ixdalio.rx.utils.DisplayUtil;
import com.ixdalio.rx.utils.NetUtil;
import com.ixdalio.rx.utils.ToastUtils;
import com.ixdalio.rx.utils.Tool;
import com.ixdalio.rx.utils.UserManager;
import com.ixdalio.rx.view.sendCommentView;

/**
 * 话题列表
 */
public class TopicListActivity extends BaseActivity implements View.OnClickListener {


    private ActivityTopicListBinding binding;
    private HomeToolbarLayoutBinding toolbarLayoutBinding;
    /**
     * Starts as the "corner_id" extra but is then replaced by the "id" query parameter of pageUrl;
     * onClick passes it on to AddMyTopicActivity.
     */
    private String cornerId;
    private String pageUrl = "";
    /**
     * Set when a link opened another screen; onResume reads and clears it, so coming back from
     * that screen skips one reload.
     */
    private boolean goToInfo = false;

    @Override
    protected void onCreateViewBinding() {
        binding = ActivityTopicListBinding.inflate(getLayoutInflater());
        baseBinding.baseContent.addView(binding.getRoot());
    }


    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initSubView() {

        // The base toolbar's children are removed so the home toolbar layout, with its title, mine
        // and message buttons, takes their place.
        baseBinding.toolbar.removeAllViews();
        baseBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbarLayoutBinding = HomeToolbarLayoutBinding.inflate(getLayoutInflater());
        baseBinding.toolbar.addView(toolbarLayoutBinding.getRoot());


        binding.postTopic.setOnClickListener(this);
        toolbarLayoutBinding.mineIb.setOnClickListener(this);
        toolbarLayoutBinding.messageIb.setOnClickListener(this);
    }

    private void initWebView() {
        WebSettings webSettings = binding.topicListWebview.getSettings();
        // Compatibility mode lets the page pull some http content; JavaScript and DOM storage are
        // required by the page and the "android" bridge.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Lets the page's videos play without a tap; onPause later asks the page to pause them.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        binding.topicListWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (errorCode == 404) {
                    System.out.print("404");
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any error reported through this callback, not only 404, replaces the page with
                // the bundled error page.
                view.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only an HTTP error on the main document swaps in the error page. For example, a
                // 500 on a stylesheet has a URL different from view.getUrl(), so the page stays.
                if (request.getUrl().toString().equals(view.getUrl())) {
                    view.loadUrl("file:///android_asset/error.html");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading any link itself. A link whose
                // target matches no branch and whose scheme is not http or https is simply
                // dropped.
                goToTarget(Uri.parse(url));
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Replaces the corner_title set in initData with the loaded page's title.
                toolbarLayoutBinding.title.setText(view.getTitle());
                // Stops the spinner started by a swipe refresh.
                binding.swipeContainer.setRefreshing(false);
            }

            private void goToTarget(Uri uri) {
                String target = uri.getQueryParameter("target");
                if ("topic_list".equalsIgnoreCase(target) && TopicInfoActivity.isH5Host(uri.toString())) {
                    Intent intent = new Intent(context, TopicListActivity.class);
                    intent.putExtra("url", uri.toString());
                    // Opens a new copy of this screen for the link; goToInfo stays false, so this
                    // page reloads when the user returns.
                    TopicListActivity.this.startActivity(intent);
                } else if ("topic_info".equalsIgnoreCase(target)) {
                    Intent intent = new Intent(context, TopicInfoActivity.class);
                    intent.putExtra("url", uri.toString());
                    context.startActivity(intent);
                    goToInfo = true;
                } else if ("course_info".equalsIgnoreCase(target)) {
                    Intent intent = new Intent(context, TaoCourseInfoActivity.class);
                    // Only the course_id parameter is forwarded; the course screen gets no url.
                    intent.putExtra("course_id", uri.getQueryParameter("course_id"));
                    TopicListActivity.this.startActivity(intent);
                    goToInfo = true;
                } else if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    TopicListActivity.this.startActivity(intent);
                    goToInfo = true;
                }
            }
        });

        binding.topicListWebview.setWebChromeClient(new WebChromeClient() {
        });

        // Exposes the JavaScript inner class to the page under the name "android".
        binding.topicListWebview.addJavascriptInterface(new JavaScript(), "android");

    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.topicListWebview.onPause();
        // Calls the page's own pauseVideo() function so playing media stops while the screen is
        // hidden.
        binding.topicListWebview.loadUrl("javascript:pauseVideo();");
    }

    /**
     * Shows a loading indicator around ApiComment.add. Every outcome hides it and shows a toast,
     * with the server or error message on failure. Note the argument order differs from add, which
     * takes loginName and user first.
     */
    public void sendCommentPost(String pramType, String pramTopicId, String pramTopicContent, String loginName, String user) {
        ((BaseActivity) context).showLoading();
        ApiComment.add(loginName, user, pramTopicId, pramType, pramTopicContent, new Network.OnResponseBaseListener() {

            @Override
            public void onSuccess() {
                ((BaseActivity) context).hideLoading();
                ToastUtils.showToast(context, "评论成功");
            }

            @Override
            public void onFailure(int code, String message) {
                ((BaseActivity) context).hideLoading();
                ToastUtils.showToast(context, message);
            }

            @Override
            public void onError(String message) {
                ((BaseActivity) context).hideLoading();
                ToastUtils.showToast(context, message);
            }
        });
    }


    /**
     * Receives the text typed in sendCommentView for one topic and posts it as a "topic" comment,
     * but only if the user is still logged in when sending.
     */
    private class MyClickToComment extends ClickToCommentListener {
        String topicId;

        MyClickToComment(String topicId) {
            this.topicId = topicId;
        }

        @Override
        public void toComment(String commentNote) {
            super.toComment(commentNote);
            if (UserManager.INSTANCE.isLogin(context)) {
                sendCommentPost("topic", topicId, commentNote, UserManager.INSTANCE.getLoginName(context), UserManager.INSTANCE.getNickName(context));
            }
        }
    }

    /**
     * Methods called from page JavaScript; bridge calls do not arrive on the UI thread, so UI work
     * is posted with runOnUiThread.
     */
    public class JavaScript {

        /**
         * Of the five arguments only topicId is used; it is recorded on the activity as the
         * business id with type "topic".
         */
        @JavascriptInterface
        public void setShare(
                final String topicId,
                final String topicTitle,
                final String topicContent,
                final String imgUrl,
                final String urlOfTopic) {
            ((BaseActivity) context).runOnUiThread(() -> {
                ((BaseActivity) context).setBusinessIdAndType(topicId, "topic");
            });
        }

        @JavascriptInterface
        public void showCommentView(final String topicId) {
            ((BaseActivity) context).runOnUiThread(() -> {
                if (UserManager.INSTANCE.isLogin(context)) {
                    sendCommentView commentView = new sendCommentView((Activity) context, new MyClickToComment(topicId));
                    commentView.show();
                    Tool.showSoftInput((Activity) context, commentView.comment_text);
                }
            });
        }

        @JavascriptInterface
        public boolean checkLogin() {
            return UserManager.INSTANCE.isLogin(context);
        }


    }

    @Override
    protected void initData() {
        cornerId = getIntent().getStringExtra("corner_id");
        String title = getIntent().getStringExtra("corner_title");
        toolbarLayoutBinding.messageIb.setVisibility(View.VISIBLE);
        toolbarLayoutBinding.title.setText(title);
        toolbarLayoutBinding.title.setVisibility(View.VISIBLE);
        // The cast requires the title to sit in a RelativeLayout; the -60dp left margin is
        // converted to pixels by DisplayUtil.dip2px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbarLayoutBinding.title.getLayoutParams();
        layoutParams.setMargins(DisplayUtil.dip2px(context, -60), 0, 0, 0);
        toolbarLayoutBinding.title.setLayoutParams(layoutParams);

        binding.postTopic.setVisibility(View.VISIBLE);
        binding.swipeContainer.setOnRefreshListener(new LvOnScrollListener());
        // Must run before loadUrl so the client and bridge are in place for the first page.
        initWebView();

        pageUrl = getIntent().getStringExtra("url");
        // Appends with "&", so the url must already carry a query. For example, "…/list?id=7"
        // becomes "…/list?id=7&login_name=<name>&t=<token>". The token is Base64 without line
        // breaks, then URL-encoded because Base64 may contain +, / and =.
        if (TopicInfoActivity.isH5Host(pageUrl))
            pageUrl += "&login_name=" + UserManager.INSTANCE.getLoginName(context) + "&t=" + Uri.encode(Base64.encodeToString(RxApplication.getTokenId().getBytes(), Base64.NO_WRAP));
        Uri uri = Uri.parse(pageUrl);
        cornerId = uri.getQueryParameter("id");

        // The cache is cleared only while the network is available; offline it is kept.
        if (NetUtil.isNetworkAvalibleService(context)) {
            binding.topicListWebview.clearCache(true);
        }

        binding.topicListWebview.loadUrl(pageUrl);

    }

    /**
     * 刷新时重新加载页面
     */
    class LvOnScrollListener extends MoreRefreshListener {

        @Override
        public void onRefresh() {
            super.onRefresh();
            // Reloads pageUrl with its appended login parameters; onPageFinished then stops the
            // spinner.
            binding.topicListWebview.loadUrl(pageUrl);

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.ixdalio.qx.R.id.postTopic) {
            // The post and mine buttons do nothing when logged out; the message button works
            // either way.
            if (UserManager.INSTANCE.isLogin(context)) {
                // Reuses this screen's own intent, so its extras such as url and corner_title
                // travel along to AddMyTopicActivity with the corner_id taken from the page URL.
                Intent intent = getIntent();
                intent.setClass(this, AddMyTopicActivity.class);
                intent.putExtra("corner_id", cornerId);
                startActivity(intent);
            }
        } else if (view.getId() == com.ixdalio.qx.R.id.mine_ib) {
            if (UserManager.INSTANCE.isLogin(context)) {
                Intent intent = new Intent(context, MyTopicActivity.class);
                startActivity(intent);
            }
        } else if (view.getId() == com.ixdalio.qx.R.id.message_ib) {
            Intent intent = new Intent(context, MessageCenterActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRefresh = true;
        binding.topicListWebview.onResume();
        // Reloads on every resume except the first one after a topic info, course or external link
        // opened another screen.
        if (!goToInfo) {
            binding.topicListWebview.loadUrl(pageUrl);
        }
        goToInfo = false;
    }
}
