/*
 * Binds the shared base layout: a FrameLayout root with an app bar, toolbar, content area, loading
 * block, guide overlay, and an ad strip with its close button. One child, baseCommonTitle, is an
 * included layout and is exposed as its own CommonTitleLayoutBinding rather than as a plain view,
 * so bind nests that binding's bind call inside its own lookup sequence. The inflate overloads end
 * in bind, which returns a fully populated binding or throws naming the first id it could not
 * find. The fields never change afterwards.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adRl;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as a nested binding, so callers reach the title's children through it instead of looking
   * them up on the included view.
   */
  @NonNull
  public final CommonTitleLayoutBinding baseCommonTitle;

  @NonNull
  public final LinearLayout baseContent;

  @NonNull
  public final ImageButton closeAds;

  @NonNull
  public final RecyclerView homeAds;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView mainGuideIv;

  @NonNull
  public final RelativeLayout mainGuideLl;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBaseBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout adRl,
      @NonNull AppBarLayout appBar, @NonNull CommonTitleLayoutBinding baseCommonTitle,
      @NonNull LinearLayout baseContent, @NonNull ImageButton closeAds,
      @NonNull RecyclerView homeAds, @NonNull LinearLayout loading, @NonNull ImageView mainGuideIv,
      @NonNull RelativeLayout mainGuideLl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adRl = adRl;
    this.appBar = appBar;
    this.baseCommonTitle = baseCommonTitle;
    this.baseContent = baseContent;
    this.closeAds = closeAds;
    this.homeAds = homeAds;
    this.loading = loading;
    this.mainGuideIv = mainGuideIv;
    this.mainGuideLl = mainGuideLl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done afterwards, so the root handed to bind
    // is the inflated FrameLayout and never the parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The labelled block ends either in the return below or in a break that leaves id pointing at
    // the failed lookup.
    missingId: {
      id = R.id.ad_rl;
      RelativeLayout adRl = ViewBindings.findChildViewById(rootView, id);
      if (adRl == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.baseCommonTitle;
      // Found as a plain View because only its id in this layout is known here; its inner children
      // are resolved by the nested bind on the next step.
      View baseCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseCommonTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested bind is reached even if a later child of
      // this layout turns out to be missing.
      CommonTitleLayoutBinding binding_baseCommonTitle = CommonTitleLayoutBinding.bind(baseCommonTitle);

      id = R.id.base_content;
      LinearLayout baseContent = ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.close_ads;
      ImageButton closeAds = ViewBindings.findChildViewById(rootView, id);
      if (closeAds == null) {
        break missingId;
      }

      id = R.id.home_ads;
      RecyclerView homeAds = ViewBindings.findChildViewById(rootView, id);
      if (homeAds == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main_guide_iv;
      ImageView mainGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (mainGuideIv == null) {
        break missingId;
      }

      id = R.id.main_guide_ll;
      RelativeLayout mainGuideLl = ViewBindings.findChildViewById(rootView, id);
      if (mainGuideLl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child has been found.
      return new ActivityBaseBinding((FrameLayout) rootView, adRl, appBar,
          binding_baseCommonTitle, baseContent, closeAds, homeAds, loading, mainGuideIv,
          mainGuideLl, toolbar);
    }
    // Reached only by a break; id then holds the first child for which findChildViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
