/*
 * Binds the share corner layout, whose RelativeLayout root carries a list view, to typed
 * references. The inflate overloads build R.layout.activity_share_corner and pass its root to
 * bind. bind finds the single child list and either returns an instance or throws naming the
 * missing id.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityShareCornerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityShareCorner;

  @NonNull
  public final ListView shareCornerLv;

  private ActivityShareCornerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityShareCorner, @NonNull ListView shareCornerLv) {
    this.rootView = rootView;
    this.activityShareCorner = activityShareCorner;
    this.shareCornerLv = shareCornerLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_corner, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCornerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root itself is this field, so it needs no lookup and cannot be missing.
      // activityShareCorner and getRoot return the same object, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout activityShareCorner = (RelativeLayout) rootView;

      id = R.id.share_corner_lv;
      ListView shareCornerLv = ViewBindings.findChildViewById(rootView, id);
      if (shareCornerLv == null) {
        break missingId;
      }

      return new ActivityShareCornerBinding((RelativeLayout) rootView, activityShareCorner,
          shareCornerLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
