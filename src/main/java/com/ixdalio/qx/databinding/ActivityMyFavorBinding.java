/*
 * Exposes the views of the activity_my_favor layout: a LinearLayout root, the myFavoriteAppbar
 * toolbar and the myFavoriteFragment FrameLayout. inflate builds the tree from the layout and
 * hands it to bind. bind looks up both children in turn and constructs the holder only when both
 * are found.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMyFavorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar myFavoriteAppbar;

  @NonNull
  public final FrameLayout myFavoriteFragment;

  private ActivityMyFavorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar myFavoriteAppbar, @NonNull FrameLayout myFavoriteFragment) {
    this.rootView = rootView;
    this.myFavoriteAppbar = myFavoriteAppbar;
    this.myFavoriteFragment = myFavoriteFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView rather than through the inflater, so both
    // branches end in the same bind call.
    View root = inflater.inflate(R.layout.activity_my_favor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If both views are absent, id is still
    // R.id.myFavoriteAppbar when the block is left, so only that name is reported.
    missingId: {
      id = R.id.myFavoriteAppbar;
      MaterialToolbar myFavoriteAppbar = ViewBindings.findChildViewById(rootView, id);
      if (myFavoriteAppbar == null) {
        break missingId;
      }

      id = R.id.myFavoriteFragment;
      FrameLayout myFavoriteFragment = ViewBindings.findChildViewById(rootView, id);
      if (myFavoriteFragment == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views, which is what keeps the @NonNull
      // fields true.
      return new ActivityMyFavorBinding((LinearLayout) rootView, myFavoriteAppbar,
          myFavoriteFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
