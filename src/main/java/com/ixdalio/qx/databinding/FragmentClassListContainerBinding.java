/*
 * Collects the views of fragment_class_list_container under a FrameLayout root: a MaterialToolbar,
 * an AppCompatImageView and AppCompatTextView, a RecyclerView, a plain View and a
 * SwipeRefreshLayout. Both inflate overloads build the tree and call bind. bind finds each of the
 * six children by id in field order, and the constructor runs only after every lookup returns
 * non-null. Unlike layouts whose root is the refresh layout, the SwipeRefreshLayout here is a
 * child found by id, and the root stays a FrameLayout. If any child is missing, no binding is
 * created, and the exception names the first absent id.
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
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentClassListContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar classListAppbar;

  @NonNull
  public final AppCompatImageView classListEmptyImageView;

  @NonNull
  public final AppCompatTextView classListEmptyTitle;

  @NonNull
  public final RecyclerView classListRecyclerView;

  /**
   * Declared as a plain View, so the lookup accepts a view of any type with this id, and no
   * narrower type is implied.
   */
  @NonNull
  public final View classListStatusPaddingView;

  /**
   * Found by id below the FrameLayout root, so it is a different object from the one getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout classListSwipeRefreshLayout;

  private FragmentClassListContainerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialToolbar classListAppbar,
      @NonNull AppCompatImageView classListEmptyImageView,
      @NonNull AppCompatTextView classListEmptyTitle,
      @NonNull RecyclerView classListRecyclerView, @NonNull View classListStatusPaddingView,
      @NonNull SwipeRefreshLayout classListSwipeRefreshLayout) {
    this.rootView = rootView;
    this.classListAppbar = classListAppbar;
    this.classListEmptyImageView = classListEmptyImageView;
    this.classListEmptyTitle = classListEmptyTitle;
    this.classListRecyclerView = classListRecyclerView;
    this.classListStatusPaddingView = classListStatusPaddingView;
    this.classListSwipeRefreshLayout = classListSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below is the only attachment; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_class_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassListContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Six lookups follow in a fixed order, starting with classListAppbar. If several ids are
      // missing, the earliest in this order is the one reported.
      id = R.id.classListAppbar;
      MaterialToolbar classListAppbar = ViewBindings.findChildViewById(rootView, id);
      if (classListAppbar == null) {
        break missingId;
      }

      id = R.id.classListEmptyImageView;
      AppCompatImageView classListEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (classListEmptyImageView == null) {
        break missingId;
      }

      id = R.id.classListEmptyTitle;
      AppCompatTextView classListEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (classListEmptyTitle == null) {
        break missingId;
      }

      id = R.id.classListRecyclerView;
      RecyclerView classListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (classListRecyclerView == null) {
        break missingId;
      }

      id = R.id.classListStatusPaddingView;
      // The result is kept as a plain View, matching the field type, so no layout-specific class
      // is required for this id.
      View classListStatusPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (classListStatusPaddingView == null) {
        break missingId;
      }

      id = R.id.classListSwipeRefreshLayout;
      // This is the last lookup; reaching the constructor means all six children were found.
      SwipeRefreshLayout classListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (classListSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException instead of returning a binding.
      return new FragmentClassListContainerBinding((FrameLayout) rootView, classListAppbar,
          classListEmptyImageView, classListEmptyTitle, classListRecyclerView,
          classListStatusPaddingView, classListSwipeRefreshLayout);
    }
    // id holds the first id whose lookup returned null, and getResourceName converts it so the
    // message names the resource instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
