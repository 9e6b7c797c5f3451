/*
 * Inflates a LinearLayout with three CheckedTextView price options and binds them into final
 * fields. Both inflate overloads end in bind, which looks up course_filter_price_all,
 * course_filter_price_charge and course_filter_price_free in order. It constructs the holder only
 * when every lookup succeeds. The holder keeps no selection of its own; each option's checked flag
 * stays on its view.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class FragmentCourseFilterPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView courseFilterPriceAll;

  @NonNull
  public final CheckedTextView courseFilterPriceCharge;

  @NonNull
  public final CheckedTextView courseFilterPriceFree;

  /**
   * Private; all three arguments come from successful lookups in bind.
   */
  private FragmentCourseFilterPriceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView courseFilterPriceAll,
      @NonNull CheckedTextView courseFilterPriceCharge,
      @NonNull CheckedTextView courseFilterPriceFree) {
    this.rootView = rootView;
    this.courseFilterPriceAll = courseFilterPriceAll;
    this.courseFilterPriceCharge = courseFilterPriceCharge;
    this.courseFilterPriceFree = courseFilterPriceFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // layout params taken from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the attach decision below can be made separately from the layout params
    // that parent provides.
    View root = inflater.inflate(R.layout.fragment_course_filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseFilterPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The id last written before a break is the one reported; e.g. if only
    // course_filter_price_free is missing, the first two lookups pass and id ends at
    // course_filter_price_free.
    missingId: {
      id = R.id.course_filter_price_all;
      CheckedTextView courseFilterPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterPriceAll == null) {
        break missingId;
      }

      id = R.id.course_filter_price_charge;
      CheckedTextView courseFilterPriceCharge = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterPriceCharge == null) {
        break missingId;
      }

      id = R.id.course_filter_price_free;
      CheckedTextView courseFilterPriceFree = ViewBindings.findChildViewById(rootView, id);
      if (courseFilterPriceFree == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException here.
      return new FragmentCourseFilterPriceBinding((LinearLayout) rootView, courseFilterPriceAll,
          courseFilterPriceCharge, courseFilterPriceFree);
    }
    // Builds the error text from the resource name, so the message shows package:id/entry rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
