/*
 * Binds the select_platform_view layout, a LinearLayout root holding one ListView, to a typed
 * field. inflate creates the tree, and bind resolves listview_platform by id. The binding holds
 * only the reference and sets no adapter or items.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class SelectPlatformViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewPlatform;

  private SelectPlatformViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewPlatform) {
    this.rootView = rootView;
    this.listviewPlatform = listviewPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlatformViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlatformViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.select_platform_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlatformViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.listview_platform;
      ListView listviewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (listviewPlatform == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is a ViewGroup other than LinearLayout.
      return new SelectPlatformViewBinding((LinearLayout) rootView, listviewPlatform);
    }
    // Reached only when the ListView lookup returned null; getResourceName converts the numeric id
    // into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
