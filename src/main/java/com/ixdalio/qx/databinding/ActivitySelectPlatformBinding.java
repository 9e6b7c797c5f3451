/*
 * Binds the select-platform layout, whose root is a ConstraintLayout, to its one RecyclerView.
 * inflate builds the view tree from the layout resource and passes the root to bind. bind returns
 * a binding only when that list view exists under the root.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivitySelectPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView selectPlatformRecyclerView;

  private ActivitySelectPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView selectPlatformRecyclerView) {
    this.rootView = rootView;
    this.selectPlatformRecyclerView = selectPlatformRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout params; a
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPlatformBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that is reported.
    int id;
    missingId: {
      id = R.id.selectPlatformRecyclerView;
      RecyclerView selectPlatformRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectPlatformRecyclerView == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not a missing-view message.
      return new ActivitySelectPlatformBinding((ConstraintLayout) rootView,
          selectPlatformRecyclerView);
    }
    // Reached only when the RecyclerView is absent; getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
