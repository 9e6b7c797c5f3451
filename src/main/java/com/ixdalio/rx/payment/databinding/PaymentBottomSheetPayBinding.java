/*
 * Binds a bottom-sheet layout whose LinearLayout root holds nine child views in three groups, each
 * group made of a TextView, an ImageView and a RelativeLayout. bind looks up all nine, stops at
 * the first one absent and turns its id into the error message. Only when all nine are found does
 * it build the instance, so every field on a returned binding is non-null. inflate creates the
 * tree from R.layout.payment_bottom_sheet_pay and feeds it to bind.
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
 * Holds references into one specific view tree. Inflating the layout again yields different views
 * and needs a fresh binding.
 */
public final class PaymentBottomSheetPayBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView paymentBottomSheetAlipay;

	@NonNull
	public final ImageView paymentBottomSheetAlipayIcon;

	@NonNull
	public final RelativeLayout paymentBottomSheetAlipayLayout;

	@NonNull
	public final TextView paymentBottomSheetCard;

	@NonNull
	public final ImageView paymentBottomSheetCardIcon;

	@NonNull
	public final RelativeLayout paymentBottomSheetCardLayout;

	@NonNull
	public final TextView paymentBottomSheetWechatPay;

	@NonNull
	public final ImageView paymentBottomSheetWechatPayIcon;

	@NonNull
	public final RelativeLayout paymentBottomSheetWechatPayLayout;

	/**
	 * Arguments are positional and several share a type, so swapping two TextView or ImageView
	 * arguments would still compile but bind views to the wrong fields. bind passes them in
	 * declaration order.
	 */
	private PaymentBottomSheetPayBinding(@NonNull LinearLayout rootView,
			@NonNull TextView paymentBottomSheetAlipay,
			@NonNull ImageView paymentBottomSheetAlipayIcon,
			@NonNull RelativeLayout paymentBottomSheetAlipayLayout,
			@NonNull TextView paymentBottomSheetCard,
			@NonNull ImageView paymentBottomSheetCardIcon,
			@NonNull RelativeLayout paymentBottomSheetCardLayout,
			@NonNull TextView paymentBottomSheetWechatPay,
			@NonNull ImageView paymentBottomSheetWechatPayIcon,
			@NonNull RelativeLayout paymentBottomSheetWechatPayLayout) {
		this.rootView = rootView;
		this.paymentBottomSheetAlipay = paymentBottomSheetAlipay;
		this.paymentBottomSheetAlipayIcon = paymentBottomSheetAlipayIcon;
		this.paymentBottomSheetAlipayLayout = paymentBottomSheetAlipayLayout;
		this.paymentBottomSheetCard = paymentBottomSheetCard;
		this.paymentBottomSheetCardIcon = paymentBottomSheetCardIcon;
		this.paymentBottomSheetCardLayout = paymentBottomSheetCardLayout;
		this.paymentBottomSheetWechatPay = paymentBottomSheetWechatPay;
		this.paymentBottomSheetWechatPayIcon = paymentBottomSheetWechatPayIcon;
		this.paymentBottomSheetWechatPayLayout = paymentBottomSheetWechatPayLayout;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PaymentBottomSheetPayBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PaymentBottomSheetPayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The false argument keeps the inflater from attaching the view itself; parent, when
		// given, only supplies layout parameters. The addView that follows attaches the view when
		// attachToParent is true, and that case requires a non-null parent.
		View root = inflater.inflate(R.layout.payment_bottom_sheet_pay, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PaymentBottomSheetPayBinding bind(@NonNull View rootView) {
		// A missing child breaks out with its id, which names the view in the error.
		int id;
		// Nine lookups run in declaration order, and the first null ends the block, leaving id set
		// to that view and skipping every later search. For example, if only the card icon and the
		// wechat-pay layout are absent, id holds R.id.payment_bottom_sheet_card_icon and the error
		// names that view.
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

			id = R.id.payment_bottom_sheet_card;
			TextView paymentBottomSheetCard = ViewBindings.findChildViewById(rootView, id);
			if (paymentBottomSheetCard == null) {
				break missingId;
			}

			id = R.id.payment_bottom_sheet_card_icon;
			ImageView paymentBottomSheetCardIcon = ViewBindings.findChildViewById(rootView, id);
			if (paymentBottomSheetCardIcon == null) {
				break missingId;
			}

			id = R.id.payment_bottom_sheet_card_layout;
			RelativeLayout paymentBottomSheetCardLayout = ViewBindings.findChildViewById(rootView, id);
			if (paymentBottomSheetCardLayout == null) {
				break missingId;
			}

			id = R.id.payment_bottom_sheet_wechat_pay;
			TextView paymentBottomSheetWechatPay = ViewBindings.findChildViewById(rootView, id);
			if (paymentBottomSheetWechatPay == null) {
				break missingId;
			}

			id = R.id.payment_bottom_sheet_wechat_pay_icon;
			ImageView paymentBottomSheetWechatPayIcon = ViewBindings.findChildViewById(rootView, id);
			if (paymentBottomSheetWechatPayIcon == null) {
				break missingId;
			}

			id = R.id.payment_bottom_sheet_wechat_pay_layout;
			RelativeLayout paymentBottomSheetWechatPayLayout = ViewBindings.findChildViewById(rootView, id);
			if (paymentBottomSheetWechatPayLayout == null) {
				break missingId;
			}

			// The LinearLayout cast comes after all nine lookups, so a root of another type is
			// only detected once every child has been found.
			return new PaymentBottomSheetPayBinding((LinearLayout) rootView,
					paymentBottomSheetAlipay, paymentBottomSheetAlipayIcon,
					paymentBottomSheetAlipayLayout, paymentBottomSheetCard,
					paymentBottomSheetCardIcon, paymentBottomSheetCardLayout,
					paymentBottomSheetWechatPay, paymentBottomSheetWechatPayIcon,
					paymentBottomSheetWechatPayLayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
