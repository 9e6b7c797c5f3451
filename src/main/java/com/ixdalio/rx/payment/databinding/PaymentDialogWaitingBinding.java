/*
 * Binds the waiting dialog layout, a LinearLayout root with one TextView child exposed as
 * waitingText. inflate builds the tree from R.layout.payment_dialog_waiting. bind checks for that
 * single child and throws NullPointerException with its resource name when it is absent.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;

public final class PaymentDialogWaitingBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView waitingText;

	private PaymentDialogWaitingBinding(@NonNull LinearLayout rootView,
			@NonNull TextView waitingText) {
		this.rootView = rootView;
		this.waitingText = waitingText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PaymentDialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PaymentDialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.payment_dialog_waiting, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PaymentDialogWaitingBinding bind(@NonNull View rootView) {
		// With only one required child there is no labeled block; the failure path sits directly
		// in the null check.
		int id = R.id.waiting_text;
		TextView waitingText = ViewBindings.findChildViewById(rootView, id);
		if (waitingText == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// The cast runs after the lookup, so a non-LinearLayout root that does have the child
		// fails here with ClassCastException.
		return new PaymentDialogWaitingBinding((LinearLayout) rootView, waitingText);
	}
}
