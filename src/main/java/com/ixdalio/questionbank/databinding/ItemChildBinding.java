/*
 * Holds typed references to the five required children of the item_child layout under a
 * TableLayout root: an ImageView and four TextViews. bind resolves them by id in a fixed order. It
 * either constructs the holder or throws a NullPointerException naming the first missing id. The
 * inflate overloads only create the root and then call bind.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ItemChildBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView childIsEmphasis;

  @NonNull
  public final TextView childName;

  @NonNull
  public final TextView childNumberInfo;

  @NonNull
  public final TextView status;

  private ItemChildBinding(@NonNull TableLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView childIsEmphasis, @NonNull TextView childName,
      @NonNull TextView childNumberInfo, @NonNull TextView status) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.childIsEmphasis = childIsEmphasis;
    this.childName = childName;
    this.childNumberInfo = childNumberInfo;
    this.status = status;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only if attachToParent is set, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single labeled block holds all the lookups, so one exit path can report whichever id
    // failed.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.child_is_emphasis;
      TextView childIsEmphasis = ViewBindings.findChildViewById(rootView, id);
      if (childIsEmphasis == null) {
        break missingId;
      }

      // The four TextView fields are told apart only by id, so a wrong id here binds the wrong
      // text view without any failure.
      id = R.id.child_name;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.child_number_info;
      TextView childNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (childNumberInfo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The TableLayout cast fails with ClassCastException for any other root type.
      return new ItemChildBinding((TableLayout) rootView, arrow, childIsEmphasis, childName,
          childNumberInfo, status);
    }
    // Example: if arrow is absent, the very first lookup breaks, and the message names R.id.arrow
    // even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
