/*
 * Binds the my-class screen, whose root FrameLayout is itself the only exposed view, so no lookup
 * by id takes place.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalio.qx.R;

public final class ActivityMyClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout myClassContainerLayout;

  private ActivityMyClassBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout myClassContainerLayout) {
    this.rootView = rootView;
    this.myClassContainerLayout = myClassContainerLayout;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no lookups: both the root and myClassContainerLayout are the passed view. The binding
   * therefore never fails for an absent id, only for a null root or a root that is not a
   * FrameLayout.
   */
  @NonNull
  public static ActivityMyClassBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds. Without this check, a null root would
    // yield a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; the cast throws ClassCastException when the root is not a
    // FrameLayout.
    FrameLayout myClassContainerLayout = (FrameLayout) rootView;

    return new ActivityMyClassBinding((FrameLayout) rootView, myClassContainerLayout);
  }
}
