/*
 * Binds the message-detail screen: a toolbar, three text views for title, time and content, and a
 * plain View, all found under a LinearLayout root. The inflate methods create the tree and hand it
 * to bind, which either returns a complete binding or throws, naming the first absent id.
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
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar messageDetailAppbar;

  @NonNull
  public final TextView messageDetailContentTv;

  @NonNull
  public final TextView messageDetailTimeTv;

  @NonNull
  public final TextView messageDetailTitleTv;

  /**
   * Typed as plain View, so bind accepts any kind of view under this id, and only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View view2;

  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar messageDetailAppbar, @NonNull TextView messageDetailContentTv,
      @NonNull TextView messageDetailTimeTv, @NonNull TextView messageDetailTitleTv,
      @NonNull View view2) {
    this.rootView = rootView;
    this.messageDetailAppbar = messageDetailAppbar;
    this.messageDetailContentTv = messageDetailContentTv;
    this.messageDetailTimeTv = messageDetailTimeTv;
    this.messageDetailTitleTv = messageDetailTitleTv;
    this.view2 = view2;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only shapes the root's layout parameters during inflation.
   * Attaching is a separate addView call, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks five ids in the order appbar, content, time, title, view2. The first absent one is the
   * one reported, and the ids after it are not looked up.
   */
  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.messageDetailAppbar;
      MaterialToolbar messageDetailAppbar = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailAppbar == null) {
        break missingId;
      }

      // The layout ids here are snake_case while the fields are camelCase, so renaming an id in
      // the layout has to be matched in this R.id reference, not in the field name.
      id = R.id.message_detail_content_tv;
      TextView messageDetailContentTv = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentTv == null) {
        break missingId;
      }

      id = R.id.message_detail_time_tv;
      TextView messageDetailTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailTimeTv == null) {
        break missingId;
      }

      id = R.id.message_detail_title_tv;
      TextView messageDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailTitleTv == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Only a LinearLayout root is accepted; any other root type fails this cast with
      // ClassCastException even when all five views exist.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, messageDetailAppbar,
          messageDetailContentTv, messageDetailTimeTv, messageDetailTitleTv, view2);
    }
    // Converts the id at which the search stopped into its package:type/entry name, so the message
    // names the view, for example ending in id/message_detail_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
