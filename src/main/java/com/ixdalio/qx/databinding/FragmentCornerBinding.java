/*
 * Binds fragment_corner: a FrameLayout root holding a WebView, an ImageButton, a
 * SwipeRefreshLayout and an included toolbar. bind looks up the first three children directly. It
 * then finds the view with id toolbar and passes it to ToolbarMainCircleBinding.bind, so the
 * toolbar field is a nested binding rather than a view. The constructor runs only after every
 * lookup has returned non-null.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class FragmentCornerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView cornerWebview;

  @NonNull
  public final ImageButton postTopic;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Holds the nested binding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarMainCircleBinding toolbar;

  private FragmentCornerBinding(@NonNull FrameLayout rootView, @NonNull WebView cornerWebview,
      @NonNull ImageButton postTopic, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull ToolbarMainCircleBinding toolbar) {
    this.rootView = rootView;
    this.cornerWebview = cornerWebview;
    this.postTopic = postTopic;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a true attachToParent relies on the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCornerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order corner_webview, postTopic, swipe_container, toolbar, and the
      // first one missing is the id reported.
      id = R.id.corner_webview;
      WebView cornerWebview = ViewBindings.findChildViewById(rootView, id);
      if (cornerWebview == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      // Typed as a plain View because it is only handed to the nested binding's bind, not stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a found view.
      // Anything it throws propagates directly and never passes through the missing-id message
      // below.
      ToolbarMainCircleBinding binding_toolbar = ToolbarMainCircleBinding.bind(toolbar);

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentCornerBinding((FrameLayout) rootView, cornerWebview, postTopic,
          swipeContainer, binding_toolbar);
    }
    // Reached only through break, so id names one of the four ids looked up in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
