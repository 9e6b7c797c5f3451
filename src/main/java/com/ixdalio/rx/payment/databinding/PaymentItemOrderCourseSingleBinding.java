/*
 * Wraps payment_item_order_course_single, a RelativeLayout with an image, a name and a price,
 * looked up under the same IDs that PaymentItemOrderCourseBinding uses. inflate builds the tree
 * and delegates to bind. bind resolves the three children in order and constructs the holder only
 * after every one is found. A missing child raises an exception that names it.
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

public final class PaymentItemOrderCourseSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView paymentItemImage;

  @NonNull
  public final TextView paymentItemName;

  @NonNull
  public final TextView paymentItemPrice;

  /**
   * Reached only from bind, which has already confirmed that each argument is non-null.
   */
  private PaymentItemOrderCourseSingleBinding(@NonNull RelativeLayout rootView,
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
  public static PaymentItemOrderCourseSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemOrderCourseSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that root is the inflated row itself; passing true would make
    // inflate return parent instead of the row.
    View root = inflater.inflate(R.layout.payment_item_order_course_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemOrderCourseSingleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Checks run image, name, price; with a layout lacking both name and price, the exception
    // names payment_item_name.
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

      // The RelativeLayout cast holds only if that is the layout's root element; otherwise it
      // throws ClassCastException.
      return new PaymentItemOrderCourseSingleBinding((RelativeLayout) rootView, paymentItemImage,
          paymentItemName, paymentItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
