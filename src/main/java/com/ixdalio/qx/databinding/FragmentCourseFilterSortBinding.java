/*
 * Inflates a LinearLayout with three CheckedTextView sort options and binds them into final
 * fields. inflate routes the root into bind, which finds course_filter_sort_all,
 * course_filter_sort_hot and course_filter_sort_new in order. It returns the holder or throws for
 * the first missing id. The binding stores only view references; which option is checked is kept
 * on the views themselves.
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

public final class FragmentCourseFilterSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView courseFilterSortAll;

  @NonNull
  public final CheckedTextView courseFilterSortHot;

  @NonNull
  public final CheckedTextView courseFilterSortNew;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private FragmentCourseFilterSortBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView courseFilterSortAll, @NonNull CheckedTextView courseFilterSortHot,
      @NonNull CheckedTextView courseFilterSortNew) {
    this.rootView = rootView;
    this.courseFilterSortAll = courseFilterSortAll;
    this.courseFilterSortHot = courseFilterSortHot;
    this.courseFilterSortNew = courseFilterSortNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the XML root yield no layout params and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at this point; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseFilterSortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // If course_filter_sort_all is absent, the first break fires with id still at that id, and the
    // hot and new lookups never run.
    missingId: {
      id = R.id.course_filter_sort_all;
      CheckedTextView courseFilterSortAll = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterSortAll == null) {
        break missingId;
      }

      id = R.id.course_filter_sort_hot;
      CheckedTextView courseFilterSortHot = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterSortHot == null) {
        break missingId;
      }

      id = R.id.course_filter_sort_new;
      CheckedTextView courseFilterSortNew = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterSortNew == null) {
        break missingId;
      }

      // A non-LinearLayout root makes this cast throw ClassCastException.
      return new FragmentCourseFilterSortBinding((LinearLayout) rootView, courseFilterSortAll,
          courseFilterSortHot, courseFilterSortNew);
    }
    // The resource name, of the form package:id/entry, replaces the integer in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
