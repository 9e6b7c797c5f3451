/*
 * Binds the share_corner_head_item layout, a RelativeLayout root with a corner_module TextView and
 * an imagebtn ImageView, to public fields. inflate builds the tree and passes its root to bind.
 * bind resolves both children by id in that order and constructs the binding only when both are
 * found.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ShareCornerHeadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cornerModule;

  @NonNull
  public final ImageView imagebtn;

  private ShareCornerHeadItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cornerModule, @NonNull ImageView imagebtn) {
    this.rootView = rootView;
    this.cornerModule = cornerModule;
    this.imagebtn = imagebtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareCornerHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareCornerHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; the root is attached afterwards,
    // and only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.share_corner_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareCornerHeadItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.corner_module;
      TextView cornerModule = ViewBindings.findChildViewById(rootView, id);
      if (cornerModule == null) {
        break missingId;
      }

      id = R.id.imagebtn;
      ImageView imagebtn = ViewBindings.findChildViewById(rootView, id);
      if (imagebtn == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root, unlike most bindings in this package, whose roots
      // are cast to LinearLayout; a mismatch throws ClassCastException.
      return new ShareCornerHeadItemBinding((RelativeLayout) rootView, cornerModule, imagebtn);
    }
    // If corner_module is absent, imagebtn is never looked up and the message names corner_module.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
