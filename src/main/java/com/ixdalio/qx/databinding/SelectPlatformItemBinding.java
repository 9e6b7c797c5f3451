/*
 * Binds the select_platform_item layout to public fields. Its LinearLayout root holds a check
 * ImageView, a plain View divider, a platform name TextView and a RelativeLayout row. inflate
 * builds the tree, and bind resolves the four children by id in the order checked, divider,
 * platform_name, rl_item. The first missing one ends the lookups and is named in a
 * NullPointerException; otherwise the private constructor stores all four with the root.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class SelectPlatformItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checked;

  /**
   * Typed as View, so any widget class carrying the divider id is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final RelativeLayout rlItem;

  private SelectPlatformItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checked,
      @NonNull View divider, @NonNull TextView platformName, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.checked = checked;
    this.divider = divider;
    this.platformName = platformName;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlatformItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlatformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads parent only for layout parameters; attaching is the separate addView
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.select_platform_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlatformItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.platform_name;
      TextView platformName = ViewBindings.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // rl_item is looked up last, so a layout lacking both divider and rl_item reports divider.
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      return new SelectPlatformItemBinding((LinearLayout) rootView, checked, divider, platformName,
          rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
