/*
 * Turns the activity_paper_report layout, whose root is a LinearLayout, into typed references to
 * its eight required children, one of them a toolbar wrapped by BaseToolbarBinding. inflate builds
 * the tree and passes it to bind. bind checks each id in turn; on the first absent one it keeps
 * that id and throws an exception naming it. The constructor is reached only after all eight
 * lookups succeed, so a partly filled binding is never returned.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ActivityPaperReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allExplain;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * noDataLayout (a FrameLayout) and noDataTips (a TextView) come from two separate ids and are
   * held as separate references.
   */
  @NonNull
  public final FrameLayout noDataLayout;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final RecyclerView paperReportListView;

  @NonNull
  public final SwipeRefreshLayout paperReportRefreshLayout;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView wrongExplain;

  private ActivityPaperReportBinding(@NonNull LinearLayout rootView, @NonNull TextView allExplain,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout noDataLayout,
      @NonNull TextView noDataTips, @NonNull RecyclerView paperReportListView,
      @NonNull SwipeRefreshLayout paperReportRefreshLayout, @NonNull BaseToolbarBinding toolbar,
      @NonNull TextView wrongExplain) {
    this.rootView = rootView;
    this.allExplain = allExplain;
    this.bottomLayout = bottomLayout;
    this.noDataLayout = noDataLayout;
    this.noDataTips = noDataTips;
    this.paperReportListView = paperReportListView;
    this.paperReportRefreshLayout = paperReportRefreshLayout;
    this.toolbar = toolbar;
    this.wrongExplain = wrongExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the attach step under this
    // method's control. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_paper_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperReportBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside this label so that it can still be read on the error path after any
    // break.
    missingId: {
      id = R.id.all_explain;
      TextView allExplain = ViewBindings.findChildViewById(rootView, id);
      if (allExplain == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      FrameLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // no_data_tips also appears in the other layouts. Each lookup searches only beneath the
      // rootView given here, so the shared id name never picks up a view from another layout.
      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      id = R.id.paper_report_list_view;
      RecyclerView paperReportListView = ViewBindings.findChildViewById(rootView, id);
      if (paperReportListView == null) {
        break missingId;
      }

      id = R.id.paper_report_refresh_layout;
      SwipeRefreshLayout paperReportRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (paperReportRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // BaseToolbarBinding.bind runs before wrong_explain is checked, so anything it throws
      // reaches the caller ahead of a missing wrong_explain.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.wrong_explain;
      TextView wrongExplain = ViewBindings.findChildViewById(rootView, id);
      if (wrongExplain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A tree whose root is another class passes every lookup
      // above and then fails here with ClassCastException.
      return new ActivityPaperReportBinding((LinearLayout) rootView, allExplain, bottomLayout,
          noDataLayout, noDataTips, paperReportListView, paperReportRefreshLayout,
          binding_toolbar, wrongExplain);
    }
    // If, for example, all_explain is missing, the message ends with
    // "com.ixdalio.questionbank:id/all_explain", the package:type/entry name that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
