/*
 * Binds the payment_fragment_create_order_plan_course layout to eight typed fields. These are one
 * row of text, icon, mark and RelativeLayout, an item image, and three text views, including
 * payment_name, which the plan layout's binding does not require. The inflate overloads create the
 * tree and defer to bind. bind resolves the ids in order and either returns a complete binding or
 * throws naming the first missing id.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;

/**
 * Each field refers to a view inside the root LinearLayout; the binding only stores references and
 * does not change the views.
 */
public final class PaymentFragmentCreateOrderPlanCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentBottomSheetAlipay;

  @NonNull
  public final ImageView paymentBottomSheetAlipayIcon;

  @NonNull
  public final RelativeLayout paymentBottomSheetAlipayLayout;

  @NonNull
  public final ImageView paymentBottomSheetAlipayMark;

  @NonNull
  public final ImageView paymentItemImage;

  @NonNull
  public final TextView paymentItemName;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final TextView paymentOrderNumber;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private PaymentFragmentCreateOrderPlanCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentBottomSheetAlipay, @NonNull ImageView paymentBottomSheetAlipayIcon,
      @NonNull RelativeLayout paymentBottomSheetAlipayLayout,
      @NonNull ImageView paymentBottomSheetAlipayMark, @NonNull ImageView paymentItemImage,
      @NonNull TextView paymentItemName, @NonNull TextView paymentName,
      @NonNull TextView paymentOrderNumber) {
    this.rootView = rootView;
    this.paymentBottomSheetAlipay = paymentBottomSheetAlipay;
    this.paymentBottomSheetAlipayIcon = paymentBottomSheetAlipayIcon;
    this.paymentBottomSheetAlipayLayout = paymentBottomSheetAlipayLayout;
    this.paymentBottomSheetAlipayMark = paymentBottomSheetAlipayMark;
    this.paymentItemImage = paymentItemImage;
    this.paymentItemName = paymentItemName;
    this.paymentName = paymentName;
    this.paymentOrderNumber = paymentOrderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static PaymentFragmentCreateOrderPlanCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false.
   */
  @NonNull
  public static PaymentFragmentCreateOrderPlanCourseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.payment_fragment_create_order_plan_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first null lookup ends the search, so later ids are not checked and only one
   * missing view is reported per call.
   */
  @NonNull
  public static PaymentFragmentCreateOrderPlanCourseBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be reported by name.
    int id;
    // The labelled block gives every failed check a shared exit to the error path after it.
    missingId: {
      id = R.id.payment_bottom_sheet_alipay;
      TextView paymentBottomSheetAlipay = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomSheetAlipay == null) {
        break missingId;
      }

      id = R.id.payment_bottom_sheet_alipay_icon;
      ImageView paymentBottomSheetAlipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomSheetAlipayIcon == null) {
        break missingId;
      }

      id = R.id.payment_bottom_sheet_alipay_layout;
      RelativeLayout paymentBottomSheetAlipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomSheetAlipayLayout == null) {
        break missingId;
      }

      id = R.id.payment_bottom_sheet_alipay_mark;
      ImageView paymentBottomSheetAlipayMark = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomSheetAlipayMark == null) {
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

      id = R.id.payment_name;
      // payment_name must exist in this layout as well, or binding fails at this step.
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.payment_order_number;
      TextView paymentOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PaymentFragmentCreateOrderPlanCourseBinding((LinearLayout) rootView,
          paymentBottomSheetAlipay, paymentBottomSheetAlipayIcon, paymentBottomSheetAlipayLayout,
          paymentBottomSheetAlipayMark, paymentItemImage, paymentItemName, paymentName,
          paymentOrderNumber);
    }
    // For example, if every id through payment_item_name resolves but payment_name does not, id
    // equals R.id.payment_name and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
