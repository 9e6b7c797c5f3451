/*
 * Binds the activity_upload_id_card layout to typed fields. For each of its front and back sides
 * the layout has an image button, an image and a tip text, plus a toolbar and a submit button. The
 * inflate overloads inflate the layout and pass its root to bind, which checks the eight views in
 * a fixed order and throws at the first one missing. Only when all are found does bind build the
 * binding, with the root cast to ConstraintLayout.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityUploadIdCardBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout, so getRoot returns that type directly and callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar uploadIdCardAppbar;

  @NonNull
  public final AppCompatImageButton uploadIdCardBackButton;

  @NonNull
  public final AppCompatImageView uploadIdCardBackImage;

  @NonNull
  public final AppCompatTextView uploadIdCardBackTip;

  @NonNull
  public final AppCompatImageButton uploadIdCardFrontButton;

  @NonNull
  public final AppCompatImageView uploadIdCardFrontImage;

  @NonNull
  public final AppCompatTextView uploadIdCardFrontTip;

  @NonNull
  public final AppCompatButton uploadIdCardSubmitButton;

  /**
   * Private; bind calls it only after each of the eight lookups has returned a view.
   */
  private ActivityUploadIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar uploadIdCardAppbar,
      @NonNull AppCompatImageButton uploadIdCardBackButton,
      @NonNull AppCompatImageView uploadIdCardBackImage,
      @NonNull AppCompatTextView uploadIdCardBackTip,
      @NonNull AppCompatImageButton uploadIdCardFrontButton,
      @NonNull AppCompatImageView uploadIdCardFrontImage,
      @NonNull AppCompatTextView uploadIdCardFrontTip,
      @NonNull AppCompatButton uploadIdCardSubmitButton) {
    this.rootView = rootView;
    this.uploadIdCardAppbar = uploadIdCardAppbar;
    this.uploadIdCardBackButton = uploadIdCardBackButton;
    this.uploadIdCardBackImage = uploadIdCardBackImage;
    this.uploadIdCardBackTip = uploadIdCardBackTip;
    this.uploadIdCardFrontButton = uploadIdCardFrontButton;
    this.uploadIdCardFrontImage = uploadIdCardFrontImage;
    this.uploadIdCardFrontTip = uploadIdCardFrontTip;
    this.uploadIdCardSubmitButton = uploadIdCardSubmitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the returned view is the layout root even with a parent; the parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.activity_upload_id_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadIdCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id always holds the id of the lookup in progress, so on a break it names the missing view;
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.uploadIdCardAppbar;
      MaterialToolbar uploadIdCardAppbar = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardAppbar == null) {
        break missingId;
      }

      id = R.id.uploadIdCardBackButton;
      // The back button, image and tip are checked before the front ones; this order decides which
      // id the error names when several views are missing.
      AppCompatImageButton uploadIdCardBackButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardBackButton == null) {
        break missingId;
      }

      id = R.id.uploadIdCardBackImage;
      AppCompatImageView uploadIdCardBackImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardBackImage == null) {
        break missingId;
      }

      id = R.id.uploadIdCardBackTip;
      AppCompatTextView uploadIdCardBackTip = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardBackTip == null) {
        break missingId;
      }

      id = R.id.uploadIdCardFrontButton;
      AppCompatImageButton uploadIdCardFrontButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardFrontButton == null) {
        break missingId;
      }

      id = R.id.uploadIdCardFrontImage;
      AppCompatImageView uploadIdCardFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardFrontImage == null) {
        break missingId;
      }

      id = R.id.uploadIdCardFrontTip;
      AppCompatTextView uploadIdCardFrontTip = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardFrontTip == null) {
        break missingId;
      }

      id = R.id.uploadIdCardSubmitButton;
      AppCompatButton uploadIdCardSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardSubmitButton == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout passes all eight lookups and fails only at this
      // cast, with ClassCastException.
      return new ActivityUploadIdCardBinding((ConstraintLayout) rootView, uploadIdCardAppbar,
          uploadIdCardBackButton, uploadIdCardBackImage, uploadIdCardBackTip,
          uploadIdCardFrontButton, uploadIdCardFrontImage, uploadIdCardFrontTip,
          uploadIdCardSubmitButton);
    }
    // For example, if every view but uploadIdCardSubmitButton exists, id holds
    // R.id.uploadIdCardSubmitButton and the message ends with id/uploadIdCardSubmitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
