/*
 * Inflates the course comment layout, whose RelativeLayout root holds a ListView and a
 * SwipeRefreshLayout, and binds both into final fields. The inflate overloads funnel into bind,
 * which finds course_comment_lv and then swipe_container. It returns a holder only if both exist,
 * and otherwise throws with the missing id's resource name.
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

public final class FragmentCourseCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView courseCommentLv;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private; bind is the only caller, so both fields are always non-null.
   */
  private FragmentCourseCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView courseCommentLv, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.courseCommentLv = courseCommentLv;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps a null parent from being touched; addView runs only
    // on request.
    View root = inflater.inflate(R.layout.fragment_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // If course_comment_lv is found but swipe_container is not, id is left at R.id.swipe_container
    // and the message names that id.
    missingId: {
      id = R.id.course_comment_lv;
      ListView courseCommentLv = ViewBindings.findChildViewById(rootView, id);
      if (courseCommentLv == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // rootView must really be a RelativeLayout; a different root type raises ClassCastException
      // here.
      return new FragmentCourseCommentBinding((RelativeLayout) rootView, courseCommentLv,
          swipeContainer);
    }
    // getResourceName yields package:id/entry text for the message; an id absent from the
    // resources would make this call throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
