/*
 * Wraps the user category screen's layout in a typed holder for its ConstraintLayout root and four
 * child views: an image, a RecyclerView list, a save button and a toolbar. Both inflate overloads
 * build the view tree from the layout resource and pass it to bind. bind looks up each child by id
 * and stops at the first one absent. Callers that already have an inflated tree can call bind
 * directly and read the views from the final fields.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityUserCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userCategoryImageBottom;

  @NonNull
  public final RecyclerView userCategoryList;

  @NonNull
  public final Button userCategorySave;

  @NonNull
  public final Toolbar userCategoryToolbar;

  private ActivityUserCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userCategoryImageBottom, @NonNull RecyclerView userCategoryList,
      @NonNull Button userCategorySave, @NonNull Toolbar userCategoryToolbar) {
    this.rootView = rootView;
    this.userCategoryImageBottom = userCategoryImageBottom;
    this.userCategoryList = userCategoryList;
    this.userCategorySave = userCategorySave;
    this.userCategoryToolbar = userCategoryToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params; attaching happens
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.user_category_image_bottom;
      ImageView userCategoryImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (userCategoryImageBottom == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent the message names the
      // earliest; with both list and save missing it reports the list id.
      id = R.id.user_category_list;
      RecyclerView userCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (userCategoryList == null) {
        break missingId;
      }

      id = R.id.user_category_save;
      Button userCategorySave = ViewBindings.findChildViewById(rootView, id);
      if (userCategorySave == null) {
        break missingId;
      }

      id = R.id.user_category_toolbar;
      Toolbar userCategoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userCategoryToolbar == null) {
        break missingId;
      }

      // The given root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityUserCategoryBinding((ConstraintLayout) rootView, userCategoryImageBottom,
          userCategoryList, userCategorySave, userCategoryToolbar);
    }
    // getResourceName returns the package:type/entry form, which makes the message name the id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
