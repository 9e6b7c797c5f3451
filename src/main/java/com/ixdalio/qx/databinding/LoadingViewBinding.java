/*
 * Gives typed access to a text view, a progress bar and the LinearLayout root of the loading_view
 * layout. inflate builds the tree and passes it to bind, which looks up the text view and then the
 * progress bar by ID. It also exposes the root under a second name, commonLoadingLayout.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonLoadingContent;

  @NonNull
  public final LinearLayout commonLoadingLayout;

  @NonNull
  public final ProgressBar commonLoadingProgressBar;

  private LoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonLoadingContent, @NonNull LinearLayout commonLoadingLayout,
      @NonNull ProgressBar commonLoadingProgressBar) {
    this.rootView = rootView;
    this.commonLoadingContent = commonLoadingContent;
    this.commonLoadingLayout = commonLoadingLayout;
    this.commonLoadingProgressBar = commonLoadingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.commonLoadingContent;
      TextView commonLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (commonLoadingContent == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the progress bar is looked for. After this line,
      // commonLoadingLayout and getRoot() refer to the same view.
      LinearLayout commonLoadingLayout = (LinearLayout) rootView;

      id = R.id.commonLoadingProgressBar;
      ProgressBar commonLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (commonLoadingProgressBar == null) {
        break missingId;
      }

      return new LoadingViewBinding((LinearLayout) rootView, commonLoadingContent,
          commonLoadingLayout, commonLoadingProgressBar);
    }
    // This is reached only via break, and id holds commonLoadingContent or
    // commonLoadingProgressBar, whichever lookup failed first. For example, if both views are
    // absent, the message names commonLoadingContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
