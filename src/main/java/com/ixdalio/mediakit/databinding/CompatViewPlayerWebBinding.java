/*
 * Gives typed access to the WebView in the compat_view_player_web layout, looking it up once by
 * ID. inflate attaches the layout to the given parent and then binds that parent, so getRoot
 * returns the parent rather than a separate view.
 */
package com.ixdalio.mediakit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.mediakit.R;

public final class CompatViewPlayerWebBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebView webVideoView;

  private CompatViewPlayerWebBinding(@NonNull View rootView, @NonNull WebView webVideoView) {
    this.rootView = rootView;
    this.webVideoView = webVideoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompatViewPlayerWebBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why bind searches parent
    // itself.
    inflater.inflate(R.layout.compat_view_player_web, parent);
    return bind(parent);
  }

  @NonNull
  public static CompatViewPlayerWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_video_view;
      WebView webVideoView = ViewBindings.findChildViewById(rootView, id);
      if (webVideoView == null) {
        break missingId;
      }
      return new CompatViewPlayerWebBinding((View) rootView, webVideoView);
    }
    // The resource name, not the raw integer ID, goes into the message, so the missing view is
    // easy to identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
