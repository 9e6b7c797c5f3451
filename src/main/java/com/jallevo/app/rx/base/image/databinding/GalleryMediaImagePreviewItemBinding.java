/*
 * Wraps a layout whose root is itself a PhotoView, so binding needs no id lookups and cannot
 * report a missing child. inflate builds the view and bind casts it; ivMediaImage and the root
 * returned by getRoot are the same object.
 */
package com.jallevo.app.rx.base.image.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallevo.app.rx.base.image.R;
import com.jallevo.app.rx.base.image.photoview.PhotoView;

public final class GalleryMediaImagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView ivMediaImage;

  private GalleryMediaImagePreviewItemBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView ivMediaImage) {
    this.rootView = rootView;
    this.ivMediaImage = ivMediaImage;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryMediaImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryMediaImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.gallery_media_image_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryMediaImagePreviewItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is just rootView, since there is no
    // child id to name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    PhotoView ivMediaImage = (PhotoView) rootView;

    return new GalleryMediaImagePreviewItemBinding((PhotoView) rootView, ivMediaImage);
  }
}
