/*
 * Binds the mobile-change screen, whose LinearLayout root holds a toolbar and a FrameLayout.
 * Inflation always goes through bind, which confirms both ids are present before any field is set.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMobileChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar mobileChangeAppbar;

  /**
   * This binding only finds the FrameLayout and adds nothing to it.
   */
  @NonNull
  public final FrameLayout mobileChangeFrameLayout;

  private ActivityMobileChangeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar mobileChangeAppbar, @NonNull FrameLayout mobileChangeFrameLayout) {
    this.rootView = rootView;
    this.mobileChangeAppbar = mobileChangeAppbar;
    this.mobileChangeFrameLayout = mobileChangeFrameLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The parent only supplies layout
    // parameters, and attachment follows below if it was asked for.
    View root = inflater.inflate(R.layout.activity_mobile_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups, appbar then frame. If both are absent, only mobileChangeAppbar is named in the
   * exception.
   */
  @NonNull
  public static ActivityMobileChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mobileChangeAppbar;
      MaterialToolbar mobileChangeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mobileChangeAppbar == null) {
        break missingId;
      }

      id = R.id.mobileChangeFrameLayout;
      FrameLayout mobileChangeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileChangeFrameLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so a different root type throws ClassCastException
      // even after both lookups succeed.
      return new ActivityMobileChangeBinding((LinearLayout) rootView, mobileChangeAppbar,
          mobileChangeFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
