/*
 * Gives typed access to the views of the activity_topic_info layout: an empty-state image, a web
 * view, a comment input with a send button, a popup menu area, and the zan image, text and layout.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up all twelve
 * views in order and builds the binding only when each is found; otherwise it throws, naming the
 * first missing id.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityTopicInfoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView baseEmptyView;

  @NonNull
  public final ImageView bbsDetailCommentIv;

  @NonNull
  public final ScrollView bootomLayout;

  @NonNull
  public final EditText commentText;

  /**
   * Typed as plain View, so only View methods are available without a cast; contentDilivLayout1
   * below is the same.
   */
  @NonNull
  public final View contentDilivLayout;

  @NonNull
  public final View contentDilivLayout1;

  @NonNull
  public final WebView contentWebview;

  @NonNull
  public final RelativeLayout popupMenu;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final ImageView zanIamgeIm;

  @NonNull
  public final TextView zanIamgeTv;

  @NonNull
  public final LinearLayout zanLayout;

  /**
   * Only bind calls this, after confirming all twelve views exist.
   */
  private ActivityTopicInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baseEmptyView, @NonNull ImageView bbsDetailCommentIv,
      @NonNull ScrollView bootomLayout, @NonNull EditText commentText,
      @NonNull View contentDilivLayout, @NonNull View contentDilivLayout1,
      @NonNull WebView contentWebview, @NonNull RelativeLayout popupMenu, @NonNull Button sendBtn,
      @NonNull ImageView zanIamgeIm, @NonNull TextView zanIamgeTv,
      @NonNull LinearLayout zanLayout) {
    this.rootView = rootView;
    this.baseEmptyView = baseEmptyView;
    this.bbsDetailCommentIv = bbsDetailCommentIv;
    this.bootomLayout = bootomLayout;
    this.commentText = commentText;
    this.contentDilivLayout = contentDilivLayout;
    this.contentDilivLayout1 = contentDilivLayout1;
    this.contentWebview = contentWebview;
    this.popupMenu = popupMenu;
    this.sendBtn = sendBtn;
    this.zanIamgeIm = zanIamgeIm;
    this.zanIamgeTv = zanIamgeTv;
    this.zanLayout = zanLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so inflate returns the layout root itself;
    // the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_topic_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each search, so after a break it still holds the id whose lookup came back
    // null; later ids are not checked.
    missingId: {
      id = R.id.base_empty_view;
      ImageView baseEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (baseEmptyView == null) {
        break missingId;
      }

      id = R.id.bbs_detail_comment_iv;
      ImageView bbsDetailCommentIv = ViewBindings.findChildViewById(rootView, id);
      if (bbsDetailCommentIv == null) {
        break missingId;
      }

      id = R.id.bootom_layout;
      ScrollView bootomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bootomLayout == null) {
        break missingId;
      }

      id = R.id.comment_text;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.content_diliv_layout;
      View contentDilivLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentDilivLayout == null) {
        break missingId;
      }

      id = R.id.content_diliv_layout1;
      View contentDilivLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (contentDilivLayout1 == null) {
        break missingId;
      }

      id = R.id.content_webview;
      WebView contentWebview = ViewBindings.findChildViewById(rootView, id);
      if (contentWebview == null) {
        break missingId;
      }

      id = R.id.popup_menu;
      RelativeLayout popupMenu = ViewBindings.findChildViewById(rootView, id);
      if (popupMenu == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.zan_iamge_im;
      ImageView zanIamgeIm = ViewBindings.findChildViewById(rootView, id);
      if (zanIamgeIm == null) {
        break missingId;
      }

      id = R.id.zan_iamge_tv;
      TextView zanIamgeTv = ViewBindings.findChildViewById(rootView, id);
      if (zanIamgeTv == null) {
        break missingId;
      }

      id = R.id.zan_layout;
      LinearLayout zanLayout = ViewBindings.findChildViewById(rootView, id);
      if (zanLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups, so a root of another type
      // passes every check and then throws ClassCastException.
      return new ActivityTopicInfoBinding((RelativeLayout) rootView, baseEmptyView,
          bbsDetailCommentIv, bootomLayout, commentText, contentDilivLayout, contentDilivLayout1,
          contentWebview, popupMenu, sendBtn, zanIamgeIm, zanIamgeTv, zanLayout);
    }
    // For example, if comment_text is absent, the first three lookups pass, id holds
    // R.id.comment_text, and the message ends with id/comment_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
