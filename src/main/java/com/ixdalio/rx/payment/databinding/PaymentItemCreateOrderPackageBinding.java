/*
 * Wraps payment_item_create_order_package, a RelativeLayout holding an image, a name and a teacher
 * text. Construction goes through bind, called directly or from either inflate overload. bind
 * resolves the three children in order and throws, naming the first one not found, so every field
 * of a returned holder is set.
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

public final class PaymentItemCreateOrderPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView paymentItemImage;

  @NonNull
  public final TextView paymentItemName;

  @NonNull
  public final TextView paymentItemTeacher;

  private PaymentItemCreateOrderPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView paymentItemImage, @NonNull TextView paymentItemName,
      @NonNull TextView paymentItemTeacher) {
    this.rootView = rootView;
    this.paymentItemImage = paymentItemImage;
    this.paymentItemName = paymentItemName;
    this.paymentItemTeacher = paymentItemTeacher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemCreateOrderPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemCreateOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent only informs layout params; passing false keeps the inflater from
    // attaching, leaving that to the check below so the inflated root, not the parent, goes to
    // bind.
    View root = inflater.inflate(R.layout.payment_item_create_order_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemCreateOrderPackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before each lookup so that after any break it names the child that was not
    // found; for instance, a layout lacking payment_item_teacher passes the image and name checks
    // and fails on the third.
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

      id = R.id.payment_item_teacher;
      TextView paymentItemTeacher = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemTeacher == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new PaymentItemCreateOrderPackageBinding((RelativeLayout) rootView, paymentItemImage,
          paymentItemName, paymentItemTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
