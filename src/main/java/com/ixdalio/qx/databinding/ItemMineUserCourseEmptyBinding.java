/*
 * Wraps the FrameLayout root of the item_mine_user_course_empty layout and exposes no child views,
 * so the binding only gives typed access to that root. inflate builds the tree and hands it to
 * bind, which checks for null and casts.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalio.qx.R;

/**
 * 我的课程-空页面
 */
public final class ItemMineUserCourseEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemMineUserCourseEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineUserCourseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineUserCourseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_user_course_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineUserCourseEmptyBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast silently, and getRoot would later return
    // null despite its @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMineUserCourseEmptyBinding((FrameLayout) rootView);
  }
}
