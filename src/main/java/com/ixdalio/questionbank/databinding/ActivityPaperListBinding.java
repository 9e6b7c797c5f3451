/*
 * Turns the activity_paper_list layout into typed references to its required children. inflate
 * builds the view tree and hands it to bind. bind looks up each child by id and stops at the first
 * one that is absent, throwing an exception that names it. A successful bind returns an immutable
 * holder whose root is a ConstraintLayout and whose toolbar child is wrapped by
 * BaseToolbarBinding.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ActivityPaperListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final SwipeRefreshLayout paperListRefreshLayout;

  @NonNull
  public final RecyclerView paperListView;

  @NonNull
  public final BaseToolbarBinding toolbar;

  private ActivityPaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noDataTips, @NonNull SwipeRefreshLayout paperListRefreshLayout,
      @NonNull RecyclerView paperListView, @NonNull BaseToolbarBinding toolbar) {
    this.rootView = rootView;
    this.noDataTips = noDataTips;
    this.paperListRefreshLayout = paperListRefreshLayout;
    this.paperListView = paperListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false holds off attaching
    // so the addView below does it exactly once. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before trying it, so a break out of this label leaves id holding the
    // first missing view in lookup order. The constructor runs only if every check passes.
    missingId: {
      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      id = R.id.paper_list_refresh_layout;
      SwipeRefreshLayout paperListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (paperListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.paper_list_view;
      RecyclerView paperListView = ViewBindings.findChildViewById(rootView, id);
      if (paperListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then handed to BaseToolbarBinding, which binds
      // the children inside it.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      return new ActivityPaperListBinding((ConstraintLayout) rootView, noDataTips,
          paperListRefreshLayout, paperListView, binding_toolbar);
    }
    // getResourceName gives the package:type/entry form. A missing no_data_tips therefore ends the
    // message with "com.ixdalio.questionbank:id/no_data_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
