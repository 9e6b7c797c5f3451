/*
 * Binds the course_item layout: a LinearLayout root containing an ImageView, four TextViews, a
 * nested LinearLayout and a plain View. inflate produces the layout and passes its root to bind.
 * bind checks seven ids in order and returns a binding only if all are found; otherwise it throws
 * with the name of the first missing one.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class CourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseListIv;

  @NonNull
  public final TextView coursePlays;

  @NonNull
  public final TextView courseTag;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout rightLl;

  /**
   * Typed as plain View, so any widget whose id is view matches. Like the other fields, its name
   * follows the id.
   */
  @NonNull
  public final View view;

  private CourseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView courseListIv,
      @NonNull TextView coursePlays, @NonNull TextView courseTag, @NonNull TextView courseTitle,
      @NonNull TextView delete, @NonNull LinearLayout rightLl, @NonNull View view) {
    this.rootView = rootView;
    this.courseListIv = courseListIv;
    this.coursePlays = coursePlays;
    this.courseTag = courseTag;
    this.courseTitle = courseTitle;
    this.delete = delete;
    this.rightLl = rightLl;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout parameters until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.course_list_iv;
      ImageView courseListIv = ViewBindings.findChildViewById(rootView, id);
      if (courseListIv == null) {
        break missingId;
      }

      id = R.id.course_plays;
      TextView coursePlays = ViewBindings.findChildViewById(rootView, id);
      if (coursePlays == null) {
        break missingId;
      }

      id = R.id.course_tag;
      TextView courseTag = ViewBindings.findChildViewById(rootView, id);
      if (courseTag == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      // Example: if the first four views are present and delete is absent, id is R.id.delete at
      // the break. The message names delete, and right_ll and view are not searched.
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. The four TextViews
      // share a type, so their order here must match the constructor's.
      return new CourseItemBinding((LinearLayout) rootView, courseListIv, coursePlays, courseTag,
          courseTitle, delete, rightLl, view);
    }
    // The message uses the full package:type/entry name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
