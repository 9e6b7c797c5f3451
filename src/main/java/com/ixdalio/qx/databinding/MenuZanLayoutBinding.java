/*
 * Gives typed access to a text view and an image view inside the ConstraintLayout root of the
 * menu_zan_layout layout. inflate builds the tree and passes it to bind, which finds zan_count and
 * then zan_im by ID and builds the binding only when both exist.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class MenuZanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView zanCount;

  @NonNull
  public final ImageView zanIm;

  private MenuZanLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView zanCount,
      @NonNull ImageView zanIm) {
    this.rootView = rootView;
    this.zanCount = zanCount;
    this.zanIm = zanIm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuZanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuZanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Whether the view joins parent is decided by
    // attachToParent through addView below, so it is added at most once.
    View root = inflater.inflate(R.layout.menu_zan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuZanLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.zan_count;
      TextView zanCount = ViewBindings.findChildViewById(rootView, id);
      if (zanCount == null) {
        break missingId;
      }

      id = R.id.zan_im;
      ImageView zanIm = ViewBindings.findChildViewById(rootView, id);
      if (zanIm == null) {
        break missingId;
      }

      return new MenuZanLayoutBinding((ConstraintLayout) rootView, zanCount, zanIm);
    }
    // getResourceName turns the int ID kept from the failed lookup into its full resource name for
    // the message. If both views are missing, only zan_count is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
