/*
 * Wraps the media grid item layout: a square RelativeLayout root holding a check box, a square
 * media image, and a camera tile made of a square LinearLayout with an image and text. Both
 * inflate overloads end in bind, which resolves all five children by id in a fixed order and
 * builds the binding only when every one is present. Callers then read the fields directly instead
 * of searching the item's views.
 */
package com.jallevo.app.rx.base.image.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallevo.app.rx.base.image.R;
import com.jallevo.app.rx.base.image.gallery.ui.widgit.SquareImageView;
import com.jallevo.app.rx.base.image.gallery.ui.widgit.SquareLinearLayout;
import com.jallevo.app.rx.base.image.gallery.ui.widgit.SquareRelativeLayout;

public final class ItemGalleryMediaGridBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final ImageView ivCameraImage;

  /**
   * Typed as SquareImageView, so a view of another class at iv_media_image makes the generic
   * lookup fail with ClassCastException on assignment.
   */
  @NonNull
  public final SquareImageView ivMediaImage;

  @NonNull
  public final SquareLinearLayout llCamera;

  @NonNull
  public final TextView tvCameraTxt;

  private ItemGalleryMediaGridBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull ImageView ivCameraImage,
      @NonNull SquareImageView ivMediaImage, @NonNull SquareLinearLayout llCamera,
      @NonNull TextView tvCameraTxt) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivCameraImage = ivCameraImage;
    this.ivMediaImage = ivMediaImage;
    this.llCamera = llCamera;
    this.tvCameraTxt = tvCameraTxt;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryMediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; the explicit addView below attaches, and
    // throws when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_gallery_media_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryMediaGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Order matters for the message: if cb_check and iv_camera_image are both absent, the
      // exception names cb_check because the block exits at the first miss.
      id = R.id.cb_check;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_camera_image;
      ImageView ivCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraImage == null) {
        break missingId;
      }

      id = R.id.iv_media_image;
      SquareImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      SquareLinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_txt;
      TextView tvCameraTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTxt == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root cast assumes a
      // SquareRelativeLayout.
      return new ItemGalleryMediaGridBinding((SquareRelativeLayout) rootView, cbCheck,
          ivCameraImage, ivMediaImage, llCamera, tvCameraTxt);
    }
    // Runs only via break, so id is the failing lookup's id, turned into its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
