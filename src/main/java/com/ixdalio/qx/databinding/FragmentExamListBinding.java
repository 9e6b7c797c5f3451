/*
 * Binds the fragment_exam_list layout. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind resolves four required children, stores them with the FrameLayout
 * root and returns the result: an empty-state image and title, the list, and the swipe-to-refresh
 * container. A missing child stops binding with an exception naming its id. A layout edit that
 * drops or renames one of these ids therefore fails at bind time, not at first use.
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

public final class FragmentExamListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView examEmptyImageView;

  @NonNull
  public final AppCompatTextView examEmptyTitle;

  @NonNull
  public final RecyclerView examListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout examListSwipeRefreshLayout;

  private FragmentExamListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView examEmptyImageView, @NonNull AppCompatTextView examEmptyTitle,
      @NonNull RecyclerView examListRecyclerView,
      @NonNull SwipeRefreshLayout examListSwipeRefreshLayout) {
    this.rootView = rootView;
    this.examEmptyImageView = examEmptyImageView;
    this.examEmptyTitle = examEmptyTitle;
    this.examListRecyclerView = examListRecyclerView;
    this.examListSwipeRefreshLayout = examListSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root itself rather than the parent,
    // which is what bind expects. The parent still supplies layout params, and addView attaches
    // the root only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, never rootView itself,
      // and returns null if rootView is not a ViewGroup. The children are checked in this fixed
      // order, and the first null breaks out of the block. So if both the image and the title are
      // missing, only examEmptyImageView is reported.
      id = R.id.examEmptyImageView;
      AppCompatImageView examEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (examEmptyImageView == null) {
        break missingId;
      }

      id = R.id.examEmptyTitle;
      AppCompatTextView examEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (examEmptyTitle == null) {
        break missingId;
      }

      id = R.id.examListRecyclerView;
      RecyclerView examListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (examListRecyclerView == null) {
        break missingId;
      }

      id = R.id.examListSwipeRefreshLayout;
      SwipeRefreshLayout examListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (examListSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast ties this class to a FrameLayout root element. The constructor receives only
      // views that passed the null checks, so every public field is non-null once binding
      // succeeds.
      return new FragmentExamListBinding((FrameLayout) rootView, examEmptyImageView, examEmptyTitle,
          examListRecyclerView, examListSwipeRefreshLayout);
    }
    // This point is reached only through break, with id still holding the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
