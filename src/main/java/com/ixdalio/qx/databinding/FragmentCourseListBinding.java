/*
 * Inflates the course list layout, a FrameLayout holding an empty-state image and title, a
 * RecyclerView and a SwipeRefreshLayout, and binds all four into final fields. The inflate
 * overloads pass the root to bind, which looks up each child in field order. bind returns a holder
 * only when all four are present; otherwise it throws, naming the first missing id. Which of the
 * empty-state views or the list is visible is not set here and is left to the caller.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class FragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView courseEmptyImageView;

  @NonNull
  public final AppCompatTextView courseEmptyTitle;

  @NonNull
  public final RecyclerView courseListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout courseListSwipeRefreshLayout;

  /**
   * Private; only bind constructs, after all four lookups have succeeded.
   */
  private FragmentCourseListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView courseEmptyImageView,
      @NonNull AppCompatTextView courseEmptyTitle,
      @NonNull RecyclerView courseListRecyclerView,
      @NonNull SwipeRefreshLayout courseListSwipeRefreshLayout) {
    this.rootView = rootView;
    this.courseEmptyImageView = courseEmptyImageView;
    this.courseEmptyTitle = courseEmptyTitle;
    this.courseListRecyclerView = courseListRecyclerView;
    this.courseListSwipeRefreshLayout = courseListSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params, and the result
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent shape the layout params without attaching; addView below handles
    // attaching on request.
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Order matters for the report: if courseEmptyTitle and courseListRecyclerView are both
    // absent, the second break fires first, so only courseEmptyTitle is named.
    missingId: {
      id = R.id.courseEmptyImageView;
      // A view with this id that is not an AppCompatImageView throws ClassCastException on
      // assignment rather than taking the missing-view path.
      AppCompatImageView courseEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseEmptyImageView == null) {
        break missingId;
      }

      id = R.id.courseEmptyTitle;
      AppCompatTextView courseEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseEmptyTitle == null) {
        break missingId;
      }

      id = R.id.courseListRecyclerView;
      RecyclerView courseListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseListRecyclerView == null) {
        break missingId;
      }

      id = R.id.courseListSwipeRefreshLayout;
      SwipeRefreshLayout courseListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseListSwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast then requires the root to be a
      // FrameLayout.
      return new FragmentCourseListBinding((FrameLayout) rootView, courseEmptyImageView,
          courseEmptyTitle, courseListRecyclerView, courseListSwipeRefreshLayout);
    }
    // Converts the id to its package:id/entry name so the exception shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
