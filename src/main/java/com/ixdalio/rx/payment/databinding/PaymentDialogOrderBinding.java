/*
 * Binds an order dialog layout whose FrameLayout root contains a content text view, two buttons
 * and two plain View dividers. inflate builds the tree from R.layout.payment_dialog_order and
 * delegates to bind. bind finds the five children in field order and builds the instance only when
 * all are present; otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;

public final class PaymentDialogOrderBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	/**
	 * Typed as plain View, so bind accepts any view class carrying this id and checks only that it
	 * is present.
	 */
	@NonNull
	public final View orderDialogButtonDividedLine;

	@NonNull
	public final AppCompatTextView orderDialogContentView;

	@NonNull
	public final View orderDialogContentViewDividedLine;

	/**
	 * Negative and positive buttons share a type, so only the id tells them apart. Swapping the
	 * ids in the layout would swap the fields without any error.
	 */
	@NonNull
	public final AppCompatButton orderDialogNegativeButton;

	@NonNull
	public final AppCompatButton orderDialogPositiveButton;

	/**
	 * Private, so bind is the only way to get an instance, and every field is non-null.
	 */
	private PaymentDialogOrderBinding(@NonNull FrameLayout rootView,
			@NonNull View orderDialogButtonDividedLine,
			@NonNull AppCompatTextView orderDialogContentView,
			@NonNull View orderDialogContentViewDividedLine,
			@NonNull AppCompatButton orderDialogNegativeButton,
			@NonNull AppCompatButton orderDialogPositiveButton) {
		this.rootView = rootView;
		this.orderDialogButtonDividedLine = orderDialogButtonDividedLine;
		this.orderDialogContentView = orderDialogContentView;
		this.orderDialogContentViewDividedLine = orderDialogContentViewDividedLine;
		this.orderDialogNegativeButton = orderDialogNegativeButton;
		this.orderDialogPositiveButton = orderDialogPositiveButton;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PaymentDialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PaymentDialogOrderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent only provides layout parameters at this step. A true attachToParent with a null
		// parent fails at addView.
		View root = inflater.inflate(R.layout.payment_dialog_order, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PaymentDialogOrderBinding bind(@NonNull View rootView) {
		// A missing child breaks out with its id, which names the view in the error.
		int id;
		// Lookups follow field order. For instance, if the content text view and the positive
		// button are both missing, the block exits at R.id.orderDialogContentView and the later
		// lookups never run.
		missingId: {
			id = R.id.orderDialogButtonDividedLine;
			View orderDialogButtonDividedLine = ViewBindings.findChildViewById(rootView, id);
			if (orderDialogButtonDividedLine == null) {
				break missingId;
			}

			id = R.id.orderDialogContentView;
			AppCompatTextView orderDialogContentView = ViewBindings.findChildViewById(rootView, id);
			if (orderDialogContentView == null) {
				break missingId;
			}

			id = R.id.orderDialogContentViewDividedLine;
			View orderDialogContentViewDividedLine = ViewBindings.findChildViewById(rootView, id);
			if (orderDialogContentViewDividedLine == null) {
				break missingId;
			}

			id = R.id.orderDialogNegativeButton;
			AppCompatButton orderDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
			if (orderDialogNegativeButton == null) {
				break missingId;
			}

			id = R.id.orderDialogPositiveButton;
			AppCompatButton orderDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
			if (orderDialogPositiveButton == null) {
				break missingId;
			}

			return new PaymentDialogOrderBinding((FrameLayout) rootView,
					orderDialogButtonDividedLine, orderDialogContentView,
					orderDialogContentViewDividedLine, orderDialogNegativeButton,
					orderDialogPositiveButton);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
