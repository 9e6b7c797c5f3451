/*
 * Gives typed access to the media grid screen: the media RecyclerViewFinal, the bucket
 * RecyclerView with its overview panel, the bottom bar with folder name and preview text, and an
 * empty-state container. inflate builds the tree and delegates to bind, which checks seven child
 * ids in a fixed order and throws on the first absent one. The root appears twice, as the private
 * rootView behind getRoot and as the public rlRootView field, and both point to the same
 * RelativeLayout object.
 */
package com.jallevo.app.rx.base.image.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallevo.app.rx.base.image.R;
import com.jallevo.app.rx.base.image.gallery.ui.widgit.RecyclerViewFinal;

public final class GalleryFragmentMediaGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final RelativeLayout rlBucketOverview;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RecyclerView rvBucket;

  @NonNull
  public final RecyclerViewFinal rvMedia;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvPreview;

  /**
   * Declared as a plain View, so the element with this id may be any view type; only its presence
   * is checked.
   */
  @NonNull
  public final View tvPreviewVr;

  private GalleryFragmentMediaGridBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmptyView, @NonNull RelativeLayout rlBottomBar,
      @NonNull RelativeLayout rlBucketOverview, @NonNull RelativeLayout rlRootView,
      @NonNull RecyclerView rvBucket, @NonNull RecyclerViewFinal rvMedia,
      @NonNull TextView tvFolderName, @NonNull TextView tvPreview, @NonNull View tvPreviewVr) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.rlBottomBar = rlBottomBar;
    this.rlBucketOverview = rlBucketOverview;
    this.rlRootView = rlRootView;
    this.rvBucket = rvBucket;
    this.rvMedia = rvMedia;
    this.tvFolderName = tvFolderName;
    this.tvPreview = tvPreview;
    this.tvPreviewVr = tvPreviewVr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the view is added as the last child of parent, which must then be
   * non-null.
   */
  @NonNull
  public static GalleryFragmentMediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_fragment_media_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentMediaGridBinding bind(@NonNull View rootView) {
    int id;
    // The checks go in the order below, and the first null breaks out with id holding that view's
    // id; e.g. a layout lacking rv_bucket but having everything before it reports rv_bucket even
    // if rv_media is absent too.
    missingId: {
      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_bucket_overview;
      RelativeLayout rlBucketOverview = ViewBindings.findChildViewById(rootView, id);
      if (rlBucketOverview == null) {
        break missingId;
      }

      // rlRootView needs no lookup because it is the root itself, so it can never raise the
      // missing-view error, though the cast fails if the root is not a RelativeLayout.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.rv_bucket;
      RecyclerView rvBucket = ViewBindings.findChildViewById(rootView, id);
      if (rvBucket == null) {
        break missingId;
      }

      id = R.id.rv_media;
      // The generic lookup casts to RecyclerViewFinal on assignment, so a plain RecyclerView
      // carrying rv_media fails with a ClassCastException instead of giving a null result.
      RecyclerViewFinal rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_preview_vr;
      View tvPreviewVr = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewVr == null) {
        break missingId;
      }

      return new GalleryFragmentMediaGridBinding((RelativeLayout) rootView, llEmptyView,
          rlBottomBar, rlBucketOverview, rlRootView, rvBucket, rvMedia, tvFolderName, tvPreview,
          tvPreviewVr);
    }
    // Reached only when a lookup returned null; the exception message carries the resource name
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
