/*
 * Wraps payment_item_create_order_course, a RelativeLayout row with an image, a name, a price and
 * an available-days text. inflate builds the view tree and hands it to bind. bind checks the four
 * children in a fixed order and builds the holder only if each one is present. bind can also be
 * called alone to wrap a view that was inflated elsewhere from this layout.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;

public final class PaymentItemCreateOrderCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView paymentItemAvailableDays;

  @NonNull
  public final ImageView paymentItemImage;

  @NonNull
  public final TextView paymentItemName;

  @NonNull
  public final TextView paymentItemPrice;

  private PaymentItemCreateOrderCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView paymentItemAvailableDays, @NonNull ImageView paymentItemImage,
      @NonNull TextView paymentItemName, @NonNull TextView paymentItemPrice) {
    this.rootView = rootView;
    this.paymentItemAvailableDays = paymentItemAvailableDays;
    this.paymentItemImage = paymentItemImage;
    this.paymentItemName = paymentItemName;
    this.paymentItemPrice = paymentItemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemCreateOrderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemCreateOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, because addView below
    // does the attaching; this keeps the inflated root, not the parent, as the value passed to
    // bind.
    View root = inflater.inflate(R.layout.payment_item_create_order_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemCreateOrderCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookup order is available days, image, name, price; when several are absent, only the
      // first in this order appears in the exception.
      id = R.id.payment_item_available_days;
      TextView paymentItemAvailableDays = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemAvailableDays == null) {
        break missingId;
      }

      id = R.id.payment_item_image;
      ImageView paymentItemImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemImage == null) {
        break missingId;
      }

      id = R.id.payment_item_name;
      TextView paymentItemName = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemName == null) {
        break missingId;
      }

      id = R.id.payment_item_price;
      TextView paymentItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemPrice == null) {
        break missingId;
      }

      return new PaymentItemCreateOrderCourseBinding((RelativeLayout) rootView,
          paymentItemAvailableDays, paymentItemImage, paymentItemName, paymentItemPrice);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
