/*
 * Binds the create-order screen layout: a LinearLayout root with a MaterialToolbar and a
 * FrameLayout, exposed as public final fields. inflate builds the tree from
 * R.layout.payment_activity_create_order and passes it to bind. bind checks both children before
 * constructing an instance, and that is the only way the class allows one to be made.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class PaymentActivityCreateOrderBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialToolbar createOrderAppbar;

	@NonNull
	public final FrameLayout paymentCreateOrderLayout;

	private PaymentActivityCreateOrderBinding(@NonNull LinearLayout rootView,
			@NonNull MaterialToolbar createOrderAppbar,
			@NonNull FrameLayout paymentCreateOrderLayout) {
		this.rootView = rootView;
		this.createOrderAppbar = createOrderAppbar;
		this.paymentCreateOrderLayout = paymentCreateOrderLayout;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PaymentActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
		// The one-argument form inflates with no parent and no attachment, so the root gets no
		// layout parameters from a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PaymentActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.payment_activity_create_order, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PaymentActivityCreateOrderBinding bind(@NonNull View rootView) {
		// A missing child breaks out with its id, which names the view in the error.
		int id;
		// Lookups run toolbar first, then the FrameLayout. If both are absent, id still holds
		// R.id.createOrderAppbar when the block is left, so only that name appears in the message.
		missingId: {
			id = R.id.createOrderAppbar;
			MaterialToolbar createOrderAppbar = ViewBindings.findChildViewById(rootView, id);
			if (createOrderAppbar == null) {
				break missingId;
			}

			id = R.id.payment_create_order_layout;
			FrameLayout paymentCreateOrderLayout = ViewBindings.findChildViewById(rootView, id);
			if (paymentCreateOrderLayout == null) {
				break missingId;
			}

			return new PaymentActivityCreateOrderBinding((LinearLayout) rootView, createOrderAppbar,
					paymentCreateOrderLayout);
		}
		// getResourceName turns the integer id into its package:type/entry name for the exception
		// text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
