/*
 * Wraps payment_item_order, a CardView card with ten bound children, among them text fields for
 * the order and its course, a logo, a divider view and two buttons. Either inflate overload builds
 * the tree and passes its root to bind, and bind can also be used alone on a view inflated from
 * this layout. bind checks every child before constructing anything. The first absent ID aborts
 * the whole binding with an exception, so no partly filled holder can exist.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;

public final class PaymentItemOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton itemOrderCancelPayButton;

  @NonNull
  public final AppCompatTextView itemOrderCoursePrice;

  @NonNull
  public final AppCompatTextView itemOrderCourseStudyHours;

  @NonNull
  public final AppCompatTextView itemOrderCourseTitle;

  @NonNull
  public final AppCompatTextView itemOrderDate;

  /**
   * Bound as a plain View, so any view type carrying this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View itemOrderDividedLine;

  @NonNull
  public final AppCompatImageView itemOrderLogoImageView;

  @NonNull
  public final AppCompatTextView itemOrderNumber;

  @NonNull
  public final AppCompatButton itemOrderPayButton;

  @NonNull
  public final AppCompatTextView itemOrderStatus;

  /**
   * Private so that instances come only from bind, after all ten lookups have succeeded.
   */
  private PaymentItemOrderBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton itemOrderCancelPayButton,
      @NonNull AppCompatTextView itemOrderCoursePrice,
      @NonNull AppCompatTextView itemOrderCourseStudyHours,
      @NonNull AppCompatTextView itemOrderCourseTitle, @NonNull AppCompatTextView itemOrderDate,
      @NonNull View itemOrderDividedLine, @NonNull AppCompatImageView itemOrderLogoImageView,
      @NonNull AppCompatTextView itemOrderNumber, @NonNull AppCompatButton itemOrderPayButton,
      @NonNull AppCompatTextView itemOrderStatus) {
    this.rootView = rootView;
    this.itemOrderCancelPayButton = itemOrderCancelPayButton;
    this.itemOrderCoursePrice = itemOrderCoursePrice;
    this.itemOrderCourseStudyHours = itemOrderCourseStudyHours;
    this.itemOrderCourseTitle = itemOrderCourseTitle;
    this.itemOrderDate = itemOrderDate;
    this.itemOrderDividedLine = itemOrderDividedLine;
    this.itemOrderLogoImageView = itemOrderLogoImageView;
    this.itemOrderNumber = itemOrderNumber;
    this.itemOrderPayButton = itemOrderPayButton;
    this.itemOrderStatus = itemOrderStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching through addView below keeps root as the inflated
    // card rather than the parent that inflate would return with attachToRoot true. A true
    // attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.payment_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Ten lookups run in the order of the constructor's parameters, and each one sets id first, so
    // the throw below reports exactly the step that broke. If, say, the first eight are found and
    // itemOrderPayButton is missing, the ninth check breaks out and the message names that
    // button's ID; itemOrderStatus is never searched.
    missingId: {
      id = R.id.itemOrderCancelPayButton;
      AppCompatButton itemOrderCancelPayButton = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderCancelPayButton == null) {
        break missingId;
      }

      id = R.id.itemOrderCoursePrice;
      AppCompatTextView itemOrderCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderCoursePrice == null) {
        break missingId;
      }

      id = R.id.itemOrderCourseStudyHours;
      AppCompatTextView itemOrderCourseStudyHours = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderCourseStudyHours == null) {
        break missingId;
      }

      id = R.id.itemOrderCourseTitle;
      AppCompatTextView itemOrderCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderCourseTitle == null) {
        break missingId;
      }

      id = R.id.itemOrderDate;
      AppCompatTextView itemOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDate == null) {
        break missingId;
      }

      id = R.id.itemOrderDividedLine;
      View itemOrderDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDividedLine == null) {
        break missingId;
      }

      id = R.id.itemOrderLogoImageView;
      AppCompatImageView itemOrderLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLogoImageView == null) {
        break missingId;
      }

      id = R.id.itemOrderNumber;
      AppCompatTextView itemOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNumber == null) {
        break missingId;
      }

      id = R.id.itemOrderPayButton;
      AppCompatButton itemOrderPayButton = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderPayButton == null) {
        break missingId;
      }

      id = R.id.itemOrderStatus;
      AppCompatTextView itemOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatus == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the layout's root element is a CardView.
      return new PaymentItemOrderBinding((CardView) rootView, itemOrderCancelPayButton,
          itemOrderCoursePrice, itemOrderCourseStudyHours, itemOrderCourseTitle, itemOrderDate,
          itemOrderDividedLine, itemOrderLogoImageView, itemOrderNumber, itemOrderPayButton,
          itemOrderStatus);
    }
    // Reached only through a break, since the block ends in a return; converting id with
    // getResourceName makes the message show the resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
