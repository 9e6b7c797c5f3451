/*
 * Binds the common_title_layout layout: a RelativeLayout root with five ImageButtons, three
 * TextViews, an EditText and a nested RelativeLayout. inflate builds the layout and calls bind.
 * bind checks ten ids in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that carries its resource name. A returned binding therefore has all ten
 * fields set to views found under the root.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class CommonTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final TextView commonTitleTv;

  @NonNull
  public final ImageButton deleteIb;

  @NonNull
  public final ImageButton favorIb;

  @NonNull
  public final TextView newsSearchCancelTv;

  @NonNull
  public final EditText newsSearchEt;

  /**
   * This nested RelativeLayout is a different view from rootView. Every lookup starts at rootView,
   * so finding newsSearchEt does not depend on this layout being its parent.
   */
  @NonNull
  public final RelativeLayout newsSearchLayout;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final ImageButton shareIb;

  private CommonTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeIb,
      @NonNull TextView commonTitleTv, @NonNull ImageButton deleteIb, @NonNull ImageButton favorIb,
      @NonNull TextView newsSearchCancelTv, @NonNull EditText newsSearchEt,
      @NonNull RelativeLayout newsSearchLayout, @NonNull TextView nextButton,
      @NonNull ImageButton searchBtn, @NonNull ImageButton shareIb) {
    this.rootView = rootView;
    this.closeIb = closeIb;
    this.commonTitleTv = commonTitleTv;
    this.deleteIb = deleteIb;
    this.favorIb = favorIb;
    this.newsSearchCancelTv = newsSearchCancelTv;
    this.newsSearchEt = newsSearchEt;
    this.newsSearchLayout = newsSearchLayout;
    this.nextButton = nextButton;
    this.searchBtn = searchBtn;
    this.shareIb = shareIb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout parameters. Attaching is left to the step below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.common_title_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error. If close_ib and common_title_tv are present but delete_ib
    // is absent, the third lookup breaks out with id holding R.id.delete_ib, and the seven later
    // ids go unchecked. So adding one missing view can expose the next.
    missingId: {
      id = R.id.close_ib;
      ImageButton closeIb = ViewBindings.findChildViewById(rootView, id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.common_title_tv;
      TextView commonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleTv == null) {
        break missingId;
      }

      id = R.id.delete_ib;
      ImageButton deleteIb = ViewBindings.findChildViewById(rootView, id);
      if (deleteIb == null) {
        break missingId;
      }

      id = R.id.favor_ib;
      ImageButton favorIb = ViewBindings.findChildViewById(rootView, id);
      if (favorIb == null) {
        break missingId;
      }

      id = R.id.news_search_cancel_tv;
      TextView newsSearchCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchCancelTv == null) {
        break missingId;
      }

      id = R.id.news_search_et;
      EditText newsSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchEt == null) {
        break missingId;
      }

      id = R.id.news_search_layout;
      RelativeLayout newsSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The lookup casts to the declared ImageButton type, so whatever the layout has under
      // search_btn must be an ImageButton or a subclass.
      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.share_ib;
      ImageButton shareIb = ViewBindings.findChildViewById(rootView, id);
      if (shareIb == null) {
        break missingId;
      }

      // The arguments must stay in constructor order. Several share a type, so a swapped pair of
      // ImageButtons or TextViews would still compile and bind the wrong views.
      return new CommonTitleLayoutBinding((RelativeLayout) rootView, closeIb, commonTitleTv,
          deleteIb, favorIb, newsSearchCancelTv, newsSearchEt, newsSearchLayout, nextButton,
          searchBtn, shareIb);
    }
    // The message uses the full package:type/entry name of the one id held when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
