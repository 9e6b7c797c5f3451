/*
 * Binds a CornerFragment's refresh container, web view, post button and toolbar from its inflated
 * view, and clears those fields on unbind.
 */
package com.ixdalio.rx.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdalio.app.zyjnts.shan.R;

public class CornerFragment_ViewBinding implements Unbinder {
  private CornerFragment target;

  public CornerFragment_ViewBinding(CornerFragment target, View source) {
    this.target = target;

    // Every lookup here is required and throws if the id is missing or the view has the wrong
    // type, so the layout must contain all four views.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.cornerWebview = Utils.findRequiredViewAsType(source, com.ixdalio.qx.R.id.corner_webview, "field 'cornerWebview'", WebView.class);
    target.postTopic = Utils.findRequiredViewAsType(source, com.ixdalio.qx.R.id.postTopic, "field 'postTopic'", ImageButton.class);
    // The toolbar is stored as a plain View, so no type cast or check is made.
    target.toolbar = Utils.findRequiredView(source, com.ixdalio.rx.payment.R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind() {
    CornerFragment target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.cornerWebview = null;
    target.postTopic = null;
    target.toolbar = null;
  }
}
