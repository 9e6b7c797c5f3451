/*
 * Binds the activity_favor_list layout, the largest view set here. It includes an app bar, five
 * count labels, five checkable filter labels, type and left containers, two divider views, a
 * nested scroll view, a RecyclerView, a refresh layout, a no-data text and an included toolbar.
 * The outermost view is a ConstraintLayout kept in rootView_. The public rootView field is a
 * different view, a CoordinatorLayout found inside it under R.id.root_view. inflate creates the
 * tree and passes it to bind, which resolves twenty-one children by ID in order and throws on the
 * first one missing.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityFavorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final RecyclerView expandRecyclerListView;

  @NonNull
  public final TextView judgeCountTv;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView multiplyCountTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A descendant with ID root_view, not the binding's root. Code that needs the top-level view
   * must call getRoot instead.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView singleCountTv;

  @NonNull
  public final TextView subjectCountTv;

  @NonNull
  public final CheckedTextView textAll;

  @NonNull
  public final CheckedTextView textView1;

  @NonNull
  public final CheckedTextView textView2;

  @NonNull
  public final CheckedTextView textView3;

  @NonNull
  public final CheckedTextView textView4;

  /**
   * Nested binding for the included toolbar, created in bind from the view with ID toolbar.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * Typed as a plain View, so any view class carrying the view_line ID is accepted. The same holds
   * for viewLine2.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Parameter order must match the call at the end of bind. Many parameters share a type, five
   * TextViews for counts and five CheckedTextViews, so swapping two of them would still compile.
   */
  private ActivityFavorListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppBarLayout appbar, @NonNull TextView countTv,
      @NonNull RecyclerView expandRecyclerListView, @NonNull TextView judgeCountTv,
      @NonNull LinearLayout leftLayout, @NonNull TextView multiplyCountTv,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView noDataTips,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CoordinatorLayout rootView,
      @NonNull TextView singleCountTv, @NonNull TextView subjectCountTv,
      @NonNull CheckedTextView textAll, @NonNull CheckedTextView textView1,
      @NonNull CheckedTextView textView2, @NonNull CheckedTextView textView3,
      @NonNull CheckedTextView textView4, @NonNull BaseToolbarBinding toolbar,
      @NonNull LinearLayout typeLayout, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView_ = rootView_;
    this.appbar = appbar;
    this.countTv = countTv;
    this.expandRecyclerListView = expandRecyclerListView;
    this.judgeCountTv = judgeCountTv;
    this.leftLayout = leftLayout;
    this.multiplyCountTv = multiplyCountTv;
    this.nestedScrollView = nestedScrollView;
    this.noDataTips = noDataTips;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.singleCountTv = singleCountTv;
    this.subjectCountTv = subjectCountTv;
    this.textAll = textAll;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.typeLayout = typeLayout;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityFavorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. Attaching is a separate step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavorListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and each null breaks out with id naming the view that failed.
    // For example, if text_View3 is missing, textAll, text_View1 and text_View2 have already
    // passed, and the error names text_View3 while the IDs after it go unchecked.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.count_tv;
      // A view found with this ID but of another class than TextView throws ClassCastException at
      // this assignment, not the missing-ID error.
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.expand_recycler_list_view;
      RecyclerView expandRecyclerListView = ViewBindings.findChildViewById(rootView, id);
      if (expandRecyclerListView == null) {
        break missingId;
      }

      id = R.id.judge_count_tv;
      TextView judgeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (judgeCountTv == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.multiply_count_tv;
      TextView multiplyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (multiplyCountTv == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootViewLayout because the parameter already uses the name rootView. It fills the
      // public rootView field, not rootView_.
      CoordinatorLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.single_count_tv;
      TextView singleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (singleCountTv == null) {
        break missingId;
      }

      id = R.id.subject_count_tv;
      TextView subjectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectCountTv == null) {
        break missingId;
      }

      id = R.id.text_all;
      CheckedTextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.text_View1;
      CheckedTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_View2;
      CheckedTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_View3;
      CheckedTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_View4;
      CheckedTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Builds the nested toolbar binding only after the null check passes. An exception thrown
      // inside it escapes this method directly.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The first argument is the cast layout root, which becomes rootView_. rootViewLayout goes
      // into the later rootView slot, so the two are easy to mix up.
      return new ActivityFavorListBinding((ConstraintLayout) rootView, appbar, countTv,
          expandRecyclerListView, judgeCountTv, leftLayout, multiplyCountTv, nestedScrollView,
          noDataTips, refreshLayout, rootViewLayout, singleCountTv, subjectCountTv, textAll, textView1,
          textView2, textView3, textView4, binding_toolbar, typeLayout, viewLine, viewLine2);
    }
    // Reached only through a break. id is the ID whose lookup returned null, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
