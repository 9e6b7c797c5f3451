/*
 * Binds the views of the payment_fragment_create_order_course layout to typed final fields. The
 * root is a LinearLayout, and its descendants include course info views (logo, title, price, study
 * hours) and a pay-method section of two check boxes, two icons and two divider views. inflate
 * builds the view tree and hands its root to bind, and bind can also be called directly on a view
 * inflated elsewhere. bind looks up fourteen child views by id in a fixed order. It either builds
 * the binding from all of them or throws with the name of the first id it could not find.
 */
package com.ixdalio.rx.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.rx.payment.R;

/**
 * getRoot exposes the top-level LinearLayout, as the ViewBinding interface requires, while the
 * public fields give typed access to its descendants without repeated findViewById calls.
 */
public final class PaymentFragmentCreateOrderCourseBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, and reached through getRoot, whose return type narrows View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All fields are final and set once in the constructor, so a binding always points at the views
   * of the one tree it was built from; re-inflating needs a new binding.
   */
  @NonNull
  public final AppCompatCheckBox createOrderALiPayCheckBox;

  @NonNull
  public final AppCompatImageView createOrderALiPayIcon;

  @NonNull
  public final AppCompatImageView createOrderInfoCourseLogo;

  @NonNull
  public final AppCompatTextView createOrderInfoCoursePrice;

  @NonNull
  public final AppCompatTextView createOrderInfoCourseStudyHours;

  @NonNull
  public final AppCompatTextView createOrderInfoCourseTitle;

  @NonNull
  public final AppCompatTextView createOrderInfoLabel;

  /**
   * The ConstraintLayout fields are bound like any other view, so a caller can change visibility
   * or click handling on a whole container through one reference.
   */
  @NonNull
  public final ConstraintLayout createOrderInfoLayout;

  @NonNull
  public final AppCompatTextView createOrderPayMethodOptionsLabel;

  @NonNull
  public final View createOrderPayMethodOptionsLabelDividedLine;

  @NonNull
  public final ConstraintLayout createOrderPayMethodOptionsLayout;

  @NonNull
  public final AppCompatCheckBox createOrderWeChatPayCheckBox;

  @NonNull
  public final View createOrderWeChatPayDividedLine;

  @NonNull
  public final AppCompatImageView createOrderWeChatPayIcon;

  /**
   * Private so that bind is the only caller, which means every argument is a non-null lookup
   * result.
   */
  private PaymentFragmentCreateOrderCourseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox createOrderALiPayCheckBox,
      @NonNull AppCompatImageView createOrderALiPayIcon,
      @NonNull AppCompatImageView createOrderInfoCourseLogo,
      @NonNull AppCompatTextView createOrderInfoCoursePrice,
      @NonNull AppCompatTextView createOrderInfoCourseStudyHours,
      @NonNull AppCompatTextView createOrderInfoCourseTitle,
      @NonNull AppCompatTextView createOrderInfoLabel,
      @NonNull ConstraintLayout createOrderInfoLayout,
      @NonNull AppCompatTextView createOrderPayMethodOptionsLabel,
      @NonNull View createOrderPayMethodOptionsLabelDividedLine,
      @NonNull ConstraintLayout createOrderPayMethodOptionsLayout,
      @NonNull AppCompatCheckBox createOrderWeChatPayCheckBox,
      @NonNull View createOrderWeChatPayDividedLine,
      @NonNull AppCompatImageView createOrderWeChatPayIcon) {
    this.rootView = rootView;
    this.createOrderALiPayCheckBox = createOrderALiPayCheckBox;
    this.createOrderALiPayIcon = createOrderALiPayIcon;
    this.createOrderInfoCourseLogo = createOrderInfoCourseLogo;
    this.createOrderInfoCoursePrice = createOrderInfoCoursePrice;
    this.createOrderInfoCourseStudyHours = createOrderInfoCourseStudyHours;
    this.createOrderInfoCourseTitle = createOrderInfoCourseTitle;
    this.createOrderInfoLabel = createOrderInfoLabel;
    this.createOrderInfoLayout = createOrderInfoLayout;
    this.createOrderPayMethodOptionsLabel = createOrderPayMethodOptionsLabel;
    this.createOrderPayMethodOptionsLabelDividedLine = createOrderPayMethodOptionsLabelDividedLine;
    this.createOrderPayMethodOptionsLayout = createOrderPayMethodOptionsLayout;
    this.createOrderWeChatPayCheckBox = createOrderWeChatPayCheckBox;
    this.createOrderWeChatPayDividedLine = createOrderWeChatPayDividedLine;
    this.createOrderWeChatPayIcon = createOrderWeChatPayIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root gets no parent layout params and is
   * left unattached.
   */
  @NonNull
  public static PaymentFragmentCreateOrderCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is then added to it.
   */
  @NonNull
  public static PaymentFragmentCreateOrderCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.payment_fragment_create_order_course, parent, false);
    if (attachToParent) {
      // Added after inflation, so the root already carries the layout params generated from
      // parent.
      parent.addView(root);
    }
    // A missing id makes bind throw, so a layout that lost a required view fails at inflation time
    // rather than on later field access.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the final cast throws ClassCastException, and the lookups
   * search only the root's descendants, never the root itself.
   */
  @NonNull
  public static PaymentFragmentCreateOrderCourseBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the return; only the path where all
    // fourteen lookups succeed constructs the binding.
    missingId: {
      id = R.id.createOrderALiPayCheckBox;
      // findChildViewById returns null rather than throwing when no descendant has the id; the
      // generic result is cast to AppCompatCheckBox on assignment, so a view of another class
      // under this id would throw ClassCastException.
      AppCompatCheckBox createOrderALiPayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (createOrderALiPayCheckBox == null) {
        break missingId;
      }

      id = R.id.createOrderALiPayIcon;
      AppCompatImageView createOrderALiPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (createOrderALiPayIcon == null) {
        break missingId;
      }

      id = R.id.createOrderInfoCourseLogo;
      AppCompatImageView createOrderInfoCourseLogo = ViewBindings.findChildViewById(rootView, id);
      if (createOrderInfoCourseLogo == null) {
        break missingId;
      }

      id = R.id.createOrderInfoCoursePrice;
      AppCompatTextView createOrderInfoCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (createOrderInfoCoursePrice == null) {
        break missingId;
      }

      id = R.id.createOrderInfoCourseStudyHours;
      AppCompatTextView createOrderInfoCourseStudyHours = ViewBindings.findChildViewById(rootView, id);
      if (createOrderInfoCourseStudyHours == null) {
        break missingId;
      }

      id = R.id.createOrderInfoCourseTitle;
      AppCompatTextView createOrderInfoCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (createOrderInfoCourseTitle == null) {
        break missingId;
      }

      id = R.id.createOrderInfoLabel;
      AppCompatTextView createOrderInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (createOrderInfoLabel == null) {
        break missingId;
      }

      id = R.id.createOrderInfoLayout;
      ConstraintLayout createOrderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (createOrderInfoLayout == null) {
        break missingId;
      }

      id = R.id.createOrderPayMethodOptionsLabel;
      AppCompatTextView createOrderPayMethodOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (createOrderPayMethodOptionsLabel == null) {
        break missingId;
      }

      id = R.id.createOrderPayMethodOptionsLabelDividedLine;
      View createOrderPayMethodOptionsLabelDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (createOrderPayMethodOptionsLabelDividedLine == null) {
        break missingId;
      }

      id = R.id.createOrderPayMethodOptionsLayout;
      ConstraintLayout createOrderPayMethodOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (createOrderPayMethodOptionsLayout == null) {
        break missingId;
      }

      id = R.id.createOrderWeChatPayCheckBox;
      AppCompatCheckBox createOrderWeChatPayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (createOrderWeChatPayCheckBox == null) {
        break missingId;
      }

      id = R.id.createOrderWeChatPayDividedLine;
      View createOrderWeChatPayDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (createOrderWeChatPayDividedLine == null) {
        break missingId;
      }

      id = R.id.createOrderWeChatPayIcon;
      AppCompatImageView createOrderWeChatPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (createOrderWeChatPayIcon == null) {
        break missingId;
      }

      // All lookups succeeded; the cast assumes the layout's root element is a LinearLayout.
      return new PaymentFragmentCreateOrderCourseBinding((LinearLayout) rootView,
          createOrderALiPayCheckBox, createOrderALiPayIcon, createOrderInfoCourseLogo,
          createOrderInfoCoursePrice, createOrderInfoCourseStudyHours, createOrderInfoCourseTitle,
          createOrderInfoLabel, createOrderInfoLayout, createOrderPayMethodOptionsLabel,
          createOrderPayMethodOptionsLabelDividedLine, createOrderPayMethodOptionsLayout,
          createOrderWeChatPayCheckBox, createOrderWeChatPayDividedLine, createOrderWeChatPayIcon);
    }
    // Reached only through a break, so id still holds the id whose lookup failed; for example, if
    // the check box and its icon are found but the course logo lookup returns null, id equals
    // R.id.createOrderInfoCourseLogo.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended so the crash message points at the exact missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
