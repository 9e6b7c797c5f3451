/*
 * Wraps the home_recycler_view_sample layout and exposes no child views by id, only its
 * LinearLayout root. The inflate overloads and bind follow the same pattern as the other bindings
 * but skip any lookups, so the binding is just a typed handle on the root.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalio.qx.R;

public final class HomeRecyclerViewSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeRecyclerViewSampleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerViewSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerViewSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_recycler_view_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerViewSampleBinding bind(@NonNull View rootView) {
    // The null check is the only validation, since no child lookups follow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new HomeRecyclerViewSampleBinding((LinearLayout) rootView);
  }
}
