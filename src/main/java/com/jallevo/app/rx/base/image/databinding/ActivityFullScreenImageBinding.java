/*
 * Wraps the full-screen image layout. inflate builds the view tree from the layout resource and
 * passes it to bind, which looks up the close icon and the zoomable image by id and keeps them in
 * final fields, so callers reach them without repeated lookups.
 */
package com.jallevo.app.rx.base.image.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallevo.app.rx.base.image.R;
import com.jallevo.app.rx.base.image.photoview.PhotoView;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView photoClose;

  @NonNull
  public final PhotoView photoView;

  private ActivityFullScreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photoClose, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoClose = photoClose;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so the layout is parented only by the explicit addView below,
    // while the parent still supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so on a break the id names the first view absent from the
    // tree, e.g. photo_View when only the close icon is found.
    missingId: {
      id = R.id.photo_close;
      ImageView photoClose = ViewBindings.findChildViewById(rootView, id);
      if (photoClose == null) {
        break missingId;
      }

      id = R.id.photo_View;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ActivityFullScreenImageBinding((ConstraintLayout) rootView, photoClose, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
