/*
 * Binds the payment_fragment_create_order_success layout to six typed fields. Its root is a
 * ConstraintLayout rather than a LinearLayout, and the fields are a logo image, a result text,
 * three AppCompatButtons and a LinearLayout. inflate builds the tree and passes the root to bind.
 * bind resolves each id in order and throws naming the first one that is absent.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;

public final class PaymentFragmentCreateOrderSuccessBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so both getRoot and the cast in bind use that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView createOrderSuccessLogo;

  @NonNull
  public final LinearLayout createOrderSuccessPlanButtonLayout;

  @NonNull
  public final AppCompatButton createOrderSuccessPlanSelectButton;

  @NonNull
  public final AppCompatButton createOrderSuccessPlanViewButton;

  @NonNull
  public final TextView createOrderSuccessResult;

  @NonNull
  public final AppCompatButton createOrderSuccessStartStudyButton;

  /**
   * Private: instances come only from bind, with every view already checked for null.
   */
  private PaymentFragmentCreateOrderSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView createOrderSuccessLogo,
      @NonNull LinearLayout createOrderSuccessPlanButtonLayout,
      @NonNull AppCompatButton createOrderSuccessPlanSelectButton,
      @NonNull AppCompatButton createOrderSuccessPlanViewButton,
      @NonNull TextView createOrderSuccessResult,
      @NonNull AppCompatButton createOrderSuccessStartStudyButton) {
    this.rootView = rootView;
    this.createOrderSuccessLogo = createOrderSuccessLogo;
    this.createOrderSuccessPlanButtonLayout = createOrderSuccessPlanButtonLayout;
    this.createOrderSuccessPlanSelectButton = createOrderSuccessPlanSelectButton;
    this.createOrderSuccessPlanViewButton = createOrderSuccessPlanViewButton;
    this.createOrderSuccessResult = createOrderSuccessResult;
    this.createOrderSuccessStartStudyButton = createOrderSuccessStartStudyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, not attached.
   */
  @NonNull
  public static PaymentFragmentCreateOrderSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it.
   */
  @NonNull
  public static PaymentFragmentCreateOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.payment_fragment_create_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all six ids among its descendants. A missing id ends
   * in the exception below, and a wrong root type ends in ClassCastException at the return.
   */
  @NonNull
  public static PaymentFragmentCreateOrderSuccessBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be reported by name.
    int id;
    // Any break here skips construction and goes straight to the error path.
    missingId: {
      id = R.id.createOrderSuccessLogo;
      ImageView createOrderSuccessLogo = ViewBindings.findChildViewById(rootView, id);
      if (createOrderSuccessLogo == null) {
        break missingId;
      }

      id = R.id.createOrderSuccessPlanButtonLayout;
      LinearLayout createOrderSuccessPlanButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (createOrderSuccessPlanButtonLayout == null) {
        break missingId;
      }

      id = R.id.createOrderSuccessPlanSelectButton;
      AppCompatButton createOrderSuccessPlanSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (createOrderSuccessPlanSelectButton == null) {
        break missingId;
      }

      id = R.id.createOrderSuccessPlanViewButton;
      AppCompatButton createOrderSuccessPlanViewButton = ViewBindings.findChildViewById(rootView, id);
      if (createOrderSuccessPlanViewButton == null) {
        break missingId;
      }

      id = R.id.createOrderSuccessResult;
      TextView createOrderSuccessResult = ViewBindings.findChildViewById(rootView, id);
      if (createOrderSuccessResult == null) {
        break missingId;
      }

      id = R.id.createOrderSuccessStartStudyButton;
      AppCompatButton createOrderSuccessStartStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (createOrderSuccessStartStudyButton == null) {
        break missingId;
      }

      return new PaymentFragmentCreateOrderSuccessBinding((ConstraintLayout) rootView,
          createOrderSuccessLogo, createOrderSuccessPlanButtonLayout,
          createOrderSuccessPlanSelectButton, createOrderSuccessPlanViewButton,
          createOrderSuccessResult, createOrderSuccessStartStudyButton);
    }
    // id is whichever lookup failed first; for example, with the logo present and
    // createOrderSuccessPlanButtonLayout absent, the message names
    // R.id.createOrderSuccessPlanButtonLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
