/*
 * Binds the views of the related-course-list layout so callers get typed references without
 * looking each one up. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind looks up each required child by id and returns an object holding them as final
 * fields. The root, a RelativeLayout, is exposed both through getRoot and as the
 * activityRelatedCourseList field, and the no-data child is wrapped in its own
 * NoSearchDataBinding. A missing child makes bind throw rather than return a partial binding.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityRelatedCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityRelatedCourseList;

  @NonNull
  public final ListView courseLv;

  @NonNull
  public final NoSearchDataBinding noDataLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityRelatedCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRelatedCourseList, @NonNull ListView courseLv,
      @NonNull NoSearchDataBinding noDataLayout, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.activityRelatedCourseList = activityRelatedCourseList;
    this.courseLv = courseLv;
    this.noDataLayout = noDataLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelatedCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelatedCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false keeps
    // it detached so attaching is left to attachToParent; if that flag is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.activity_related_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelatedCourseListBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before the missing-view check.
    RelativeLayout activityRelatedCourseList = (RelativeLayout) rootView;

    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      id = R.id.course_lv;
      ListView courseLv = ViewBindings.findChildViewById(rootView, id);
      if (courseLv == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoSearchDataBinding binding_noDataLayout = NoSearchDataBinding.bind(noDataLayout);

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new ActivityRelatedCourseListBinding((RelativeLayout) rootView,
          activityRelatedCourseList, courseLv, binding_noDataLayout, swipeContainer);
    }
    // Reached only through a break, so id is the first missing one in lookup order, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
