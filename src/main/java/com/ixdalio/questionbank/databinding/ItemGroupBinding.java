/*
 * Holds the five required children of item_group under a TableLayout root: an ImageView and four
 * TextViews. Both inflate overloads only create the root and delegate to bind. bind looks up the
 * children by id in a fixed order and either builds the holder or throws for the first missing id,
 * so no field of a returned binding is null.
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

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageView expandImageBtn;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupNumberInfo;

  @NonNull
  public final TextView groupStatus;

  @NonNull
  public final TextView isEmphasis;

  private ItemGroupBinding(@NonNull TableLayout rootView, @NonNull ImageView expandImageBtn,
      @NonNull TextView groupName, @NonNull TextView groupNumberInfo, @NonNull TextView groupStatus,
      @NonNull TextView isEmphasis) {
    this.rootView = rootView;
    this.expandImageBtn = expandImageBtn;
    this.groupName = groupName;
    this.groupNumberInfo = groupNumberInfo;
    this.groupStatus = groupStatus;
    this.isEmphasis = isEmphasis;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so a break out of this labeled block leaves id naming the
    // failed view for the message below.
    missingId: {
      id = R.id.expand_image_btn;
      ImageView expandImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandImageBtn == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // groupName, groupNumberInfo, groupStatus and isEmphasis share the TextView type and differ
      // only by id. A mismatched id binds text to the wrong field with no error.
      id = R.id.group_number_info;
      TextView groupNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupNumberInfo == null) {
        break missingId;
      }

      id = R.id.group_status;
      TextView groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.is_emphasis;
      TextView isEmphasis = ViewBindings.findChildViewById(rootView, id);
      if (isEmphasis == null) {
        break missingId;
      }

      // Requires a TableLayout root; any other type throws ClassCastException.
      return new ItemGroupBinding((TableLayout) rootView, expandImageBtn, groupName,
          groupNumberInfo, groupStatus, isEmphasis);
    }
    // Example: with both group_status and is_emphasis missing, the first three lookups pass and
    // the message names group_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
