/*
 * Wraps the media preview layout: a RelativeLayout root holding a check box and a FixViewPager,
 * exposed as final fields. Either inflate overload builds the view tree and passes it to bind,
 * which resolves each child by id once and throws a NullPointerException naming the first id it
 * cannot find. A root that is not a RelativeLayout fails with a ClassCastException at the cast in
 * bind.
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

public final class GalleryFragmentMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root, so it never comes from
   * a lookup.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final FixViewPager viewPager;

  private GalleryFragmentMediaPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull RelativeLayout rlRootView,
      @NonNull FixViewPager viewPager) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.rlRootView = rlRootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is left to addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.gallery_fragment_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentMediaPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.cb_check;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.view_pager;
      FixViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new GalleryFragmentMediaPreviewBinding((RelativeLayout) rootView, cbCheck,
          rlRootView, viewPager);
    }
    // getResourceName gives the package:type/entry form of the last id tried, such as the
    // view_pager id when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
