/*
 * Wraps payment_fragment_order_list in a typed holder for five views under a FrameLayout root: an
 * empty-state image, layout and title, a RecyclerView and a SwipeRefreshLayout. Callers get an
 * instance from either inflate overload, or from bind on a view that is already inflated. Every
 * path ends in bind, which looks up all five children and only then constructs the object, so a
 * returned instance never holds a null field.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;

public final class PaymentFragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView paymentOrderEmptyImageView;

  @NonNull
  public final LinearLayout paymentOrderEmptyLayout;

  @NonNull
  public final AppCompatTextView paymentOrderEmptyTitle;

  @NonNull
  public final RecyclerView paymentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout paymentSwipeRefreshLayout;

  private PaymentFragmentOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView paymentOrderEmptyImageView,
      @NonNull LinearLayout paymentOrderEmptyLayout,
      @NonNull AppCompatTextView paymentOrderEmptyTitle,
      @NonNull RecyclerView paymentRecyclerView,
      @NonNull SwipeRefreshLayout paymentSwipeRefreshLayout) {
    this.rootView = rootView;
    this.paymentOrderEmptyImageView = paymentOrderEmptyImageView;
    this.paymentOrderEmptyLayout = paymentOrderEmptyLayout;
    this.paymentOrderEmptyTitle = paymentOrderEmptyTitle;
    this.paymentRecyclerView = paymentRecyclerView;
    this.paymentSwipeRefreshLayout = paymentSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_fragment_order_list, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView, so this
    // combination needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFragmentOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The label lets any failed lookup jump straight to the throw below, with id still holding the
    // ID just searched. For example, if the image and layout are found but paymentOrderEmptyTitle
    // is absent, the third check breaks out and the message names that title's resource.
    missingId: {
      id = R.id.paymentOrderEmptyImageView;
      AppCompatImageView paymentOrderEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderEmptyImageView == null) {
        break missingId;
      }

      id = R.id.paymentOrderEmptyLayout;
      LinearLayout paymentOrderEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderEmptyLayout == null) {
        break missingId;
      }

      id = R.id.paymentOrderEmptyTitle;
      AppCompatTextView paymentOrderEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderEmptyTitle == null) {
        break missingId;
      }

      id = R.id.paymentRecyclerView;
      RecyclerView paymentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentSwipeRefreshLayout;
      SwipeRefreshLayout paymentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentSwipeRefreshLayout == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded; the cast requires the layout root to be a
      // FrameLayout, or it throws ClassCastException.
      return new PaymentFragmentOrderListBinding((FrameLayout) rootView,
          paymentOrderEmptyImageView, paymentOrderEmptyLayout, paymentOrderEmptyTitle,
          paymentRecyclerView, paymentSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
