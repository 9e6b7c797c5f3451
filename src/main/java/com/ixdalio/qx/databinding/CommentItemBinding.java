/*
 * Binds the comment_item layout: a LinearLayout root holding three TextViews, a nested
 * LinearLayout and a RoundImageView. Both inflate overloads create the layout and pass its root to
 * bind. bind finds each child by id and returns a binding holding them all, or throws, naming the
 * first id it did not find. The root is returned by getRoot and is also stored as topLl.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.ixdalio.rx.view.RoundImageView;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundImageView userPhoto;

  private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout deleteLl, @NonNull TextView time, @NonNull LinearLayout topLl,
      @NonNull TextView userName, @NonNull RoundImageView userPhoto) {
    this.rootView = rootView;
    this.content = content;
    this.deleteLl = deleteLl;
    this.time = time;
    this.topLl = topLl;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters. That
    // way the inflated view is the layout's own root, which is what bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // topLl gets no id lookup: the root itself is used, because findChildViewById searches only
      // the root's descendants. So topLl and getRoot() return the same LinearLayout.
      LinearLayout topLl = (LinearLayout) rootView;

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photo;
      RoundImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      return new CommentItemBinding((LinearLayout) rootView, content, deleteLl, time, topLl,
          userName, userPhoto);
    }
    // Reached only through a break. For example, if delete_ll is absent, id still holds
    // R.id.delete_ll, so the message names that resource and time, user_name and user_photo are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
