/*
 * Inflates the course category layout and binds its seven required child views into final public
 * fields, so callers reach them without further lookups. Both inflate overloads pass the inflated
 * root to bind. bind resolves each child by id in a fixed order and builds the holder only when
 * all are found; otherwise it throws, naming the first id it could not find. Once built, the
 * holder never looks up a view again.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding, so getRoot exposes the ConstraintLayout root, which is the view a caller
 * hands to its container.
 */
public final class FragmentCourseCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseCategoryAd;

  @NonNull
  public final RecyclerView courseCategoryList;

  @NonNull
  public final TextView courseCategoryListLabel;

  @NonNull
  public final RecyclerView courseCategorySubList;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Button toolbarActionSearch;

  /**
   * Private, so an instance can only come from bind, after all seven lookups have returned
   * non-null views.
   */
  private FragmentCourseCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseCategoryAd, @NonNull RecyclerView courseCategoryList,
      @NonNull TextView courseCategoryListLabel, @NonNull RecyclerView courseCategorySubList,
      @NonNull TextView noDataTips, @NonNull AppBarLayout toolbar,
      @NonNull Button toolbarActionSearch) {
    this.rootView = rootView;
    this.courseCategoryAd = courseCategoryAd;
    this.courseCategoryList = courseCategoryList;
    this.courseCategoryListLabel = courseCategoryListLabel;
    this.courseCategorySubList = courseCategorySubList;
    this.noDataTips = noDataTips;
    this.toolbar = toolbar;
    this.toolbarActionSearch = toolbarActionSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the inflater uses parent only to build layout params; the addView below
    // does the attaching when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_course_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so after an early break it holds the first child not
    // found; e.g. if course_category_ad is found but course_category_list is not, the second break
    // leaves id at R.id.course_category_list.
    missingId: {
      id = R.id.course_category_ad;
      // A view that has this id but a class other than ImageView fails the implicit cast with
      // ClassCastException instead of reaching the break.
      ImageView courseCategoryAd = ViewBindings.findChildViewById(rootView, id);
      if (courseCategoryAd == null) {
        break missingId;
      }

      id = R.id.course_category_list;
      RecyclerView courseCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (courseCategoryList == null) {
        break missingId;
      }

      id = R.id.course_category_list_label;
      TextView courseCategoryListLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseCategoryListLabel == null) {
        break missingId;
      }

      id = R.id.course_category_sub_list;
      RecyclerView courseCategorySubList = ViewBindings.findChildViewById(rootView, id);
      if (courseCategorySubList == null) {
        break missingId;
      }

      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_action_search;
      Button toolbarActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionSearch == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new FragmentCourseCategoryBinding((ConstraintLayout) rootView, courseCategoryAd,
          courseCategoryList, courseCategoryListLabel, courseCategorySubList, noDataTips, toolbar,
          toolbarActionSearch);
    }
    // Turns the integer id into its resource name, of the form package:id/entry, so the message
    // ends with something like :id/course_category_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
