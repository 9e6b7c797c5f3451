/*
 * Wraps the media page layout, a RelativeLayout root with a check box and a FixViewPager, and
 * keeps those views in final fields. Both inflate overloads end in bind, which looks each child up
 * by id once so callers read fields instead of searching the tree. A missing child makes bind
 * throw a NullPointerException naming its id, and a root of another type fails on the cast.
 */
package com.jallevo.app.rx.base.image.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallevo.app.rx.base.image.R;
import com.jallevo.app.rx.base.image.gallery.ui.widgit.FixViewPager;

public final class GalleryFragmentMediaPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPageCheck;

  /**
   * Same object as the root from getRoot, obtained by a cast rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlPageRootView;

  @NonNull
  public final FixViewPager viewPagerPage;

  private GalleryFragmentMediaPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbPageCheck, @NonNull RelativeLayout rlPageRootView,
      @NonNull FixViewPager viewPagerPage) {
    this.rootView = rootView;
    this.cbPageCheck = cbPageCheck;
    this.rlPageRootView = rlPageRootView;
    this.viewPagerPage = viewPagerPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentMediaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragmentMediaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.gallery_fragment_media_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentMediaPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.cb_page_check;
      AppCompatCheckBox cbPageCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbPageCheck == null) {
        break missingId;
      }

      RelativeLayout rlPageRootView = (RelativeLayout) rootView;

      id = R.id.view_pager_page;
      FixViewPager viewPagerPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPage == null) {
        break missingId;
      }

      return new GalleryFragmentMediaPageBinding((RelativeLayout) rootView, cbPageCheck,
          rlPageRootView, viewPagerPage);
    }
    // If cb_page_check is found but view_pager_page is not, id still holds the latter, so the
    // message names view_pager_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
