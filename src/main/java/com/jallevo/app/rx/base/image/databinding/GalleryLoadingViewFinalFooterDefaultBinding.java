/*
 * Wraps the default loading footer layout, a LinearLayout root with a ProgressBar and a message
 * TextView, exposed as final fields. Both inflate overloads end in bind, which resolves the two
 * children by id in order and stops at the first one absent. No field here refers to the root
 * besides the one behind getRoot.
 */
package com.jallevo.app.rx.base.image.databinding;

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

import com.jallevo.app.rx.base.image.R;

public final class GalleryLoadingViewFinalFooterDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoadingMsg;

  private GalleryLoadingViewFinalFooterDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvLoadingMsg) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvLoadingMsg = tvLoadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryLoadingViewFinalFooterDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the footer detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryLoadingViewFinalFooterDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params even though the inflater does not attach; attaching is
    // done by addView only when asked.
    View root = inflater.inflate(R.layout.gallery_loading_view_final_footer_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryLoadingViewFinalFooterDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order, so with both children missing the error names pb_loading.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView tvLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups succeed.
      return new GalleryLoadingViewFinalFooterDefaultBinding((LinearLayout) rootView, pbLoading,
          tvLoadingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
