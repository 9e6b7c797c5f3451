/*
 * Wraps one inflated list-row layout and exposes its divider view and name text view as fields, so
 * callers read them without repeated lookups. Both inflate methods end in bind, and bind can also
 * take a root that was inflated elsewhere. bind checks every required child before building the
 * object, so a constructed instance never holds a null view.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ItemSubjectCategoryListMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView middleName;

  private ItemSubjectCategoryListMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull View lineDivider, @NonNull TextView middleName) {
    this.rootView = rootView;
    this.lineDivider = lineDivider;
    this.middleName = middleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectCategoryListMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params sized for it, and the
   * false flag keeps the inflater from attaching it. The view is added below only when
   * attachToParent is true, and then parent must not be null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemSubjectCategoryListMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subject_category_list_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectCategoryListMiddleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.middle_name;
      TextView middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemSubjectCategoryListMiddleBinding((LinearLayout) rootView, lineDivider,
          middleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
