/*
 * Binds the mobile-validation screen. Its ConstraintLayout root contains an AppBarLayout, a
 * toolbar with a separate title TextView, and a FrameLayout. bind checks the four ids in turn and
 * builds the object only when all of them are found, and inflate always routes through it.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMobileValidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bindMobileFragment;

  /**
   * An androidx.appcompat Toolbar, not the Material toolbar type the other screens in this package
   * bind.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * A TextView separate from the toolbar, so setting the toolbar's own title does not change this
   * text.
   */
  @NonNull
  public final TextView toolbarTitle;

  private ActivityMobileValidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout bindMobileFragment,
      @NonNull Toolbar toolBar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bindMobileFragment = bindMobileFragment;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is app_bar, bind_mobile_fragment, tool_bar, toolbar_title. The first null result
   * ends the search, and its id is the one reported.
   */
  @NonNull
  public static ActivityMobileValidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bind_mobile_fragment;
      FrameLayout bindMobileFragment = ViewBindings.findChildViewById(rootView, id);
      if (bindMobileFragment == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this one casts the root to ConstraintLayout, so
      // the layout's top element must be one.
      return new ActivityMobileValidBinding((ConstraintLayout) rootView, appBar,
          bindMobileFragment, toolBar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
