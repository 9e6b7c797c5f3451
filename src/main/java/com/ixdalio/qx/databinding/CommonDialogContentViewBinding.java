/*
 * Binds the common_dialog_content_view layout: a LinearLayout root holding four TextViews and a
 * ConstraintLayout. bind finds the five children in a fixed order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException carrying the resource name of the
 * first one absent. inflate always ends in bind, so either entry point yields the same fully
 * checked set of views.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class CommonDialogContentViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, so getRoot returns the inflated layout root and not any parent
   * it was added to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCountdownView;

  @NonNull
  public final TextView dialogEndMessageStart;

  @NonNull
  public final TextView dialogEndMessageView;

  @NonNull
  public final TextView dialogInside;

  @NonNull
  public final ConstraintLayout dialogStartMessageLayout;

  private CommonDialogContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCountdownView, @NonNull TextView dialogEndMessageStart,
      @NonNull TextView dialogEndMessageView, @NonNull TextView dialogInside,
      @NonNull ConstraintLayout dialogStartMessageLayout) {
    this.rootView = rootView;
    this.dialogCountdownView = dialogCountdownView;
    this.dialogEndMessageStart = dialogEndMessageStart;
    this.dialogEndMessageView = dialogEndMessageView;
    this.dialogInside = dialogInside;
    this.dialogStartMessageLayout = dialogStartMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its XML attributes until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_content_view, parent, false);
    // Attaching happens only after inflation; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogContentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogCountdownView;
      TextView dialogCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCountdownView == null) {
        break missingId;
      }

      id = R.id.dialogEndMessageStart;
      TextView dialogEndMessageStart = ViewBindings.findChildViewById(rootView, id);
      if (dialogEndMessageStart == null) {
        break missingId;
      }

      id = R.id.dialogEndMessageView;
      TextView dialogEndMessageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogEndMessageView == null) {
        break missingId;
      }

      id = R.id.dialogInside;
      TextView dialogInside = ViewBindings.findChildViewById(rootView, id);
      if (dialogInside == null) {
        break missingId;
      }

      id = R.id.dialogStartMessageLayout;
      // The generic lookup casts to the declared type. A view with this id that is not a
      // ConstraintLayout therefore raises ClassCastException here rather than the missing-id
      // error.
      ConstraintLayout dialogStartMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartMessageLayout == null) {
        break missingId;
      }

      return new CommonDialogContentViewBinding((LinearLayout) rootView, dialogCountdownView,
          dialogEndMessageStart, dialogEndMessageView, dialogInside, dialogStartMessageLayout);
    }
    // getResourceName gives the full package:type/entry form. If dialogInside is the first absent
    // view, the message ends in id/dialogInside.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
