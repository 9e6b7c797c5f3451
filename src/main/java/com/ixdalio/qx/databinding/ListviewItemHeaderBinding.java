/*
 * Exposes the text view with ID header and the LinearLayout root of the listview_item_header
 * layout as fields. inflate creates the tree and calls bind, which needs only one ID lookup
 * because layoutHeader is the root itself.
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

public final class ListviewItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout layoutHeader;

  private ListviewItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull LinearLayout layoutHeader) {
    this.rootView = rootView;
    this.header = header;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, which keeps a
    // single attachment path for the inflated root.
    View root = inflater.inflate(R.layout.listview_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // layoutHeader and rootView are the same object, so getRoot() and layoutHeader are
      // interchangeable. The cast throws ClassCastException if the root is of some other type.
      LinearLayout layoutHeader = (LinearLayout) rootView;

      return new ListviewItemHeaderBinding((LinearLayout) rootView, header, layoutHeader);
    }
    // The only way to get here is a failed header lookup, so the message always names header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
