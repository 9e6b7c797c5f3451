/*
 * Shows a server-hosted HTML list page inside a WebView with pull-to-refresh, and turns every link
 * tapped in it into an Android navigation. initWebView configures the WebView and installs a
 * client. That client swaps a failed main document for a bundled error page and routes links by
 * their target query parameter. initWebView then loads the page with the user's login name and an
 * encoded token in the query. The swipe container's refresh listener reloads the WebView, and
 * onPageFinished stops the spinner, so each pull ends when the page finishes loading. onCreateView
 * must run first, since it creates binding.
 */
package com.ixdalio.rx.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixdalio.qx.databinding.ActivityTopicListBinding;
import com.ixdalio.rx.RxApplication;
import com.ixdalio.rx.activity.TaoCourseInfoActivity;
import com.ixdalio.rx.activity.TopicInfoActivity;
import com.ixdalio.rx.activity.TopicListActivity;
import com.ixdalio.rx.base.BaseFragment;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.utils.UserManager;

public class MyFavorTopicFragment extends BaseFragment {

    /**
     * Inflated view binding; null until onCreateView runs, and every WebView and swipe-container
     * call in this class reads through it.
     */
    private ActivityTopicListBinding binding;
    /**
     * Host used to build intents and read user data; a plain field, so it is not restored when the
     * system recreates the fragment without newInstance.
     */
    private Activity context;

    /**
     * Stores the host activity directly on the instance instead of in an arguments bundle;
     * onCreateView falls back to getActivity when it is missing.
     */
    public static MyFavorTopicFragment newInstance(Activity context) {
        MyFavorTopicFragment fragment = new MyFavorTopicFragment();
        fragment.context = context;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        binding = ActivityTopicListBinding.inflate(inflater,container,false);
        binding.swipeContainer.setOnRefreshListener(new LvOnScrollListener());
        // The fallback must come before initWebView, which reads the login name through context,
        // so a fragment built without newInstance still has a host.
        if (context == null) {
            context = getActivity();
        }
        initWebView();
        return binding.getRoot();
    }

    private void initWebView() {

        WebSettings settings = binding.topicListWebview.getSettings();
        // JavaScript must be on for the hosted page to render its list; the mixed-content mode
        // lets an https page pull http resources.
        settings.setJavaScriptEnabled(true);
        //给web访问设置一个https和http混合加载模式
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        binding.topicListWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (errorCode == 404) {
                    System.out.print("404");
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A main-frame load failure replaces the page with the bundled error.html asset,
                // which loads without network.
                view.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Example: a page at .../list.html whose .../a.png request returns 404 gives
                // reqUrl .../a.png, which differs from pageUrl, so the list stays visible.
                String pageUrl = view.getUrl();
                String reqUrl = request.getUrl().toString();
                // only replace the page when the main document itself failed
                if(reqUrl.equals(pageUrl)){
                    view.loadUrl("file:///android_asset/error.html");

                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 拒绝证书校验失败的页面
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                goToTarget(uri);
                // Returning true stops the WebView from navigating itself, so every link click
                // goes through goToTarget and the list page stays loaded.
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the spinner started by a pull; it also runs after the first load and after
                // the error page loads.
                binding.swipeContainer.setRefreshing(false);
            }
            private void goToTarget(Uri uri ) {
                // Null when the URL has no target parameter; equalsIgnoreCase on a constant then
                // returns false, so such links fall to the last branch.
                String target = uri.getQueryParameter("target");
                if("topic_list".equalsIgnoreCase(target)){
                    Intent intent_topic_list = new Intent(context,TopicListActivity.class);
                    // The whole tapped URL, query included, is passed on for the next screen to
                    // load.
                    intent_topic_list.putExtra("url",uri.toString());
                    startActivity(intent_topic_list);
                }else if("topic_info".equalsIgnoreCase(target)){
                    Intent intent_topic_list = new Intent(context, TopicInfoActivity.class);
                    intent_topic_list.putExtra("url",uri.toString());
                    context.startActivity(intent_topic_list);
                }else if("course_info".equalsIgnoreCase(target)){
                    Intent intent_course_info = new Intent(context, TaoCourseInfoActivity.class);
                    // Example: ...?target=COURSE_INFO&course_id=42 matches case-insensitively and
                    // passes course_id "42"; a missing course_id is passed as null.
                    String course_id = uri.getQueryParameter("course_id");
                    intent_course_info.putExtra("course_id",course_id);
                    startActivity(intent_course_info);
                }else {
                    // Any other link is handed to the system as a browsable VIEW intent; clearing
                    // component and selector leaves the choice of handler to the URI alone.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setData(uri);
                    // When no handler exists the exception is swallowed below and the tap has no
                    // effect.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no installed app can open this link
                    }
                }
            }
        });

        binding.topicListWebview.setWebChromeClient(new WebChromeClient() {
        });
        // The token is Base64-encoded with NO_WRAP so no newline is added, then Uri.encode escapes
        // '+', '/' and '=' so they cannot alter the query; the login name is appended as returned.
        binding.topicListWebview.loadUrl(Network.INSTANCE.getH5Url() + "/h5/app/corner/favorTopicList.html?login_name=" +
                UserManager.INSTANCE.getLoginName(context)
                +"&t="+ Uri.encode(Base64.encodeToString(RxApplication.getTokenId().getBytes(),Base64.NO_WRAP)));
    }

    /**
     * Swipe listener: a pull reloads the page currently shown and onPageFinished clears the
     * spinner; onLoadMore only delegates to the base class.
     */
    class LvOnScrollListener extends MoreRefreshListener {
        @Override
        public void onLoadMore(){
            super.onLoadMore();
        }

        @Override
        public void onRefresh() {
            super.onRefresh();
            binding.topicListWebview.reload();
        }
    }
}
