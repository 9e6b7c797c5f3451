/*
 * Binds the scan-verify layout, whose root is a ConstraintLayout, to its one result text view.
 * inflate builds the view tree from the layout resource and passes the root to bind. bind returns
 * a binding only if that text view is found.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityScanVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView scanVerifyResult;

  private ActivityScanVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView scanVerifyResult) {
    this.rootView = rootView;
    this.scanVerifyResult = scanVerifyResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachToParent decides attachment and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_scan_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanVerifyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      id = R.id.scan_verify_result;
      AppCompatTextView scanVerifyResult = ViewBindings.findChildViewById(rootView, id);
      if (scanVerifyResult == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of another type surfaces as
      // ClassCastException.
      return new ActivityScanVerifyBinding((ConstraintLayout) rootView, scanVerifyResult);
    }
    // Reached only when the result view is absent; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
