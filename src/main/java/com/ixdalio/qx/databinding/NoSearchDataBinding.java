/*
 * Wraps the no_search_data layout, whose RelativeLayout root has no bound children, so the binding
 * carries only that root. The inflate overloads pass the inflated root to bind, which checks it
 * for null and casts it.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalio.qx.R;

public final class NoSearchDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NoSearchDataBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSearchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_search_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSearchDataBinding bind(@NonNull View rootView) {
    // There is no child to look up, so the only failures are a null view and a root that is not a
    // RelativeLayout, which makes the cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoSearchDataBinding((RelativeLayout) rootView);
  }
}
