/*
 * Binds the select_gender layout, a LinearLayout root holding a cancel TextView and two
 * RelativeLayout rows, female and male, each with its own check ImageView. inflate builds the tree
 * and hands the root to bind. bind resolves five children by id in the order cancel, female,
 * female_checked, male, male_checked before constructing the binding. The binding sets no
 * visibility or state on any of them.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class SelectGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout female;

  @NonNull
  public final ImageView femaleChecked;

  @NonNull
  public final RelativeLayout male;

  @NonNull
  public final ImageView maleChecked;

  private SelectGenderBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RelativeLayout female, @NonNull ImageView femaleChecked,
      @NonNull RelativeLayout male, @NonNull ImageView maleChecked) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.female = female;
    this.femaleChecked = femaleChecked;
    this.male = male;
    this.maleChecked = maleChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added through
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // One missing view ends the search: if female is present but female_checked is absent, the
    // exception names female_checked, and male and male_checked are never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.female;
      // The lookup's type comes from this assignment, so a view with this id that is not a
      // RelativeLayout throws ClassCastException here rather than yielding null.
      RelativeLayout female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.female_checked;
      ImageView femaleChecked = ViewBindings.findChildViewById(rootView, id);
      if (femaleChecked == null) {
        break missingId;
      }

      id = R.id.male;
      RelativeLayout male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.male_checked;
      ImageView maleChecked = ViewBindings.findChildViewById(rootView, id);
      if (maleChecked == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is a ViewGroup other than LinearLayout.
      return new SelectGenderBinding((LinearLayout) rootView, cancel, female, femaleChecked, male,
          maleChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
