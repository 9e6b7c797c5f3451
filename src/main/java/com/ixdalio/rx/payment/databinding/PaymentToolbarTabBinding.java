/*
 * Wraps the payment_toolbar_tab layout, whose only bound view is its AppBarLayout root. inflate
 * optionally attaches the root and then calls bind, which checks only the root, since no child
 * views are looked up.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalio.rx.payment.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Use the {@link PaymentToolbarTabBinding#inflate} to inflate and bind an instance of this
 * PaymentToolbarTabBinding to begin.
 */
@SuppressWarnings("ALL")
public final class PaymentToolbarTabBinding implements ViewBinding {
  /**
   * The only view this binding holds. It is reached through getRoot.
   */
  private final AppBarLayout rootView;

  private PaymentToolbarTabBinding(AppBarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentToolbarTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentToolbarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation, so when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.payment_toolbar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentToolbarTabBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard. It reports the
    // parameter name in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not an AppBarLayout.
    return new PaymentToolbarTabBinding((AppBarLayout) rootView);
  }
}
