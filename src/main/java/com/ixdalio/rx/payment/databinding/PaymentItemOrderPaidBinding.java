/*
 * Gives typed access to the views of the payment_item_order_paid layout: a CardView root with
 * eight required child views. Either inflate overload loads the layout, adds it to a parent if
 * asked, and then passes the root to bind. bind can also be called on its own for a view that is
 * already inflated. It resolves every child in a fixed order and either returns a fully populated
 * instance or throws, so no field of a returned instance is ever null.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;

/**
 * Use the {@link PaymentItemOrderPaidBinding#inflate} to inflate and bind an instance of this
 * PaymentItemOrderPaidBinding to begin.
 */
@SuppressWarnings("ALL")
public final class PaymentItemOrderPaidBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. getRoot returns it typed as CardView, which is why bind casts the
   * view it receives.
   */
  private final CardView rootView;

  public final TextView paymentItemAmount;

  public final TextView paymentItemAvailableDays;

  public final View paymentItemDivider1;

  public final View paymentItemDivider2;

  public final TextView paymentItemInfo;

  /**
   * Filled by bind like the other children; nothing in this class gives it an adapter or layout
   * manager.
   */
  public final RecyclerView paymentItemList;

  public final TextView paymentItemOrderNumber;

  public final TextView paymentItemTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PaymentItemOrderPaidBinding(CardView rootView, TextView paymentItemAmount,
      TextView paymentItemAvailableDays, View paymentItemDivider1, View paymentItemDivider2,
      TextView paymentItemInfo, RecyclerView paymentItemList, TextView paymentItemOrderNumber,
      TextView paymentItemTime) {
    this.rootView = rootView;
    this.paymentItemAmount = paymentItemAmount;
    this.paymentItemAvailableDays = paymentItemAvailableDays;
    this.paymentItemDivider1 = paymentItemDivider1;
    this.paymentItemDivider2 = paymentItemDivider2;
    this.paymentItemInfo = paymentItemInfo;
    this.paymentItemList = paymentItemList;
    this.paymentItemOrderNumber = paymentItemOrderNumber;
    this.paymentItemTime = paymentItemTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemOrderPaidBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemOrderPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params of the right type for
    // the root. Attaching is always false here and is done separately by addView below.
    View root = inflater.inflate(R.layout.payment_item_order_paid, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the root stays added to the parent
    // when bind throws.
    return bind(root);
  }

  /**
   * Lookups run in this order: amount, available days, divider 1, divider 2, info, list, order
   * number, time. If both the amount and time views were absent, the exception would name only
   * payment_item_amount.
   */
  @NonNull
  public static PaymentItemOrderPaidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.payment_item_amount;
      // The result is assigned to a TextView, so a view with this id of another type fails with
      // ClassCastException rather than the missing-view error.
      TextView paymentItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemAmount == null) {
        break missingId;
      }

      id = R.id.payment_item_available_days;
      TextView paymentItemAvailableDays = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemAvailableDays == null) {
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

      id = R.id.payment_item_time;
      TextView paymentItemTime = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // rootView is not a CardView.
      return new PaymentItemOrderPaidBinding((CardView) rootView, paymentItemAmount,
          paymentItemAvailableDays, paymentItemDivider1, paymentItemDivider2, paymentItemInfo,
          paymentItemList, paymentItemOrderNumber, paymentItemTime);
    }
    // getResourceName turns the numeric id into its full name in the form
    // package:id/payment_item_time, so the message shows a readable id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
