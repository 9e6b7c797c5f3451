/*
 * Binds a LinearLayout holding a TabLayout and a ViewPager2 to final fields resolved by id. bind
 * looks up the tab layout first and then the pager. It returns a binding only when both exist, and
 * otherwise throws with the name of the first missing id. The binding only holds references; it
 * does not connect the tabs to the pager or set an adapter.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdalio.qx.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCourseAndExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout courseAndExamTabLayout;

  @NonNull
  public final ViewPager2 courseAndExamViewPager2;

  private ActivityCourseAndExamBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout courseAndExamTabLayout, @NonNull ViewPager2 courseAndExamViewPager2) {
    this.rootView = rootView;
    this.courseAndExamTabLayout = courseAndExamTabLayout;
    this.courseAndExamViewPager2 = courseAndExamViewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseAndExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseAndExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so the root passed to bind is always the inflated
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_course_and_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseAndExamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A missing tab layout is reported even when the pager is also absent, since the block is left
    // at the first null.
    missingId: {
      id = R.id.courseAndExamTabLayout;
      TabLayout courseAndExamTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseAndExamTabLayout == null) {
        break missingId;
      }

      id = R.id.courseAndExamViewPager2;
      ViewPager2 courseAndExamViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (courseAndExamViewPager2 == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout once both children are found.
      return new ActivityCourseAndExamBinding((LinearLayout) rootView, courseAndExamTabLayout,
          courseAndExamViewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
