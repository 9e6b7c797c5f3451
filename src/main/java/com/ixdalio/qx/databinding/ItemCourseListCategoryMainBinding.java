/*
 * Gives typed access to the checkable item_name view in the item_course_list_category_main layout,
 * whose root is a RelativeLayout. Both inflate overloads inflate the layout and pass its root to
 * bind. bind returns a binding when item_name is found, and otherwise throws a
 * NullPointerException carrying the resource name of that id.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ItemCourseListCategoryMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CheckedTextView, so callers can read and set its checked state directly.
   */
  @NonNull
  public final CheckedTextView itemName;

  private ItemCourseListCategoryMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListCategoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListCategoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. If attachToParent is true, parent must be non-null or
    // addView below throws.
    View root = inflater.inflate(R.layout.item_course_list_category_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListCategoryMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the same R.id.item_name as in the item_course_list_category layout. The lookup is
      // limited to rootView, so there is no clash, but a plain TextView under this id would throw
      // ClassCastException at the assignment.
      id = R.id.item_name;
      CheckedTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast throws if the root is not a RelativeLayout, which includes a root from the
      // LinearLayout-based category layout.
      return new ItemCourseListCategoryMainBinding((RelativeLayout) rootView, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
