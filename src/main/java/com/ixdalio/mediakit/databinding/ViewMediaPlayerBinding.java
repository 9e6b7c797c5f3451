/*
 * Binds the view_media_player layout to typed fields. inflate builds the layout and passes its
 * root to bind, which looks up each required child by ID. The binding is built only if all six
 * children are found. If a child is missing, the lookup stops and a NullPointerException names
 * that ID's resource. The root is cast to FrameLayout.
 */
package com.ixdalio.mediakit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.mediakit.R;
import com.ixdalio.mediakit.play.video.view.MediaController;
import com.ixdalio.mediakit.play.video.view.MediaToolbar;

public final class ViewMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout playerCompatFrame;

  @NonNull
  public final MediaController playerController;

  @NonNull
  public final FrameLayout playerFrameLayout;

  @NonNull
  public final FrameLayout playerLoading;

  @NonNull
  public final TextView playerTipText;

  @NonNull
  public final MediaToolbar playerToolbar;

  private ViewMediaPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout playerCompatFrame,
      @NonNull MediaController playerController,
      @NonNull FrameLayout playerFrameLayout,
      @NonNull FrameLayout playerLoading,
      @NonNull TextView playerTipText,
      @NonNull MediaToolbar playerToolbar) {
    this.rootView = rootView;
    this.playerCompatFrame = playerCompatFrame;
    this.playerController = playerController;
    this.playerFrameLayout = playerFrameLayout;
    this.playerLoading = playerLoading;
    this.playerTipText = playerTipText;
    this.playerToolbar = playerToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the root still takes its layout params from parent;
    // adding it to the parent is left to attachToParent.
    View root = inflater.inflate(R.layout.view_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error after the block can name the one that
    // was missing.
    int id;
    // Each break leaves this labelled block and falls through to the error. Only a complete set of
    // children reaches the return.
    missingId: {
      id = R.id.player_compat_frame;
      FrameLayout playerCompatFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerCompatFrame == null) {
        break missingId;
      }

      id = R.id.player_controller;
      MediaController playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      id = R.id.player_frame_layout;
      FrameLayout playerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerFrameLayout == null) {
        break missingId;
      }

      id = R.id.player_loading;
      FrameLayout playerLoading = ViewBindings.findChildViewById(rootView, id);
      if (playerLoading == null) {
        break missingId;
      }

      id = R.id.player_tip_text;
      TextView playerTipText = ViewBindings.findChildViewById(rootView, id);
      if (playerTipText == null) {
        break missingId;
      }

      id = R.id.player_toolbar;
      MediaToolbar playerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (playerToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ViewMediaPlayerBinding((FrameLayout) rootView, playerCompatFrame, playerController,
          playerFrameLayout, playerLoading, playerTipText, playerToolbar);
    }
    // For example, if player_loading is absent, id still holds R.id.player_loading here, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
