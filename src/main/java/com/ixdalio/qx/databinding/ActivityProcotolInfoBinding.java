/*
 * Wraps the activity_procotol_info layout, giving typed access to its LinearLayout root, the
 * WebView ProcotolWebview and the protocolAppbar toolbar. Inflation runs through the
 * three-argument inflate into bind. bind resolves the WebView and then the toolbar by id, and
 * constructs the holder only once both are present.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityProcotolInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView ProcotolWebview;

  @NonNull
  public final MaterialToolbar protocolAppbar;

  private ActivityProcotolInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WebView ProcotolWebview, @NonNull MaterialToolbar protocolAppbar) {
    this.rootView = rootView;
    this.ProcotolWebview = ProcotolWebview;
    this.protocolAppbar = protocolAppbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcotolInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcotolInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; the root is added to it by the explicit
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_procotol_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcotolInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The WebView is looked up before the toolbar. A missing WebView stops the block at once, so
    // the toolbar is never checked and the message names Procotol_webview.
    missingId: {
      id = R.id.Procotol_webview;
      WebView ProcotolWebview = ViewBindings.findChildViewById(rootView, id);
      if (ProcotolWebview == null) {
        break missingId;
      }

      id = R.id.protocolAppbar;
      MaterialToolbar protocolAppbar = ViewBindings.findChildViewById(rootView, id);
      if (protocolAppbar == null) {
        break missingId;
      }

      return new ActivityProcotolInfoBinding((LinearLayout) rootView, ProcotolWebview,
          protocolAppbar);
    }
    // getResourceName turns the failing int id back into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
