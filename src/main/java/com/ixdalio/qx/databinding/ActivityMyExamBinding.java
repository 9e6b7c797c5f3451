/*
 * Holds typed references to the root ConstraintLayout and the myExamAppbar toolbar of the
 * activity_my_exam layout. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and calls bind. bind finds the toolbar by id and builds the holder, or
 * throws if the toolbar is absent.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMyExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar myExamAppbar;

  private ActivityMyExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar myExamAppbar) {
    this.rootView = rootView;
    this.myExamAppbar = myExamAppbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is detached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyExamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.myExamAppbar;
      MaterialToolbar myExamAppbar = ViewBindings.findChildViewById(rootView, id);
      if (myExamAppbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMyExamBinding((ConstraintLayout) rootView, myExamAppbar);
    }
    // This is reached only through the break, so id is R.id.myExamAppbar, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
