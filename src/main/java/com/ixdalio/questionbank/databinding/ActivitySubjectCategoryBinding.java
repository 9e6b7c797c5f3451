/*
 * Binds the activity_subject_category layout to typed fields. bind finds the refresh layout, the
 * empty-data tip, two image views, the list, the toolbar and a divider view under the root, and
 * the private constructor stores them. The toolbar is not kept as a plain view but wrapped in its
 * own BaseToolbarBinding, so its inner title view is checked too and reached through that nested
 * object. inflate only creates the view tree and leaves all checking to bind.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ActivitySubjectCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout categoryRefreshLayout;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final ImageView subjectCategoryAd;

  @NonNull
  public final RecyclerView subjectCategoryList;

  @NonNull
  public final ImageView textViewLabel;

  /**
   * A nested binding rather than a view; getRoot on it returns the view found under R.id.toolbar
   * in bind.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final View viewLine;

  /**
   * Private: instances are only built by bind, once every lookup has succeeded.
   */
  private ActivitySubjectCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout categoryRefreshLayout, @NonNull TextView noDataTips,
      @NonNull ImageView subjectCategoryAd, @NonNull RecyclerView subjectCategoryList,
      @NonNull ImageView textViewLabel, @NonNull BaseToolbarBinding toolbar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.categoryRefreshLayout = categoryRefreshLayout;
    this.noDataTips = noDataTips;
    this.subjectCategoryAd = subjectCategoryAd;
    this.subjectCategoryList = subjectCategoryList;
    this.textViewLabel = textViewLabel;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added by hand below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subject_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.category_refresh_layout;
      SwipeRefreshLayout categoryRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      id = R.id.subject_category_ad;
      ImageView subjectCategoryAd = ViewBindings.findChildViewById(rootView, id);
      if (subjectCategoryAd == null) {
        break missingId;
      }

      id = R.id.subject_category_list;
      RecyclerView subjectCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (subjectCategoryList == null) {
        break missingId;
      }

      id = R.id.text_view_label;
      ImageView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind casts the found view to Toolbar and looks up its title. A missing title
      // throws from inside that call, naming the title's id, before view_line is even checked. A
      // toolbar view that is not a Toolbar fails with ClassCastException instead.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast fails after all lookups
      // have passed.
      return new ActivitySubjectCategoryBinding((ConstraintLayout) rootView,
          categoryRefreshLayout, noDataTips, subjectCategoryAd, subjectCategoryList, textViewLabel,
          binding_toolbar, viewLine);
    }
    // Builds the exception text from the resource name of the first missing id, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
