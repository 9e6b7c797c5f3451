/*
 * Binds the pickup_picture_popup_window layout, a LinearLayout root with three AppCompatButton
 * children, to public fields. inflate builds the tree and delegates to bind, which resolves each
 * button by id in the order cancel, select, take picture. It throws an exception that names the
 * first button absent. The binding holds references only and sets no listeners or state on the
 * buttons.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class PickupPicturePopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton ppCancelButton;

  @NonNull
  public final AppCompatButton ppSelectButton;

  @NonNull
  public final AppCompatButton ppTakePictureButton;

  private PickupPicturePopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton ppCancelButton, @NonNull AppCompatButton ppSelectButton,
      @NonNull AppCompatButton ppTakePictureButton) {
    this.rootView = rootView;
    this.ppCancelButton = ppCancelButton;
    this.ppSelectButton = ppSelectButton;
    this.ppTakePictureButton = ppTakePictureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupPicturePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout parameters,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupPicturePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pickup_picture_popup_window, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupPicturePopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If ppSelectButton is absent, id still holds its value when the break runs, so the exception
    // names ppSelectButton even though ppCancelButton was found and ppTakePictureButton was never
    // checked.
    missingId: {
      id = R.id.ppCancelButton;
      AppCompatButton ppCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (ppCancelButton == null) {
        break missingId;
      }

      id = R.id.ppSelectButton;
      AppCompatButton ppSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (ppSelectButton == null) {
        break missingId;
      }

      id = R.id.ppTakePictureButton;
      AppCompatButton ppTakePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (ppTakePictureButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is a ViewGroup other than LinearLayout.
      return new PickupPicturePopupWindowBinding((LinearLayout) rootView, ppCancelButton,
          ppSelectButton, ppTakePictureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
