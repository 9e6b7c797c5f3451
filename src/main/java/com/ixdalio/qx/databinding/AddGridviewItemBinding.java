/*
 * Holds typed references to the views of one grid item layout: a delete image button, an image, an
 * add-picture button and a RelativeLayout container. inflate builds the item and passes its root
 * to bind; bind can also be called on an item view that already exists. bind needs all four
 * children, looks them up in a fixed order, and throws an exception naming the first one it cannot
 * find. A returned binding therefore always has every field set, and getRoot gives the item's
 * RelativeLayout root.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class AddGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addGridItemDelBtn;

  @NonNull
  public final ImageView addGridItemIv;

  @NonNull
  public final Button addPictureButton;

  /**
   * A RelativeLayout found by id beneath the root, not the root itself, which is held privately in
   * rootView.
   */
  @NonNull
  public final RelativeLayout itemPhotoLayout;

  private AddGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addGridItemDelBtn, @NonNull ImageView addGridItemIv,
      @NonNull Button addPictureButton, @NonNull RelativeLayout itemPhotoLayout) {
    this.rootView = rootView;
    this.addGridItemDelBtn = addGridItemDelBtn;
    this.addGridItemIv = addGridItemIv;
    this.addPictureButton = addPictureButton;
    this.itemPhotoLayout = itemPhotoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only supplies layout params, so the item keeps its sizing
   * without being added to parent. When it is true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static AddGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGridviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The resource ids use underscored names, such as add_grid_item_del_btn, while the fields
      // use camel case; the message on failure shows the underscored resource name.
      id = R.id.add_grid_item_del_btn;
      ImageButton addGridItemDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (addGridItemDelBtn == null) {
        break missingId;
      }

      id = R.id.add_grid_item_iv;
      ImageView addGridItemIv = ViewBindings.findChildViewById(rootView, id);
      if (addGridItemIv == null) {
        break missingId;
      }

      id = R.id.add_picture_button;
      Button addPictureButton = ViewBindings.findChildViewById(rootView, id);
      if (addPictureButton == null) {
        break missingId;
      }

      id = R.id.item_photo_layout;
      RelativeLayout itemPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout,
      // even when all four children were found.
      return new AddGridviewItemBinding((RelativeLayout) rootView, addGridItemDelBtn, addGridItemIv,
          addPictureButton, itemPhotoLayout);
    }
    // Reached only through a break, while id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
