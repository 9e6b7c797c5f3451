/*
 * Binds the view_media_toolbar layout to its close button, two text actions and title. inflate
 * builds the layout and passes its root to bind, which finds the four children by ID in a fixed
 * order. The first missing child stops the lookup and raises a NullPointerException naming its
 * resource. The root is cast to LinearLayout.
 */
package com.ixdalio.mediakit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.mediakit.R;

public final class ViewMediaToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mediaToolbarClose;

  @NonNull
  public final TextView mediaToolbarOpenAudio;

  @NonNull
  public final TextView mediaToolbarOpenKeynote;

  @NonNull
  public final TextView mediaToolbarTitle;

  private ViewMediaToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mediaToolbarClose,
      @NonNull TextView mediaToolbarOpenAudio,
      @NonNull TextView mediaToolbarOpenKeynote,
      @NonNull TextView mediaToolbarTitle) {
    this.rootView = rootView;
    this.mediaToolbarClose = mediaToolbarClose;
    this.mediaToolbarOpenAudio = mediaToolbarOpenAudio;
    this.mediaToolbarOpenKeynote = mediaToolbarOpenKeynote;
    this.mediaToolbarTitle = mediaToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent supplies the layout params; whether the view is added to
    // parent depends only on attachToParent.
    View root = inflater.inflate(R.layout.view_media_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaToolbarBinding bind(@NonNull View rootView) {
    // Tracks which ID is being looked up, so the error can report the first one missing.
    int id;
    // A break from any check skips the return and goes to the error below.
    missingId: {
      id = R.id.media_toolbar_close;
      ImageView mediaToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (mediaToolbarClose == null) {
        break missingId;
      }

      id = R.id.media_toolbar_open_Audio;
      TextView mediaToolbarOpenAudio = ViewBindings.findChildViewById(rootView, id);
      if (mediaToolbarOpenAudio == null) {
        break missingId;
      }

      id = R.id.media_toolbar_open_keynote;
      TextView mediaToolbarOpenKeynote = ViewBindings.findChildViewById(rootView, id);
      if (mediaToolbarOpenKeynote == null) {
        break missingId;
      }

      id = R.id.media_toolbar_title;
      TextView mediaToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaToolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ViewMediaToolbarBinding((LinearLayout) rootView, mediaToolbarClose,
          mediaToolbarOpenAudio, mediaToolbarOpenKeynote, mediaToolbarTitle);
    }
    // For example, if media_toolbar_title is missing, id still holds R.id.media_toolbar_title, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
