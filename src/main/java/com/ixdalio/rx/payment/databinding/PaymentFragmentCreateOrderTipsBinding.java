/*
 * Wraps the layout resource payment_fragment_create_order_tips in a typed holder whose only
 * looked-up child is the TextView with ID payment_tips. Both inflate overloads end in bind, which
 * resolves that child once and stores it with the RelativeLayout root, so callers read a field
 * instead of repeating the lookup.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;

public final class PaymentFragmentCreateOrderTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView paymentTips;

  private PaymentFragmentCreateOrderTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView paymentTips) {
    this.rootView = rootView;
    this.paymentTips = paymentTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFragmentCreateOrderTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFragmentCreateOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view; attaching happens on the next line when asked for,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_fragment_create_order_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFragmentCreateOrderTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.payment_tips;
      TextView paymentTips = ViewBindings.findChildViewById(rootView, id);
      if (paymentTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new PaymentFragmentCreateOrderTipsBinding((RelativeLayout) rootView, paymentTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
