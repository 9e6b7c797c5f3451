/*
 * Gives typed access to the views of the activity_my_course layout: its root ConstraintLayout and
 * the myCourseAppbar toolbar. Either inflate overload builds the view tree from that layout and
 * passes it to bind, which looks the toolbar up by id and wraps both views. bind can also be
 * called directly on a tree inflated elsewhere.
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

public final class ActivityMyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar myCourseAppbar;

  /**
   * Private, so instances come only from bind, and bind passes only views it has already checked
   * for null.
   */
  private ActivityMyCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar myCourseAppbar) {
    this.rootView = rootView;
    this.myCourseAppbar = myCourseAppbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params, and attaching is
    // done by hand below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still holding the id that failed, so the
    // message below names that resource.
    missingId: {
      id = R.id.myCourseAppbar;
      MaterialToolbar myCourseAppbar = ViewBindings.findChildViewById(rootView, id);
      if (myCourseAppbar == null) {
        break missingId;
      }

      return new ActivityMyCourseBinding((ConstraintLayout) rootView, myCourseAppbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
