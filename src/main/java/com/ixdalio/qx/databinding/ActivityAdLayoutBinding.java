/*
 * Wraps the ad screen layout, a FrameLayout holding a RecyclerView and a countdown text, in a
 * binding whose fields are resolved once by id. Inflating always goes through bind, which either
 * returns a complete binding or throws naming the first child it could not find. No adapter or
 * text is set here.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView adView;

  @NonNull
  public final TextView countDown;

  private ActivityAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView adView,
      @NonNull TextView countDown) {
    this.rootView = rootView;
    this.adView = adView;
    this.countDown = countDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done separately so the inflated
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Lookups run in field order, ad_view then count_down, and the first null leaves the block
    // with its id kept for the error below.
    missingId: {
      id = R.id.ad_view;
      RecyclerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-id error.
      return new ActivityAdLayoutBinding((FrameLayout) rootView, adView, countDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
