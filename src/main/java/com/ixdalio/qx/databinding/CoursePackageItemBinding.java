/*
 * Binds the course_package_item layout: a ConstraintLayout root with an ImageView and four
 * TextViews. inflate creates the layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks the five children up in order and returns them together, or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class CoursePackageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView plays;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView title;

  private CoursePackageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView plays, @NonNull TextView price, @NonNull TextView progress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.plays = plays;
    this.price = price;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ConstraintLayout root; a given parent
    // only shapes layout parameters.
    View root = inflater.inflate(R.layout.course_package_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePackageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the shared error path knows which view failed.
      // If cover is missing, nothing else is searched and the message names cover.
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.plays;
      TextView plays = ViewBindings.findChildViewById(rootView, id);
      if (plays == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The lookup casts to TextView, so whatever the layout has under this id must be a TextView
      // or a subclass.
      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. The four
      // TextViews must be passed in the constructor's order, since a swap would still compile.
      return new CoursePackageItemBinding((ConstraintLayout) rootView, cover, plays, price,
          progress, title);
    }
    // getResourceName gives the package:type/entry form. If only title is absent, the message ends
    // in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
