/*
 * Inflates a LinearLayout holding three CheckedTextView options and binds them into final fields.
 * inflate passes the root to bind, which checks course_filter_type_all, course_filter_type_course
 * and course_filter_type_course_package in that order. It builds the holder only if all three
 * exist. The fields hold only references: checked state lives in each CheckedTextView, so keeping
 * one option checked at a time is up to the caller.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class FragmentCourseFilterPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView courseFilterTypeAll;

  @NonNull
  public final CheckedTextView courseFilterTypeCourse;

  @NonNull
  public final CheckedTextView courseFilterTypeCoursePackage;

  /**
   * Private; reached only from bind after all three views are found, so no field is ever null.
   */
  private FragmentCourseFilterPickBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView courseFilterTypeAll, @NonNull CheckedTextView courseFilterTypeCourse,
      @NonNull CheckedTextView courseFilterTypeCoursePackage) {
    this.rootView = rootView;
    this.courseFilterTypeAll = courseFilterTypeAll;
    this.courseFilterTypeCourse = courseFilterTypeCourse;
    this.courseFilterTypeCoursePackage = courseFilterTypeCoursePackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseFilterPickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // caller must size the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseFilterPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater only builds params from parent; attaching is left
    // to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_course_filter_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseFilterPickBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Traced example: with the first two options present and course_filter_type_course_package
    // absent, the third break fires with id set to that third id.
    missingId: {
      id = R.id.course_filter_type_all;
      CheckedTextView courseFilterTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterTypeAll == null) {
        break missingId;
      }

      id = R.id.course_filter_type_course;
      CheckedTextView courseFilterTypeCourse = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterTypeCourse == null) {
        break missingId;
      }

      id = R.id.course_filter_type_course_package;
      CheckedTextView courseFilterTypeCoursePackage = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterTypeCoursePackage == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root; any other root class throws
      // ClassCastException.
      return new FragmentCourseFilterPickBinding((LinearLayout) rootView, courseFilterTypeAll,
          courseFilterTypeCourse, courseFilterTypeCoursePackage);
    }
    // The numeric id becomes a readable package:id/entry name before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
