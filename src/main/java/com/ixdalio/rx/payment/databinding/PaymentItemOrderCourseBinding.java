/*
 * Wraps payment_item_order_course, a RelativeLayout holding an image, a name and a price. Both
 * inflate overloads hand the freshly inflated root to bind, which resolves the three children and
 * creates the holder only once all three are found. Its IDs and field types match
 * PaymentItemOrderCourseSingleBinding, but each class inflates its own layout resource.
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

public final class PaymentItemOrderCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView paymentItemImage;

  @NonNull
  public final TextView paymentItemName;

  @NonNull
  public final TextView paymentItemPrice;

  private PaymentItemOrderCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView paymentItemImage, @NonNull TextView paymentItemName,
      @NonNull TextView paymentItemPrice) {
    this.rootView = rootView;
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
  public static PaymentItemOrderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there is no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_item_order_course, parent, false);
    // parent is dereferenced only when attachToParent is true, so a null parent is accepted as
    // long as that flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemOrderCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // After a break, id still holds the last ID assigned, which is the one whose lookup returned
    // null; a missing payment_item_name, for example, is reported before payment_item_price is
    // even checked.
    missingId: {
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

      return new PaymentItemOrderCourseBinding((RelativeLayout) rootView, paymentItemImage,
          paymentItemName, paymentItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
