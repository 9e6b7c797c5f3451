/*
 * Binds the comment_popup_window layout: a RelativeLayout root with a Button, an EditText and a
 * nested RelativeLayout. inflate creates the layout and hands it to bind. bind looks the three
 * children up in a fixed order and returns them with the root, or throws, naming the first id it
 * could not find.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class CommentPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final EditText commentText;

  @NonNull
  public final RelativeLayout popupMenu;

  private CommentPopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull Button closeBtn,
      @NonNull EditText commentText, @NonNull RelativeLayout popupMenu) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.commentText = commentText;
    this.popupMenu = popupMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout parameters. attachToRoot stays false so that the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.comment_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed. If
      // close_btn is present but comment_text is absent, the exception names comment_text and
      // popup_menu is never searched.
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.comment_text;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.popup_menu;
      RelativeLayout popupMenu = ViewBindings.findChildViewById(rootView, id);
      if (popupMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after all
      // three children were found.
      return new CommentPopupWindowBinding((RelativeLayout) rootView, closeBtn, commentText,
          popupMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
