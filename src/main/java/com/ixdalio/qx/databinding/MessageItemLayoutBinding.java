/*
 * Gives typed access to five views in the message_item_layout layout: three text views, an image
 * view and a nested RelativeLayout, all under a RelativeLayout root. inflate builds the tree and
 * hands it to bind. bind looks up each child by ID in a fixed order and constructs the binding
 * only after all five are found, so a built binding never holds a null field.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class MessageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageItemContentTv;

  @NonNull
  public final ImageView messageItemIv;

  @NonNull
  public final TextView messageItemNewCountTv;

  @NonNull
  public final RelativeLayout messageItemRl;

  @NonNull
  public final TextView messageItemTitleTv;

  private MessageItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageItemContentTv, @NonNull ImageView messageItemIv,
      @NonNull TextView messageItemNewCountTv, @NonNull RelativeLayout messageItemRl,
      @NonNull TextView messageItemTitleTv) {
    this.rootView = rootView;
    this.messageItemContentTv = messageItemContentTv;
    this.messageItemIv = messageItemIv;
    this.messageItemNewCountTv = messageItemNewCountTv;
    this.messageItemRl = messageItemRl;
    this.messageItemTitleTv = messageItemTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.message_item_content_tv;
      TextView messageItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContentTv == null) {
        break missingId;
      }

      id = R.id.message_item_iv;
      ImageView messageItemIv = ViewBindings.findChildViewById(rootView, id);
      if (messageItemIv == null) {
        break missingId;
      }

      id = R.id.message_item_new_count_tv;
      TextView messageItemNewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNewCountTv == null) {
        break missingId;
      }

      // Unlike the layout fields that alias the root elsewhere in this package, messageItemRl is
      // searched for among the root's descendants. It can therefore be absent and fail like any
      // other lookup.
      id = R.id.message_item_rl;
      RelativeLayout messageItemRl = ViewBindings.findChildViewById(rootView, id);
      if (messageItemRl == null) {
        break missingId;
      }

      id = R.id.message_item_title_tv;
      TextView messageItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTitleTv == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a RelativeLayout throws
      // ClassCastException after the five lookups succeed.
      return new MessageItemLayoutBinding((RelativeLayout) rootView, messageItemContentTv,
          messageItemIv, messageItemNewCountTv, messageItemRl, messageItemTitleTv);
    }
    // This is only reached via break, and id names the first of the five lookups that returned
    // null. For example, it is message_item_new_count_tv when the content and image views were
    // found but the count view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
