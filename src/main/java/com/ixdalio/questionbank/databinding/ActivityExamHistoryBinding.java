/*
 * Binds the activity_exam_history layout: three checkable labels, an app bar, a RecyclerView and a
 * SwipeRefreshLayout, a no-data text, a top LinearLayout and an included toolbar. inflate builds
 * the tree and hands it to bind. bind looks up every child by ID in a fixed order and stops at the
 * first absent one with a NullPointerException that names it. The included toolbar is held as a
 * nested BaseToolbarBinding rather than as a raw view, so its inner views are reached through that
 * binding.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityExamHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView all;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView historyListView;

  @NonNull
  public final SwipeRefreshLayout historyRefreshLayout;

  @NonNull
  public final CheckedTextView mock;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final CheckedTextView past;

  /**
   * Wraps the view found under R.id.toolbar. It is built by BaseToolbarBinding.bind while this
   * class's bind runs.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityExamHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView all,
      @NonNull AppBarLayout appbarLayout, @NonNull RecyclerView historyListView,
      @NonNull SwipeRefreshLayout historyRefreshLayout, @NonNull CheckedTextView mock,
      @NonNull TextView noDataTips, @NonNull CheckedTextView past,
      @NonNull BaseToolbarBinding toolbar, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.all = all;
    this.appbarLayout = appbarLayout;
    this.historyListView = historyListView;
    this.historyRefreshLayout = historyRefreshLayout;
    this.mock = mock;
    this.noDataTips = noDataTips;
    this.past = past;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to parent separately and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null result breaks out of this block with id still set to the ID that failed. Only a full
    // pass through all nine lookups reaches the constructor call.
    missingId: {
      id = R.id.all;
      // If a view with this ID exists but is not a CheckedTextView, the assignment throws
      // ClassCastException instead of producing the missing-ID message.
      CheckedTextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.history_list_view;
      RecyclerView historyListView = ViewBindings.findChildViewById(rootView, id);
      if (historyListView == null) {
        break missingId;
      }

      id = R.id.history_refresh_layout;
      SwipeRefreshLayout historyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mock;
      CheckedTextView mock = ViewBindings.findChildViewById(rootView, id);
      if (mock == null) {
        break missingId;
      }

      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      id = R.id.past;
      CheckedTextView past = ViewBindings.findChildViewById(rootView, id);
      if (past == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the null check. Any exception it throws propagates as it is and does
      // not go through the missing-ID message below.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The casted root fills the private rootView field. binding_toolbar goes into the toolbar
      // slot, so argument order must follow the constructor.
      return new ActivityExamHistoryBinding((ConstraintLayout) rootView, all, appbarLayout,
          historyListView, historyRefreshLayout, mock, noDataTips, past, binding_toolbar, topLayout);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
