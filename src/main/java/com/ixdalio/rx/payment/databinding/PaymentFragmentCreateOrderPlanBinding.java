/*
 * Binds the payment_fragment_create_order_plan layout to typed fields. Its LinearLayout root
 * contains an item image, item name and order number text, plus two rows, each bound as a
 * RelativeLayout, a text, an icon and a mark image. inflate creates the view tree and passes its
 * root to bind. bind resolves eleven snake_case resource ids in declaration order and builds the
 * binding only when every one is present; otherwise it throws with the name of the first absent
 * id.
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
 * Immutable after construction: every view reference is resolved once in bind, so callers can read
 * the fields repeatedly with no further lookups.
 */
public final class PaymentFragmentCreateOrderPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentBottomSheetActivateCard;

  @NonNull
  public final ImageView paymentBottomSheetActivateCardIcon;

  @NonNull
  public final RelativeLayout paymentBottomSheetActivateCardLayout;

  @NonNull
  public final ImageView paymentBottomSheetActivateCardMark;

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
  public final TextView paymentOrderNumber;

  /**
   * Private, with bind as its only caller, so no instance exists with a null field.
   */
  private PaymentFragmentCreateOrderPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentBottomSheetActivateCard,
      @NonNull ImageView paymentBottomSheetActivateCardIcon,
      @NonNull RelativeLayout paymentBottomSheetActivateCardLayout,
      @NonNull ImageView paymentBottomSheetActivateCardMark,
      @NonNull TextView paymentBottomSheetAlipay, @NonNull ImageView paymentBottomSheetAlipayIcon,
      @NonNull RelativeLayout paymentBottomSheetAlipayLayout,
      @NonNull ImageView paymentBottomSheetAlipayMark, @NonNull ImageView paymentItemImage,
      @NonNull TextView paymentItemName, @NonNull TextView paymentOrderNumber) {
    this.rootView = rootView;
    this.paymentBottomSheetActivateCard = paymentBottomSheetActivateCard;
    this.paymentBottomSheetActivateCardIcon = paymentBottomSheetActivateCardIcon;
    this.paymentBottomSheetActivateCardLayout = paymentBottomSheetActivateCardLayout;
    this.paymentBottomSheetActivateCardMark = paymentBottomSheetActivateCardMark;
    this.paymentBottomSheetAlipay = paymentBottomSheetAlipay;
    this.paymentBottomSheetAlipayIcon = paymentBottomSheetAlipayIcon;
    this.paymentBottomSheetAlipayLayout = paymentBottomSheetAlipayLayout;
    this.paymentBottomSheetAlipayMark = paymentBottomSheetAlipayMark;
    this.paymentItemImage = paymentItemImage;
    this.paymentItemName = paymentItemName;
    this.paymentOrderNumber = paymentOrderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, which leaves the root without layout params from
   * any container.
   */
  @NonNull
  public static PaymentFragmentCreateOrderPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is then added to it.
   */
  @NonNull
  public static PaymentFragmentCreateOrderPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects;
    // with true, the parent would be returned instead.
    View root = inflater.inflate(R.layout.payment_fragment_create_order_plan, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps a single return path into bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Used by both inflate overloads. It also accepts a view inflated by other code, as long as that
   * view is a LinearLayout with all eleven ids among its descendants.
   */
  @NonNull
  public static PaymentFragmentCreateOrderPlanBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be reported by name.
    int id;
    // Breaking from this label lands on the throw after the block; falling off the block's end
    // cannot happen because it ends in a return.
    missingId: {
      id = R.id.payment_bottom_sheet_activate_card;
      // Null means no descendant of rootView carries this id; the assignment also casts the found
      // view to TextView.
      TextView paymentBottomSheetActivateCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomSheetActivateCard == null) {
        break missingId;
      }

      id = R.id.payment_bottom_sheet_activate_card_icon;
      ImageView paymentBottomSheetActivateCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomSheetActivateCardIcon == null) {
        break missingId;
      }

      id = R.id.payment_bottom_sheet_activate_card_layout;
      RelativeLayout paymentBottomSheetActivateCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomSheetActivateCardLayout == null) {
        break missingId;
      }

      id = R.id.payment_bottom_sheet_activate_card_mark;
      ImageView paymentBottomSheetActivateCardMark = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomSheetActivateCardMark == null) {
        break missingId;
      }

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

      id = R.id.payment_order_number;
      TextView paymentOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderNumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new PaymentFragmentCreateOrderPlanBinding((LinearLayout) rootView,
          paymentBottomSheetActivateCard, paymentBottomSheetActivateCardIcon,
          paymentBottomSheetActivateCardLayout, paymentBottomSheetActivateCardMark,
          paymentBottomSheetAlipay, paymentBottomSheetAlipayIcon, paymentBottomSheetAlipayLayout,
          paymentBottomSheetAlipayMark, paymentItemImage, paymentItemName, paymentOrderNumber);
    }
    // id keeps the value set just before the failing lookup; if payment_item_image is the first
    // one absent, id equals R.id.payment_item_image and that resource's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
