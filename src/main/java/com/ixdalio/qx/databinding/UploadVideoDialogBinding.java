/*
 * Binds the upload_video_dialog layout: a RelativeLayout root with a progress bar and a text view.
 * inflate builds the tree and hands it to bind. bind resolves both children by ID and returns a
 * holder only when each is found; otherwise it throws an exception naming the first missing view.
 * Callers update upload progress through the two public fields and show getRoot.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class UploadVideoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the bar itself; any numeric progress shown as text has to be written separately into
   * uploadProgressTextView.
   */
  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final AppCompatTextView uploadProgressTextView;

  private UploadVideoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar uploadProgressBar,
      @NonNull AppCompatTextView uploadProgressTextView) {
    this.rootView = rootView;
    this.uploadProgressBar = uploadProgressBar;
    this.uploadProgressTextView = uploadProgressTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView attaches the view,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.upload_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadVideoDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // The bar is looked up first. If both views are absent, only uploadProgressBar's resource name
    // appears in the message.
    missingId: {
      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.uploadProgressTextView;
      AppCompatTextView uploadProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after both
      // lookups have succeeded.
      return new UploadVideoDialogBinding((RelativeLayout) rootView, uploadProgressBar,
          uploadProgressTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
