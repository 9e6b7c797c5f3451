/*
 * Binds the section_test_empty_view layout, a LinearLayout root with one ImageView, to a typed
 * field. The inflate overloads build the tree and call bind. bind finds image_empty by id and
 * either returns the binding or throws a NullPointerException carrying that id's resource name.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class SectionTestEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  private SectionTestEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageEmpty) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTestEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTestEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; attaching, when asked, happens after
    // inflation through parent.addView.
    View root = inflater.inflate(R.layout.section_test_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTestEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      return new SectionTestEmptyViewBinding((LinearLayout) rootView, imageEmpty);
    }
    // getResourceName turns the numeric id into a package:type/entry name ending in
    // id/image_empty, which is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
