/*
 * Binds the home_toolbar_layout tree: a RelativeLayout root with two image buttons, a nested
 * RelativeLayout, a message count text and a title text. Callers reach it through inflate or bind.
 * bind looks up the five children in a fixed order, stops at the first one missing and reports it
 * by resource name. Fields are final and are filled only after a successful bind.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class HomeToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton messageIb;

  @NonNull
  public final RelativeLayout messageRl;

  @NonNull
  public final ImageButton mineIb;

  /**
   * Field names are the camelCase form of the snake_case ids bind looks up; for example,
   * new_message_count becomes newMessageCount and message_rl becomes messageRl.
   */
  @NonNull
  public final TextView newMessageCount;

  @NonNull
  public final TextView title;

  private HomeToolbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton messageIb,
      @NonNull RelativeLayout messageRl, @NonNull ImageButton mineIb,
      @NonNull TextView newMessageCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.messageIb = messageIb;
    this.messageRl = messageRl;
    this.mineIb = mineIb;
    this.newMessageCount = newMessageCount;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the toolbar layout and not parent; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.home_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolbarLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it identifies the missing
    // view.
    int id;
    missingId: {
      // Lookups run message_ib, message_rl, mine_ib, new_message_count, then title; if both
      // mine_ib and title were absent, only mine_ib would be reported, since the block is left at
      // the first null.
      id = R.id.message_ib;
      ImageButton messageIb = ViewBindings.findChildViewById(rootView, id);
      if (messageIb == null) {
        break missingId;
      }

      id = R.id.message_rl;
      RelativeLayout messageRl = ViewBindings.findChildViewById(rootView, id);
      if (messageRl == null) {
        break missingId;
      }

      id = R.id.mine_ib;
      ImageButton mineIb = ViewBindings.findChildViewById(rootView, id);
      if (mineIb == null) {
        break missingId;
      }

      id = R.id.new_message_count;
      TextView newMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (newMessageCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new HomeToolbarLayoutBinding((RelativeLayout) rootView, messageIb, messageRl, mineIb,
          newMessageCount, title);
    }
    // getResourceName converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
