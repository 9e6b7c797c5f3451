/*
 * Binds the message-list screen: a toolbar, a ListView, and an included block whose views are
 * wrapped in their own EmptyViewBinding. bind finds each top-level view by id. For the included
 * block it hands the found view to EmptyViewBinding.bind, so this binding exposes the nested
 * binding rather than that block's raw root view.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar messageListAppbar;

  /**
   * A nested binding rather than a view; its own fields give access to the views inside the
   * included block.
   */
  @NonNull
  public final EmptyViewBinding messageListEmpty;

  @NonNull
  public final ListView messageListLv;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar messageListAppbar, @NonNull EmptyViewBinding messageListEmpty,
      @NonNull ListView messageListLv) {
    this.rootView = rootView;
    this.messageListAppbar = messageListAppbar;
    this.messageListEmpty = messageListEmpty;
    this.messageListLv = messageListLv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.messageListAppbar;
      MaterialToolbar messageListAppbar = ViewBindings.findChildViewById(rootView, id);
      if (messageListAppbar == null) {
        break missingId;
      }

      id = R.id.messageListEmpty;
      // Looked up as a plain View because only the presence of this id is checked here; the view
      // is then passed on to EmptyViewBinding.bind.
      View messageListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messageListEmpty == null) {
        break missingId;
      }
      // Runs before the ListView is looked up, so any exception raised by the nested bind comes
      // ahead of a report of a missing message_list_lv.
      EmptyViewBinding binding_messageListEmpty = EmptyViewBinding.bind(messageListEmpty);

      id = R.id.message_list_lv;
      ListView messageListLv = ViewBindings.findChildViewById(rootView, id);
      if (messageListLv == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the view found under messageListEmpty.
      return new ActivityMessageListBinding((LinearLayout) rootView, messageListAppbar,
          binding_messageListEmpty, messageListLv);
    }
    // Reached only through a break, so id is either messageListAppbar or message_list_lv. A
    // failure inside the nested bind never arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
