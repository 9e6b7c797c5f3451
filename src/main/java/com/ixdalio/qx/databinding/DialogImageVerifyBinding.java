/*
 * Wraps the dialog_image_verify layout, whose ConstraintLayout root holds a single
 * SlidePuzzleCaptchaView from the captcha library. inflate builds the layout and delegates to
 * bind. bind finds the one required child and constructs the binding, or throws if that child is
 * absent. A returned instance therefore always has a non-null captcha view.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.heng.captcha.puzzle.SlidePuzzleCaptchaView;

public final class DialogImageVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidePuzzleCaptchaView dialogImageVerifySlidePuzzleCaptchaView;

  private DialogImageVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidePuzzleCaptchaView dialogImageVerifySlidePuzzleCaptchaView) {
    this.rootView = rootView;
    this.dialogImageVerifySlidePuzzleCaptchaView = dialogImageVerifySlidePuzzleCaptchaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater, so the explicit addView below is the
    // only place the root joins the parent.
    View root = inflater.inflate(R.layout.dialog_image_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the only required view, so it is the only id the error path can ever report.
      id = R.id.dialogImageVerifySlidePuzzleCaptchaView;
      SlidePuzzleCaptchaView dialogImageVerifySlidePuzzleCaptchaView = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageVerifySlidePuzzleCaptchaView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type fails here
      // with ClassCastException.
      return new DialogImageVerifyBinding((ConstraintLayout) rootView,
          dialogImageVerifySlidePuzzleCaptchaView);
    }
    // Reached only through break, when the captcha view was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
