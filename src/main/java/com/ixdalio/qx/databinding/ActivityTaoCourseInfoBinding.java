/*
 * Gives typed access to the views of the activity_tao_course_info layout: a video player, cover,
 * tabs, pager, buy button and toolbar, among others. Instances come only from bind, which both
 * inflate overloads reach after inflating the layout. bind looks up every required child in a
 * fixed order and calls the private constructor only after all are found, so a returned binding
 * never holds a null view. If any lookup fails, bind throws at the first missing id and no binding
 * is produced.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixdalio.mediakit.ui.widget.CourseVideoView;
import com.ixdalio.qx.R;
import com.ixdalio.rx.view.CircleCountDownBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTaoCourseInfoBinding implements ViewBinding {
  /**
   * Root view as passed to bind and cast there; kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final CircleCountDownBar nextPb;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView playIv;

  /**
   * Holds a nested binding rather than a view: bind finds the progressbar_login view and passes it
   * to LoadingBinding.bind, so that view's own children are reached through this object.
   */
  @NonNull
  public final LoadingBinding progressbarLogin;

  @NonNull
  public final ImageButton replayBtn;

  /**
   * Same object as rootView; bind fills it by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatButton taoCourseBuyButton;

  @NonNull
  public final View taoCourseDividedLine;

  @NonNull
  public final View taoCourseDividedLinePadding;

  @NonNull
  public final AppCompatTextView taoCourseStudyHours;

  @NonNull
  public final AppCompatTextView taoCourseTitle;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout videoInfoLayout;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final CourseVideoView videoView;

  /**
   * Private so that bind is the only caller; it receives views already checked non-null and stores
   * each argument as given.
   */
  private ActivityTaoCourseInfoBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView cover, @NonNull ConstraintLayout coverLayout,
      @NonNull CircleCountDownBar nextPb, @NonNull ViewPager pager, @NonNull ImageView playIv,
      @NonNull LoadingBinding progressbarLogin, @NonNull ImageButton replayBtn,
      @NonNull RelativeLayout root, @NonNull TabLayout tabLayout,
      @NonNull AppCompatButton taoCourseBuyButton, @NonNull View taoCourseDividedLine,
      @NonNull View taoCourseDividedLinePadding, @NonNull AppCompatTextView taoCourseStudyHours,
      @NonNull AppCompatTextView taoCourseTitle, @NonNull ConstraintLayout tipLayout,
      @NonNull TextView tipText, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout videoInfoLayout, @NonNull ConstraintLayout videoLayout,
      @NonNull CourseVideoView videoView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.nextPb = nextPb;
    this.pager = pager;
    this.playIv = playIv;
    this.progressbarLogin = progressbarLogin;
    this.replayBtn = replayBtn;
    this.root = root;
    this.tabLayout = tabLayout;
    this.taoCourseBuyButton = taoCourseBuyButton;
    this.taoCourseDividedLine = taoCourseDividedLine;
    this.taoCourseDividedLinePadding = taoCourseDividedLinePadding;
    this.taoCourseStudyHours = taoCourseStudyHours;
    this.taoCourseTitle = taoCourseTitle;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.videoInfoLayout = videoInfoLayout;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, which for the inflate path is the freshly inflated layout
    // root.
    return rootView;
  }

  @NonNull
  public static ActivityTaoCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent; use the three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaoCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with attach false, so the parent only supplies layout params and
    // inflate returns the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_tao_course_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent fails here with
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaoCourseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was missing; later lookups are skipped, so only the first missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // result is assigned to the expected type unchecked, so a view of another type under this id
      // fails with ClassCastException instead of the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.next_pb;
      CircleCountDownBar nextPb = ViewBindings.findChildViewById(rootView, id);
      if (nextPb == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.progressbar_login;
      // Found as a plain View because it is handed to LoadingBinding.bind below instead of being
      // stored directly.
      View progressbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLogin == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups, so any exception from
      // LoadingBinding.bind leaves this method ahead of the checks that follow.
      LoadingBinding binding_progressbarLogin = LoadingBinding.bind(progressbarLogin);

      id = R.id.replay_btn;
      ImageButton replayBtn = ViewBindings.findChildViewById(rootView, id);
      if (replayBtn == null) {
        break missingId;
      }

      // The cast sits between lookups, so a rootView that is not a RelativeLayout throws
      // ClassCastException here, after ten lookups have passed and before tab_layout is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.taoCourseBuyButton;
      AppCompatButton taoCourseBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (taoCourseBuyButton == null) {
        break missingId;
      }

      id = R.id.taoCourseDividedLine;
      View taoCourseDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (taoCourseDividedLine == null) {
        break missingId;
      }

      id = R.id.taoCourseDividedLinePadding;
      View taoCourseDividedLinePadding = ViewBindings.findChildViewById(rootView, id);
      if (taoCourseDividedLinePadding == null) {
        break missingId;
      }

      id = R.id.taoCourseStudyHours;
      AppCompatTextView taoCourseStudyHours = ViewBindings.findChildViewById(rootView, id);
      if (taoCourseStudyHours == null) {
        break missingId;
      }

      id = R.id.taoCourseTitle;
      AppCompatTextView taoCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (taoCourseTitle == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.videoInfoLayout;
      RelativeLayout videoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      CourseVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; rootView is cast again for the
      // rootView field, so rootView and root hold the same object.
      return new ActivityTaoCourseInfoBinding((RelativeLayout) rootView, appBar, container,
          coordinatorLayout, cover, coverLayout, nextPb, pager, playIv, binding_progressbarLogin,
          replayBtn, root, tabLayout, taoCourseBuyButton, taoCourseDividedLine,
          taoCourseDividedLinePadding, taoCourseStudyHours, taoCourseTitle, tipLayout, tipText,
          toolbar, toolbarTitle, videoInfoLayout, videoLayout, videoView);
    }
    // getResourceName turns the saved id into its package:type/entry name; for example, if app_bar
    // is found but container is not, id still holds R.id.container and the message ends with
    // id/container.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view therefore fails when bound, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
