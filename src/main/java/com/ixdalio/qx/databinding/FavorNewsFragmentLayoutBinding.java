/*
 * Binds favor_news_fragment_layout, whose root is itself a SwipeRefreshLayout wrapping a ListView.
 * inflate and bind follow the usual path, but only the list is searched for by id. The swipe
 * container is the root view, so rootView and swipeContainer refer to the same object, and getRoot
 * and swipeContainer return the same instance.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class FavorNewsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ListView courseLv;

  /**
   * Same instance as rootView, assigned from a cast rather than from a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FavorNewsFragmentLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ListView courseLv, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.courseLv = courseLv;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavorNewsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller decides where to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorNewsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed to the inflater, addView below is the only attachment, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.favor_news_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorNewsFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // course_lv is the only id looked up, so it is the only id the error path can report.
      id = R.id.course_lv;
      ListView courseLv = ViewBindings.findChildViewById(rootView, id);
      if (courseLv == null) {
        break missingId;
      }

      // The root is the swipe container, so it is cast rather than searched for; a root of any
      // other type throws ClassCastException here.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      return new FavorNewsFragmentLayoutBinding((SwipeRefreshLayout) rootView, courseLv,
          swipeContainer);
    }
    // Reached only when course_lv was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
