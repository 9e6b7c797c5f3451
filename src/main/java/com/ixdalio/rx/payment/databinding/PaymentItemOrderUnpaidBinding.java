/*
 * Gives typed access to the views of the payment_item_order_unpaid layout: a CardView root with
 * eleven required children. Compared with the paid layout, it adds two buttons and a status text.
 * inflate loads the layout, optionally attaches it, and passes the root to bind. bind can also
 * take an already inflated view. bind looks up every child in a fixed order and stops at the first
 * absent one, so a returned instance always has all eleven fields set, and a failed call returns
 * nothing.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;

/**
 * Use the {@link PaymentItemOrderUnpaidBinding#inflate} to inflate and bind an instance of this
 * PaymentItemOrderUnpaidBinding to begin.
 */
@SuppressWarnings("ALL")
public final class PaymentItemOrderUnpaidBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed through getRoot. bind requires the view it receives to be
   * a CardView.
   */
  private final CardView rootView;

  public final TextView paymentItemAmount;

  public final TextView paymentItemAvailableDays;

  /**
   * Bound as a Button, so the layout element with this id must be a Button or a subclass of it.
   */
  public final Button paymentItemCancel;

  public final View paymentItemDivider1;

  public final View paymentItemDivider2;

  public final TextView paymentItemInfo;

  public final RecyclerView paymentItemList;

  public final TextView paymentItemOrderNumber;

  /**
   * Like paymentItemCancel, this must be a Button. Click handling is not set anywhere in this
   * class.
   */
  public final Button paymentItemPay;

  public final TextView paymentItemStatus;

  public final TextView paymentItemTime;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private PaymentItemOrderUnpaidBinding(CardView rootView, TextView paymentItemAmount,
      TextView paymentItemAvailableDays, Button paymentItemCancel, View paymentItemDivider1,
      View paymentItemDivider2, TextView paymentItemInfo, RecyclerView paymentItemList,
      TextView paymentItemOrderNumber, Button paymentItemPay, TextView paymentItemStatus,
      TextView paymentItemTime) {
    this.rootView = rootView;
    this.paymentItemAmount = paymentItemAmount;
    this.paymentItemAvailableDays = paymentItemAvailableDays;
    this.paymentItemCancel = paymentItemCancel;
    this.paymentItemDivider1 = paymentItemDivider1;
    this.paymentItemDivider2 = paymentItemDivider2;
    this.paymentItemInfo = paymentItemInfo;
    this.paymentItemList = paymentItemList;
    this.paymentItemOrderNumber = paymentItemOrderNumber;
    this.paymentItemPay = paymentItemPay;
    this.paymentItemStatus = paymentItemStatus;
    this.paymentItemTime = paymentItemTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemOrderUnpaidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemOrderUnpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that attaching happens in one place below. The parent still
    // lets the inflater create layout params that fit it.
    View root = inflater.inflate(R.layout.payment_item_order_unpaid, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a bind failure still leaves the root inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static PaymentItemOrderUnpaidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.payment_item_amount;
      TextView paymentItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemAmount == null) {
        break missingId;
      }

      id = R.id.payment_item_available_days;
      TextView paymentItemAvailableDays = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemAvailableDays == null) {
        break missingId;
      }

      id = R.id.payment_item_cancel;
      // The target type comes from the variable, so a non-Button view with this id throws
      // ClassCastException here instead of the missing-view error.
      Button paymentItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemCancel == null) {
        break missingId;
      }

      id = R.id.payment_item_divider_1;
      View paymentItemDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemDivider1 == null) {
        break missingId;
      }

      id = R.id.payment_item_divider_2;
      View paymentItemDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemDivider2 == null) {
        break missingId;
      }

      id = R.id.payment_item_info;
      TextView paymentItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemInfo == null) {
        break missingId;
      }

      id = R.id.payment_item_list;
      RecyclerView paymentItemList = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemList == null) {
        break missingId;
      }

      id = R.id.payment_item_order_number;
      TextView paymentItemOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemOrderNumber == null) {
        break missingId;
      }

      id = R.id.payment_item_pay;
      Button paymentItemPay = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemPay == null) {
        break missingId;
      }

      id = R.id.payment_item_status;
      TextView paymentItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemStatus == null) {
        break missingId;
      }

      id = R.id.payment_item_time;
      TextView paymentItemTime = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemTime == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned a view. The cast throws ClassCastException
      // if the root is not a CardView.
      return new PaymentItemOrderUnpaidBinding((CardView) rootView, paymentItemAmount,
          paymentItemAvailableDays, paymentItemCancel, paymentItemDivider1, paymentItemDivider2,
          paymentItemInfo, paymentItemList, paymentItemOrderNumber, paymentItemPay, paymentItemStatus,
          paymentItemTime);
    }
    // Converts the id held when the block was left into its resource name, such as
    // package:id/payment_item_pay, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
