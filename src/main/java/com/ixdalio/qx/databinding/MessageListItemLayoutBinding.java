/*
 * Gives typed access to three text views inside the ConstraintLayout root of the
 * message_list_item_layout layout. Callers go through inflate, which builds the tree and calls
 * bind, or call bind on a tree they already have. bind searches for the content, time and title
 * views by ID in that order, stops at the first one absent, and otherwise builds the binding.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class MessageListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageListItemContentTv;

  @NonNull
  public final TextView messageListItemTimeTv;

  @NonNull
  public final TextView messageListItemTitleTv;

  private MessageListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageListItemContentTv, @NonNull TextView messageListItemTimeTv,
      @NonNull TextView messageListItemTitleTv) {
    this.rootView = rootView;
    this.messageListItemContentTv = messageListItemContentTv;
    this.messageListItemTimeTv = messageListItemTimeTv;
    this.messageListItemTitleTv = messageListItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent supplying layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.message_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.message_list_item_content_tv;
      TextView messageListItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (messageListItemContentTv == null) {
        break missingId;
      }

      id = R.id.message_list_item_time_tv;
      TextView messageListItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageListItemTimeTv == null) {
        break missingId;
      }

      id = R.id.message_list_item_title_tv;
      TextView messageListItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageListItemTitleTv == null) {
        break missingId;
      }

      // The root is cast after the three lookups, so a root of another type throws
      // ClassCastException, distinct from the missing-view NullPointerException below.
      return new MessageListItemLayoutBinding((ConstraintLayout) rootView, messageListItemContentTv,
          messageListItemTimeTv, messageListItemTitleTv);
    }
    // id is the last ID assigned before the break. For example, it is message_list_item_time_tv
    // when the content view exists but the time view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
