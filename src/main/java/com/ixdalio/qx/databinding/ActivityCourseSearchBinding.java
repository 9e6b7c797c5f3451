/*
 * Binds the activity_course_search layout: inflate builds the tree and passes its root to bind.
 * bind finds three required children, wraps the first of them in a nested NoSearchDataBinding, and
 * returns an immutable holder or throws naming the first missing ID.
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

/**
 * A view binding for the layout 'activity_course_search.xml'.
 */
public final class ActivityCourseSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the object NoSearchDataBinding.bind returned, not the raw view found under
   * no_data_layout.
   */
  @NonNull
  public final NoSearchDataBinding noDataLayout;

  @NonNull
  public final ListView searchCourseLv;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ActivityCourseSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull NoSearchDataBinding noDataLayout, @NonNull ListView searchCourseLv,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.searchCourseLv = searchCourseLv;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation; a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_course_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws comes out before
      // search_course_lv or swipe_container is checked.
      NoSearchDataBinding binding_noDataLayout = NoSearchDataBinding.bind(noDataLayout);

      id = R.id.search_course_lv;
      ListView searchCourseLv = ViewBindings.findChildViewById(rootView, id);
      if (searchCourseLv == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityCourseSearchBinding((RelativeLayout) rootView, binding_noDataLayout,
          searchCourseLv, swipeContainer);
    }
    // id still holds the first ID not found, and getResourceName turns it into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
