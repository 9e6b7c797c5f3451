/*
 * Holds typed references to a screen made of a toolbar and a WebView under a LinearLayout root.
 * inflate builds the layout and hands the root to bind. bind finds the two children in order and
 * throws an exception naming the first missing id.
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

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: the layout's root is exposed both through getRoot and through
   * this public field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final WebView web;

  @NonNull
  public final MaterialToolbar webAppbar;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull WebView web, @NonNull MaterialToolbar webAppbar) {
    this.rootView = rootView;
    this.root = root;
    this.web = web;
    this.webAppbar = webAppbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the root is added by hand below, so
    // bind receives the root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is obtained by casting, not by a lookup, so it can never be reported missing; a
      // root that is not a LinearLayout fails here with ClassCastException before any child is
      // searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.webAppbar;
      MaterialToolbar webAppbar = ViewBindings.findChildViewById(rootView, id);
      if (webAppbar == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, which is why getRoot() and the public
      // root field always return the identical view.
      return new ActivityWebBinding((LinearLayout) rootView, root, web, webAppbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
