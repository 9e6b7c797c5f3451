/*
 * Binds one row of the bucket list: a square cover image, a radio button for the selection state
 * and the bucket's name text. The three-argument inflate takes the parent so the row receives that
 * container's layout params, and bind then returns the three references or throws if any is
 * absent.
 */
package com.jallevo.app.rx.base.image.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallevo.app.rx.base.image.R;
import com.jallevo.app.rx.base.image.gallery.ui.widgit.SquareImageView;

public final class GalleryAdapterBucketItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView ivBucketCover;

  @NonNull
  public final AppCompatRadioButton rbSelected;

  @NonNull
  public final TextView tvBucketName;

  private GalleryAdapterBucketItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView ivBucketCover, @NonNull AppCompatRadioButton rbSelected,
      @NonNull TextView tvBucketName) {
    this.rootView = rootView;
    this.ivBucketCover = ivBucketCover;
    this.rbSelected = rbSelected;
    this.tvBucketName = tvBucketName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryAdapterBucketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryAdapterBucketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_adapter_bucket_item, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null; RecyclerView rows
      // must be left unattached, because the RecyclerView adds its item views itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryAdapterBucketItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cover, radio button, then name; the first null stops the scan, so only one
    // missing id is reported even when several are absent.
    missingId: {
      id = R.id.iv_bucket_cover;
      SquareImageView ivBucketCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketCover == null) {
        break missingId;
      }

      id = R.id.rb_selected;
      AppCompatRadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.tv_bucket_name;
      TextView tvBucketName = ViewBindings.findChildViewById(rootView, id);
      if (tvBucketName == null) {
        break missingId;
      }

      return new GalleryAdapterBucketItemBinding((RelativeLayout) rootView, ivBucketCover,
          rbSelected, tvBucketName);
    }
    // getResourceName yields the full package:id/entry form, e.g. ending in id/rb_selected when
    // the radio button is missing, which makes the message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
