/*
 * Holds typed references to the five child views of the my_course_item layout: a LinearLayout root
 * with one image and four text views. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every child by id once and passes them to the private constructor,
 * so callers read the public fields instead of searching the tree themselves.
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

public final class MyCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseIv;

  @NonNull
  public final TextView courseStatus;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView progressPercent;

  private MyCourseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView courseIv,
      @NonNull TextView courseStatus, @NonNull TextView courseTitle, @NonNull TextView expiryDate,
      @NonNull TextView progressPercent) {
    this.rootView = rootView;
    this.courseIv = courseIv;
    this.courseStatus = courseStatus;
    this.courseTitle = courseTitle;
    this.expiryDate = expiryDate;
    this.progressPercent = progressPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters;
    // attaching is a separate step below, so a true flag with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.my_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCourseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first miss leaves the block with id still naming it; for
    // example, with course_iv found but course_status absent, the message names course_status and
    // no later id is checked.
    missingId: {
      id = R.id.course_iv;
      ImageView courseIv = ViewBindings.findChildViewById(rootView, id);
      if (courseIv == null) {
        break missingId;
      }

      id = R.id.course_status;
      TextView courseStatus = ViewBindings.findChildViewById(rootView, id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is a ViewGroup other than LinearLayout.
      return new MyCourseItemBinding((LinearLayout) rootView, courseIv, courseStatus, courseTitle,
          expiryDate, progressPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
