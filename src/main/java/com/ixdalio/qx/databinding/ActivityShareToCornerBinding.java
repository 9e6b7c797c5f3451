/*
 * Binds the share-to-corner layout to six typed child views under a RelativeLayout root. Either
 * inflate overload builds R.layout.activity_share_to_corner and passes the root to bind. bind
 * checks each id in turn and calls the private constructor only when all six are found, so a
 * returned instance never has a null field. Callers read the views through the public final fields
 * and display getRoot.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityShareToCornerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView addAppealLv;

  @NonNull
  public final LinearLayout addAppealToolLl;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final ImageView shareImageIv;

  @NonNull
  public final TextView shareInfo;

  /**
   * Declared as EditText, the only editable widget here; the element with id topic_content must be
   * an EditText or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EditText topicContent;

  private ActivityShareToCornerBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView addAppealLv, @NonNull LinearLayout addAppealToolLl,
      @NonNull TextView shareContent, @NonNull ImageView shareImageIv, @NonNull TextView shareInfo,
      @NonNull EditText topicContent) {
    this.rootView = rootView;
    this.addAppealLv = addAppealLv;
    this.addAppealToolLl = addAppealToolLl;
    this.shareContent = shareContent;
    this.shareImageIv = shareImageIv;
    this.shareInfo = shareInfo;
    this.topicContent = topicContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareToCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareToCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // then attaches it only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_share_to_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareToCornerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks follow field order, so with add_appeal_lv and topic_content both absent the
      // exception names add_appeal_lv, the first one checked.
      id = R.id.add_appeal_lv;
      ListView addAppealLv = ViewBindings.findChildViewById(rootView, id);
      if (addAppealLv == null) {
        break missingId;
      }

      id = R.id.add_appeal_tool_ll;
      LinearLayout addAppealToolLl = ViewBindings.findChildViewById(rootView, id);
      if (addAppealToolLl == null) {
        break missingId;
      }

      id = R.id.share_content;
      TextView shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_image_iv;
      ImageView shareImageIv = ViewBindings.findChildViewById(rootView, id);
      if (shareImageIv == null) {
        break missingId;
      }

      id = R.id.share_info;
      TextView shareInfo = ViewBindings.findChildViewById(rootView, id);
      if (shareInfo == null) {
        break missingId;
      }

      id = R.id.topic_content;
      EditText topicContent = ViewBindings.findChildViewById(rootView, id);
      if (topicContent == null) {
        break missingId;
      }

      return new ActivityShareToCornerBinding((RelativeLayout) rootView, addAppealLv,
          addAppealToolLl, shareContent, shareImageIv, shareInfo, topicContent);
    }
    // id holds the last value assigned before the break, which is the absent view's id, and is
    // turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
