/*
 * Binds the select_copy_view layout, a LinearLayout root with three TextView children, to public
 * fields. inflate builds the tree and passes the root to bind. bind looks the children up by id in
 * the order cancel, copy_to_phone, print_layout and stops at the first absent one, reporting its
 * resource name in a NullPointerException.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class SelectCopyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView copyToPhone;

  @NonNull
  public final TextView printLayout;

  private SelectCopyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView copyToPhone, @NonNull TextView printLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.copyToPhone = copyToPhone;
    this.printLayout = printLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCopyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCopyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is the separate addView step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.select_copy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCopyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copy_to_phone;
      TextView copyToPhone = ViewBindings.findChildViewById(rootView, id);
      if (copyToPhone == null) {
        break missingId;
      }

      id = R.id.print_layout;
      TextView printLayout = ViewBindings.findChildViewById(rootView, id);
      if (printLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other ViewGroup type makes this cast throw
      // ClassCastException.
      return new SelectCopyViewBinding((LinearLayout) rootView, cancel, copyToPhone, printLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
