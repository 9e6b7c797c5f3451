/*
 * Holds typed references to the views of the activity_course_list layout so callers can reach them
 * without their own lookups. A caller either calls inflate, which builds the view tree from the
 * layout resource and hands its root to bind, or calls bind directly on a tree that is already
 * inflated. bind looks up every required child by ID in a fixed order. Only when all of them are
 * found does it call the private constructor; otherwise it throws, naming the first ID it could
 * not find. Each field is final and set once, so the object never changes after bind returns.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * A view binding for the layout 'activity_course_list.xml'.
 */
public final class ActivityCourseListBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it receives to LinearLayout, so any other root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseFilterCategory;

  @NonNull
  public final FrameLayout courseFilterFrame;

  @NonNull
  public final LinearLayout courseFilterLayout;

  @NonNull
  public final TextView courseFilterPick;

  @NonNull
  public final TextView courseFilterPrice;

  @NonNull
  public final TextView courseFilterSort;

  @NonNull
  public final RecyclerView courseLv;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private ActivityCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseFilterCategory, @NonNull FrameLayout courseFilterFrame,
      @NonNull LinearLayout courseFilterLayout, @NonNull TextView courseFilterPick,
      @NonNull TextView courseFilterPrice, @NonNull TextView courseFilterSort,
      @NonNull RecyclerView courseLv, @NonNull TextView noDataTips,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.courseFilterCategory = courseFilterCategory;
    this.courseFilterFrame = courseFilterFrame;
    this.courseFilterLayout = courseFilterLayout;
    this.courseFilterPick = courseFilterPick;
    this.courseFilterPrice = courseFilterPrice;
    this.courseFilterSort = courseFilterSort;
    this.courseLv = courseLv;
    this.noDataTips = noDataTips;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get layout-specific methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // always false here and is done afterwards by addView. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id at the first missing view. For
    // example, if the first six views are found but course_lv is not, the message names course_lv
    // even when later views are missing too.
    missingId: {
      id = R.id.course_filter_category;
      TextView courseFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterCategory == null) {
        break missingId;
      }

      id = R.id.course_filter_frame;
      FrameLayout courseFilterFrame = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterFrame == null) {
        break missingId;
      }

      id = R.id.course_filter_layout;
      LinearLayout courseFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterLayout == null) {
        break missingId;
      }

      id = R.id.course_filter_pick;
      TextView courseFilterPick = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterPick == null) {
        break missingId;
      }

      id = R.id.course_filter_price;
      TextView courseFilterPrice = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterPrice == null) {
        break missingId;
      }

      id = R.id.course_filter_sort;
      TextView courseFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterSort == null) {
        break missingId;
      }

      id = R.id.course_lv;
      RecyclerView courseLv = ViewBindings.findChildViewById(rootView, id);
      if (courseLv == null) {
        break missingId;
      }

      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ActivityCourseListBinding((LinearLayout) rootView, courseFilterCategory,
          courseFilterFrame, courseFilterLayout, courseFilterPick, courseFilterPrice,
          courseFilterSort, courseLv, noDataTips, swipeContainer, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
