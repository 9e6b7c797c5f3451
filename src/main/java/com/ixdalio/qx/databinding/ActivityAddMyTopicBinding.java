/*
 * Binds the topic-adding layout, a RelativeLayout with a GridView and an EditText, to typed
 * fields. Both inflate overloads delegate to bind, which checks main_gridView and then
 * topic_content. It returns a binding only when both exist; otherwise it throws with the resource
 * name of the first missing id.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityAddMyTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView mainGridView;

  @NonNull
  public final EditText topicContent;

  private ActivityAddMyTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView mainGridView, @NonNull EditText topicContent) {
    this.rootView = rootView;
    this.mainGridView = mainGridView;
    this.topicContent = topicContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot to
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMyTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_my_topic, parent, false);
    // addView dereferences parent, so passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMyTopicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.main_gridView;
      GridView mainGridView = ViewBindings.findChildViewById(rootView, id);
      if (mainGridView == null) {
        break missingId;
      }

      id = R.id.topic_content;
      EditText topicContent = ViewBindings.findChildViewById(rootView, id);
      if (topicContent == null) {
        break missingId;
      }

      // Both children were found, so the only remaining failure here is the cast when the root is
      // not a RelativeLayout.
      return new ActivityAddMyTopicBinding((RelativeLayout) rootView, mainGridView, topicContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
