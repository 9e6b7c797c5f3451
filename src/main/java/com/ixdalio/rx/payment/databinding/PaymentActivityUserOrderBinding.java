/*
 * Binds the user-order screen: a LinearLayout root containing a MaterialToolbar, a TabLayout and a
 * ViewPager. bind casts the root, looks up the three children in order and builds the instance;
 * inflate reaches the same result starting from R.layout.payment_activity_user_order. The root is
 * exposed twice, through getRoot and through the activityUserOrder field, and both hold the same
 * object.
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
import androidx.viewpager.widget.ViewPager;

import com.ixdalio.rx.payment.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class PaymentActivityUserOrderBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Set from rootView in bind, so it is the same view getRoot() returns, not a separate child.
	 */
	@NonNull
	public final LinearLayout activityUserOrder;

	@NonNull
	public final MaterialToolbar userOrderAppbar;

	@NonNull
	public final TabLayout userOrderTabLayout;

	@NonNull
	public final ViewPager userOrderViewPager;

	private PaymentActivityUserOrderBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout activityUserOrder, @NonNull MaterialToolbar userOrderAppbar,
			@NonNull TabLayout userOrderTabLayout, @NonNull ViewPager userOrderViewPager) {
		this.rootView = rootView;
		this.activityUserOrder = activityUserOrder;
		this.userOrderAppbar = userOrderAppbar;
		this.userOrderTabLayout = userOrderTabLayout;
		this.userOrderViewPager = userOrderViewPager;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PaymentActivityUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PaymentActivityUserOrderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent only supplies layout parameters here. Attachment is left to the addView below,
		// which needs a non-null parent.
		View root = inflater.inflate(R.layout.payment_activity_user_order, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PaymentActivityUserOrderBinding bind(@NonNull View rootView) {
		// A missing child breaks out with its id, which names the view in the error.
		int id;
		missingId: {
			// This cast happens before any lookup, so a root that is not a LinearLayout throws
			// ClassCastException even when all the children exist.
			LinearLayout activityUserOrder = (LinearLayout) rootView;

			id = R.id.userOrderAppbar;
			MaterialToolbar userOrderAppbar = ViewBindings.findChildViewById(rootView, id);
			if (userOrderAppbar == null) {
				break missingId;
			}

			// Example: if the tab layout and the pager are both absent, the break fires here with
			// id equal to R.id.userOrderTabLayout, and the pager is never searched.
			id = R.id.userOrderTabLayout;
			TabLayout userOrderTabLayout = ViewBindings.findChildViewById(rootView, id);
			if (userOrderTabLayout == null) {
				break missingId;
			}

			id = R.id.userOrderViewPager;
			ViewPager userOrderViewPager = ViewBindings.findChildViewById(rootView, id);
			if (userOrderViewPager == null) {
				break missingId;
			}

			return new PaymentActivityUserOrderBinding((LinearLayout) rootView, activityUserOrder,
					userOrderAppbar, userOrderTabLayout, userOrderViewPager);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
