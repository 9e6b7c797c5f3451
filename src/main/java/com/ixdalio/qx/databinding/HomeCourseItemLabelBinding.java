/*
 * Wraps the home_course_item_label layout, whose root is itself a single AppCompatTextView, so no
 * child lookup is needed. Both inflate overloads end in bind, which casts the root once and stores
 * it in both fields.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixdalio.qx.R;

public final class HomeCourseItemLabelBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final AppCompatTextView homeCourseHeaderItemLabel;

  private HomeCourseItemLabelBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView homeCourseHeaderItemLabel) {
    this.rootView = rootView;
    this.homeCourseHeaderItemLabel = homeCourseHeaderItemLabel;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCourseItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCourseItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the label itself; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_course_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCourseItemLabelBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup follows that would otherwise fail; a null root
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an AppCompatTextView.
    AppCompatTextView homeCourseHeaderItemLabel = (AppCompatTextView) rootView;

    return new HomeCourseItemLabelBinding((AppCompatTextView) rootView, homeCourseHeaderItemLabel);
  }
}
