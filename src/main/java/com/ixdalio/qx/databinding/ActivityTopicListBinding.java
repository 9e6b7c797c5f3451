/*
 * Binds the activity_topic_list layout, which holds a web view, a swipe-refresh container and a
 * postTopic button, to typed fields. bind looks up the three children in order and throws, naming
 * the first one absent; otherwise it casts the root to RelativeLayout and builds the binding. The
 * inflate overloads inflate the layout and delegate to bind.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class ActivityTopicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton postTopic;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final WebView topicListWebview;

  /**
   * Reached only from bind, so every field is non-null.
   */
  private ActivityTopicListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton postTopic, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull WebView topicListWebview) {
    this.rootView = rootView;
    this.postTopic = postTopic;
    this.swipeContainer = swipeContainer;
    this.topicListWebview = topicListWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root even when parent is set; attaching, if
    // asked, happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break leaves id at the lookup that failed; for example, with postTopic present but
    // swipe_container absent, the exception names swipe_container.
    missingId: {
      id = R.id.postTopic;
      ImageButton postTopic = ViewBindings.findChildViewById(rootView, id);
      if (postTopic == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.topic_list_webview;
      WebView topicListWebview = ViewBindings.findChildViewById(rootView, id);
      if (topicListWebview == null) {
        break missingId;
      }

      return new ActivityTopicListBinding((RelativeLayout) rootView, postTopic, swipeContainer,
          topicListWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
