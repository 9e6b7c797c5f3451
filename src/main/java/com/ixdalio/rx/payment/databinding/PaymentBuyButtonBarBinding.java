/*
 * Binds the buy button bar: a ConstraintLayout root holding two AppCompatTextViews and an
 * AppCompatButton. inflate first produces the tree from R.layout.payment_buy_button_bar. bind then
 * casts the root, checks the three children in order and constructs the instance. The root is
 * reachable both through getRoot and through paymentBuyButtonBarLayout, which refer to one object.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;

public final class PaymentBuyButtonBarBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Assigned the root itself in bind, so changes made through this field and through getRoot()
	 * affect the same view.
	 */
	@NonNull
	public final ConstraintLayout paymentBuyButtonBarLayout;

	@NonNull
	public final AppCompatTextView paymentBuyPaidAmount;

	@NonNull
	public final AppCompatTextView paymentBuyPaidAmountLabel;

	@NonNull
	public final AppCompatButton paymentBuyPayButton;

	private PaymentBuyButtonBarBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout paymentBuyButtonBarLayout,
			@NonNull AppCompatTextView paymentBuyPaidAmount,
			@NonNull AppCompatTextView paymentBuyPaidAmountLabel,
			@NonNull AppCompatButton paymentBuyPayButton) {
		this.rootView = rootView;
		this.paymentBuyButtonBarLayout = paymentBuyButtonBarLayout;
		this.paymentBuyPaidAmount = paymentBuyPaidAmount;
		this.paymentBuyPaidAmountLabel = paymentBuyPaidAmountLabel;
		this.paymentBuyPayButton = paymentBuyPayButton;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PaymentBuyButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses no parent, so the root receives no container layout parameters.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PaymentBuyButtonBarBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.payment_buy_button_bar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PaymentBuyButtonBarBinding bind(@NonNull View rootView) {
		// A missing child breaks out with its id, which names the view in the error.
		int id;
		missingId: {
			// The cast comes before any child is searched, so a root of another type throws
			// ClassCastException at once, with no missing-view message.
			ConstraintLayout paymentBuyButtonBarLayout = (ConstraintLayout) rootView;

			// Label and amount are separate lookups, so a layout that drops either one fails in
			// bind. If both are absent, id is R.id.paymentBuyPaidAmount when the block is left.
			id = R.id.paymentBuyPaidAmount;
			AppCompatTextView paymentBuyPaidAmount = ViewBindings.findChildViewById(rootView, id);
			if (paymentBuyPaidAmount == null) {
				break missingId;
			}

			id = R.id.paymentBuyPaidAmountLabel;
			AppCompatTextView paymentBuyPaidAmountLabel = ViewBindings.findChildViewById(rootView, id);
			if (paymentBuyPaidAmountLabel == null) {
				break missingId;
			}

			id = R.id.paymentBuyPayButton;
			AppCompatButton paymentBuyPayButton = ViewBindings.findChildViewById(rootView, id);
			if (paymentBuyPayButton == null) {
				break missingId;
			}

			return new PaymentBuyButtonBarBinding((ConstraintLayout) rootView,
					paymentBuyButtonBarLayout, paymentBuyPaidAmount, paymentBuyPaidAmountLabel,
					paymentBuyPayButton);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
