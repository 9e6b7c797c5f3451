/*
 * Gives typed access to a checkbox, a text view and the RelativeLayout root of the
 * item_platform_view layout. inflate creates the tree and passes it to bind, which finds the
 * checkbox and the name by ID, fails on the first one absent, and casts the root.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ItemPlatformViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox platformCheckBox;

  @NonNull
  public final RelativeLayout platformLayout;

  @NonNull
  public final AppCompatTextView platformName;

  private ItemPlatformViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox platformCheckBox, @NonNull RelativeLayout platformLayout,
      @NonNull AppCompatTextView platformName) {
    this.rootView = rootView;
    this.platformCheckBox = platformCheckBox;
    this.platformLayout = platformLayout;
    this.platformName = platformName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_platform_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.platformCheckBox;
      AppCompatCheckBox platformCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (platformCheckBox == null) {
        break missingId;
      }

      // platformLayout is the root itself, not a looked-up child, so platformLayout and getRoot()
      // return the same object. The cast throws ClassCastException for a root of another type
      // before the name lookup runs.
      RelativeLayout platformLayout = (RelativeLayout) rootView;

      id = R.id.platformName;
      AppCompatTextView platformName = ViewBindings.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      return new ItemPlatformViewBinding((RelativeLayout) rootView, platformCheckBox, platformLayout,
          platformName);
    }
    // This is only reached by a break, with id naming the failed lookup: platformCheckBox or
    // platformName. It is never platformLayout, since that field comes from a cast and not from a
    // lookup that can return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
