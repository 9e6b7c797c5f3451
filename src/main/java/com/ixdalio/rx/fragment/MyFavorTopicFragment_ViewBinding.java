/*
 * Binds the web view and swipe-refresh container of a MyFavorTopicFragment from its layout and
 * nulls them on unbind. Both lookups are required, so binding fails with an exception if either id
 * is missing.
 */
package com.ixdalio.rx.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdalio.qx.R;

public class MyFavorTopicFragment_ViewBinding implements Unbinder {
  private MyFavorTopicFragment target;

  public MyFavorTopicFragment_ViewBinding(MyFavorTopicFragment target, View source) {
    this.target = target;

    target.topicListWebview = Utils.findRequiredViewAsType(source, R.id.topic_list_webview, "field 'topicListWebview'", WebView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, com.ixdalio.app.zyjnts.shan.R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFavorTopicFragment target = this.target;
    // Throws on a repeated unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicListWebview = null;
    target.swipeContainer = null;
  }
}
