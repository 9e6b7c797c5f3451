/*
 * Wraps the card-activation screen layout, a LinearLayout root holding a MaterialToolbar and two
 * TextInputLayouts, and exposes those views as non-null fields. Callers get an instance through
 * inflate, which builds the view tree and then delegates to bind, or they call bind directly on an
 * existing tree. bind is the only path to the private constructor, so every instance has all three
 * children present.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

public final class PaymentActivityActivateCardPayBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MaterialToolbar activateCardPayAppbar;

	@NonNull
	public final TextInputLayout paymentActivationCode;

	@NonNull
	public final TextInputLayout paymentCardNumber;

	private PaymentActivityActivateCardPayBinding(@NonNull LinearLayout rootView,
			@NonNull MaterialToolbar activateCardPayAppbar,
			@NonNull TextInputLayout paymentActivationCode,
			@NonNull TextInputLayout paymentCardNumber) {
		this.rootView = rootView;
		this.activateCardPayAppbar = activateCardPayAppbar;
		this.paymentActivationCode = paymentActivationCode;
		this.paymentCardNumber = paymentCardNumber;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PaymentActivityActivateCardPayBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PaymentActivityActivateCardPayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with false lets the inflater read layout parameters from parent without
		// adding the view. The explicit addView then attaches it, so a true attachToParent
		// requires a non-null parent.
		View root = inflater.inflate(R.layout.payment_activity_activate_card_pay, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PaymentActivityActivateCardPayBinding bind(@NonNull View rootView) {
		// A missing child breaks out with its id, which names the view in the error.
		int id;
		missingId: {
			id = R.id.activateCardPayAppbar;
			MaterialToolbar activateCardPayAppbar = ViewBindings.findChildViewById(rootView, id);
			if (activateCardPayAppbar == null) {
				break missingId;
			}

			id = R.id.payment_activation_code;
			TextInputLayout paymentActivationCode = ViewBindings.findChildViewById(rootView, id);
			if (paymentActivationCode == null) {
				break missingId;
			}

			id = R.id.payment_card_number;
			TextInputLayout paymentCardNumber = ViewBindings.findChildViewById(rootView, id);
			if (paymentCardNumber == null) {
				break missingId;
			}

			// The LinearLayout cast runs only after all three lookups succeed, so a root of
			// another type fails here with ClassCastException rather than with the missing-view
			// error.
			return new PaymentActivityActivateCardPayBinding((LinearLayout) rootView,
					activateCardPayAppbar, paymentActivationCode, paymentCardNumber);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
