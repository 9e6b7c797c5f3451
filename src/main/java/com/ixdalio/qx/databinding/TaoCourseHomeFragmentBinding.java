/*
 * Holds typed references to the five views of the tao_course_home_fragment layout under a
 * CoordinatorLayout root. Both inflate overloads end in bind, which looks each child up by ID.
 * bind either builds the holder or throws an exception naming the first absent view, so a returned
 * instance has every field set. Callers keep the instance, read its public fields and show getRoot
 * as the fragment's view.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class TaoCourseHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is CoordinatorLayout, so callers
   * get the concrete root type without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final AppCompatImageButton homeScanButton;

  @NonNull
  public final AppCompatButton homeSearchButton;

  @NonNull
  public final ConstraintLayout homeSearchLayout;

  @NonNull
  public final SwipeRefreshLayout homeSwipeRefreshLayout;

  private TaoCourseHomeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView homeRecyclerView, @NonNull AppCompatImageButton homeScanButton,
      @NonNull AppCompatButton homeSearchButton, @NonNull ConstraintLayout homeSearchLayout,
      @NonNull SwipeRefreshLayout homeSwipeRefreshLayout) {
    this.rootView = rootView;
    this.homeRecyclerView = homeRecyclerView;
    this.homeScanButton = homeScanButton;
    this.homeSearchButton = homeSearchButton;
    this.homeSearchLayout = homeSearchLayout;
    this.homeSwipeRefreshLayout = homeSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaoCourseHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaoCourseHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes the layout params.
    // Attachment is done by addView below and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tao_course_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaoCourseHomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // Each break jumps to the error path while id still holds the ID that just failed. The lookups
    // run in a fixed order, so if homeScanButton and homeSearchButton are both absent, only
    // homeScanButton's name is reported.
    missingId: {
      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeScanButton;
      AppCompatImageButton homeScanButton = ViewBindings.findChildViewById(rootView, id);
      if (homeScanButton == null) {
        break missingId;
      }

      id = R.id.homeSearchButton;
      AppCompatButton homeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchButton == null) {
        break missingId;
      }

      id = R.id.homeSearchLayout;
      ConstraintLayout homeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchLayout == null) {
        break missingId;
      }

      id = R.id.homeSwipeRefreshLayout;
      SwipeRefreshLayout homeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or the cast throws a ClassCastException even when
      // all five children were found.
      return new TaoCourseHomeFragmentBinding((CoordinatorLayout) rootView, homeRecyclerView,
          homeScanButton, homeSearchButton, homeSearchLayout, homeSwipeRefreshLayout);
    }
    // getResourceName gives the package:type/entry form, so a missing list yields a message ending
    // in ":id/homeRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
