/*
 * Gives typed access to the six child views of the item_course_list layout, whose root is a
 * LinearLayout. Both inflate overloads build the layout and defer to bind. bind looks up each view
 * by id in order and throws a NullPointerException naming the first id it cannot find; otherwise
 * it returns a binding with every field set.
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

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseListIv;

  @NonNull
  public final TextView coursePlays;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView itemHours;

  @NonNull
  public final TextView itemOrgName;

  @NonNull
  public final TextView itemTeacher;

  private ItemCourseListBinding(@NonNull LinearLayout rootView, @NonNull ImageView courseListIv,
      @NonNull TextView coursePlays, @NonNull TextView courseTitle, @NonNull TextView itemHours,
      @NonNull TextView itemOrgName, @NonNull TextView itemTeacher) {
    this.rootView = rootView;
    this.courseListIv = courseListIv;
    this.coursePlays = coursePlays;
    this.courseTitle = courseTitle;
    this.itemHours = itemHours;
    this.itemOrgName = itemOrgName;
    this.itemTeacher = itemTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root parent-based layout params and still returns the
    // root itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The layout ids are snake_case, such as course_list_iv, while the fields are camelCase. The
      // field name therefore does not match the resource name that the error message reports.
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

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.item_hours;
      // A view of another class under item_hours fails here with ClassCastException rather than
      // the missing-view error.
      TextView itemHours = ViewBindings.findChildViewById(rootView, id);
      if (itemHours == null) {
        break missingId;
      }

      id = R.id.item_org_name;
      TextView itemOrgName = ViewBindings.findChildViewById(rootView, id);
      if (itemOrgName == null) {
        break missingId;
      }

      id = R.id.item_teacher;
      TextView itemTeacher = ViewBindings.findChildViewById(rootView, id);
      if (itemTeacher == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded. The cast throws if rootView is not a
      // LinearLayout.
      return new ItemCourseListBinding((LinearLayout) rootView, courseListIv, coursePlays,
          courseTitle, itemHours, itemOrgName, itemTeacher);
    }
    // For a missing course_plays, for example, id still holds R.id.course_plays, since the first
    // lookup passed and the second broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
