/*
 * Gives typed access to the payment_toolbar layout: an AppBarLayout root holding a Toolbar and a
 * title TextView. inflate optionally attaches the root to a parent and then calls bind. bind finds
 * both children and throws if either is absent, so a returned instance always has both fields set.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Use the {@link PaymentToolbarBinding#inflate} to inflate and bind an instance of this
 * PaymentToolbarBinding to begin.
 */
@SuppressWarnings("ALL")
public final class PaymentToolbarBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires the view it receives to be an AppBarLayout.
   */
  private final AppBarLayout rootView;

  public final Toolbar paymentToolbar;

  public final TextView paymentToolbarTitle;

  private PaymentToolbarBinding(AppBarLayout rootView, Toolbar paymentToolbar,
      TextView paymentToolbarTitle) {
    this.rootView = rootView;
    this.paymentToolbar = paymentToolbar;
    this.paymentToolbarTitle = paymentToolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below so that inflation never
    // attaches by itself.
    View root = inflater.inflate(R.layout.payment_toolbar, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.payment_toolbar;
      Toolbar paymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbar == null) {
        break missingId;
      }

      id = R.id.payment_toolbar_title;
      TextView paymentToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbarTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not an AppBarLayout.
      return new PaymentToolbarBinding((AppBarLayout) rootView, paymentToolbar, paymentToolbarTitle);
    }
    // Yields a name such as package:id/payment_toolbar_title for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
