/*
 * Wraps the activity_magazine layout, whose RelativeLayout root must contain a WebView under
 * magazine_webview, in a small holder exposing that WebView and the root. inflate creates the tree
 * and passes it to bind, and bind can also wrap a tree inflated elsewhere.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityMagazineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView magazineWebview;

  private ActivityMagazineBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView magazineWebview) {
    this.rootView = rootView;
    this.magazineWebview = magazineWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for layout parameters. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_magazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagazineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.magazine_webview;
      WebView magazineWebview = ViewBindings.findChildViewById(rootView, id);
      if (magazineWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivityMagazineBinding((RelativeLayout) rootView, magazineWebview);
    }
    // Reached only when the WebView lookup returned null, so id still holds magazine_webview and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
