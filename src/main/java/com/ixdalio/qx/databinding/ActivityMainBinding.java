/*
 * Holds typed references to the activity_main layout: a RelativeLayout root containing a
 * RelativeLayout, an ImageButton, a NoScrollViewPager, a RecyclerView and a BottomNavigationView.
 * Creation goes through inflate, which builds the tree and delegates to bind, or straight through
 * bind on an existing tree. bind looks up the five views in declaration order and throws on the
 * first one absent, so a returned instance holds no null reference.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.ixdalio.rx.view.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id among the root's descendants like the other views, so it is a RelativeLayout
   * separate from the root itself.
   */
  @NonNull
  public final RelativeLayout adRl;

  @NonNull
  public final ImageButton closeAds;

  @NonNull
  public final NoScrollViewPager fragmentContentVp;

  @NonNull
  public final RecyclerView homeAds;

  @NonNull
  public final BottomNavigationView homeBottomNavigation;

  /**
   * Private; bind is the only caller and passes every view only after its lookup succeeded.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adRl,
      @NonNull ImageButton closeAds, @NonNull NoScrollViewPager fragmentContentVp,
      @NonNull RecyclerView homeAds, @NonNull BottomNavigationView homeBottomNavigation) {
    this.rootView = rootView;
    this.adRl = adRl;
    this.closeAds = closeAds;
    this.fragmentContentVp = fragmentContentVp;
    this.homeAds = homeAds;
    this.homeBottomNavigation = homeBottomNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails with NullPointerException at addView, after
   * inflation has already happened.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if home_ads is missing, the first three lookups succeed, the fourth returns null, and
   * the break leaves id at R.id.home_ads, so the exception message ends with that id's resource
   * name.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_rl;
      RelativeLayout adRl = ViewBindings.findChildViewById(rootView, id);
      if (adRl == null) {
        break missingId;
      }

      id = R.id.close_ads;
      ImageButton closeAds = ViewBindings.findChildViewById(rootView, id);
      if (closeAds == null) {
        break missingId;
      }

      id = R.id.fragment_content_vp;
      NoScrollViewPager fragmentContentVp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentVp == null) {
        break missingId;
      }

      id = R.id.home_ads;
      RecyclerView homeAds = ViewBindings.findChildViewById(rootView, id);
      if (homeAds == null) {
        break missingId;
      }

      id = R.id.homeBottomNavigation;
      BottomNavigationView homeBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomNavigation == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout; otherwise it throws
      // ClassCastException even though all five views were found.
      return new ActivityMainBinding((RelativeLayout) rootView, adRl, closeAds, fragmentContentVp,
          homeAds, homeBottomNavigation);
    }
    // getResourceName gives the readable name of the missing id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
