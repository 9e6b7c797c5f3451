/*
 * Binds the item_gallery_media_grid_fresco layout: a SquareRelativeLayout root holding a check
 * box, a FixImageView, and a camera tile of a square LinearLayout with an image and text. Both
 * inflate overloads end in bind, which looks up five children by id in order and also exposes the
 * root itself through the public rootView field. The private rootView_ and public rootView point
 * at the same object, and getRoot returns rootView_.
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
import com.jallevo.app.rx.base.image.gallery.ui.widgit.FixImageView;
import com.jallevo.app.rx.base.image.gallery.ui.widgit.SquareLinearLayout;
import com.jallevo.app.rx.base.image.gallery.ui.widgit.SquareRelativeLayout;

public final class ItemGalleryMediaGridFrescoBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * bind fills with the same view.
   */
  @NonNull
  private final SquareRelativeLayout rootView_;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final ImageView ivCameraImage;

  @NonNull
  public final FixImageView ivMediaImage;

  @NonNull
  public final SquareLinearLayout llCamera;

  /**
   * Same object as rootView_, taken by casting the root in bind rather than by lookup.
   */
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final TextView tvCameraTxt;

  private ItemGalleryMediaGridFrescoBinding(@NonNull SquareRelativeLayout rootView_,
      @NonNull AppCompatCheckBox cbCheck, @NonNull ImageView ivCameraImage,
      @NonNull FixImageView ivMediaImage, @NonNull SquareLinearLayout llCamera,
      @NonNull SquareRelativeLayout rootView, @NonNull TextView tvCameraTxt) {
    this.rootView_ = rootView_;
    this.cbCheck = cbCheck;
    this.ivCameraImage = ivCameraImage;
    this.ivMediaImage = ivMediaImage;
    this.llCamera = llCamera;
    this.rootView = rootView;
    this.tvCameraTxt = tvCameraTxt;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemGalleryMediaGridFrescoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryMediaGridFrescoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; addView below attaches and throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.item_gallery_media_grid_fresco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryMediaGridFrescoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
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
      // Typed as FixImageView, so a view of another class at iv_media_image throws
      // ClassCastException on assignment.
      FixImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      SquareLinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      // Taking the root between the ll_camera and tv_camera_txt lookups means a root that is not a
      // SquareRelativeLayout throws ClassCastException before tv_camera_txt is checked, instead of
      // the missing-view message.
      SquareRelativeLayout rootLayout = (SquareRelativeLayout) rootView;

      id = R.id.tv_camera_txt;
      TextView tvCameraTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTxt == null) {
        break missingId;
      }

      return new ItemGalleryMediaGridFrescoBinding((SquareRelativeLayout) rootView, cbCheck,
          ivCameraImage, ivMediaImage, llCamera, rootLayout, tvCameraTxt);
    }
    // id holds the failing lookup, e.g. tv_camera_txt when all earlier children are present, and
    // is shown as its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
