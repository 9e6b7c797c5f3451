/*
 * Binds the item_account_select layout: a ConstraintLayout root with a check mark image, a login
 * name text and a RoundImageView avatar. bind finds the three children by id and exposes the root
 * again as rlItem. The first missing id ends the lookups with a NullPointerException naming it.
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
import com.ixdalio.rx.view.RoundImageView;

public final class ItemAccountSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView loginName;

  /**
   * The same object as rootView, available under the name rlItem.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  /**
   * The lookup's implicit cast requires the view with id user_avatar to be a
   * com.ixdalio.rx.view.RoundImageView, or a ClassCastException results.
   */
  @NonNull
  public final RoundImageView userAvatar;

  private ItemAccountSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checked,
      @NonNull TextView loginName, @NonNull ConstraintLayout rlItem,
      @NonNull RoundImageView userAvatar) {
    this.rootView = rootView;
    this.checked = checked;
    this.loginName = loginName;
    this.rlItem = rlItem;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root is returned; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_account_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSelectBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so that a break reports the right view.
    int id;
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.login_name;
      TextView loginName = ViewBindings.findChildViewById(rootView, id);
      if (loginName == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before user_avatar is ever checked.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      // id is reassigned here, so a missing avatar is reported as user_avatar rather than
      // login_name.
      id = R.id.user_avatar;
      RoundImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new ItemAccountSelectBinding((ConstraintLayout) rootView, checked, loginName, rlItem,
          userAvatar);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
