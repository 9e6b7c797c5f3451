/*
 * Attaches a BaseActivity's view fields and listeners to its layout and later detaches them. The
 * constructor looks up each view by id in the source tree and stores it in the activity. Clicks on
 * the favor and share buttons go to onBaseClick, and touches on the loading view go to onTouch.
 * The listened-to views are kept in this binding's own fields so that unbind can remove their
 * listeners after clearing the activity's references.
 */
package com.ixdalio.rx.base;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdalio.app.zyjnts.shan.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View favorIbView;

  private View shareIbView;

  private View loadingView;

  /**
   * Uses the window's decor view as the source, so every id is searched across the whole activity
   * window, not just one content subtree.
   */
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is absent from the layout, so an activity whose
    // layout omits a button just gets a null field.
    target.closeIb = Utils.findOptionalViewAsType(source, R.id.close_ib, "field 'closeIb'", ImageButton.class);
    target.deleteIb = Utils.findOptionalViewAsType(source, com.ixdalio.qx.R.id.delete_ib, "field 'deleteIb'", ImageButton.class);
    // Favor and share use a plain findViewById rather than a required lookup, so a missing button
    // leaves the field null and skips attaching the listener.
    view = source.findViewById(com.ixdalio.qx.R.id.favor_ib);
    target.favorIb = Utils.castView(view, com.ixdalio.qx.R.id.favor_ib, "field 'favorIb'", ImageButton.class);
    if (view != null) {
      favorIbView = view;
      // The debouncing listener drops rapid repeat clicks before forwarding to onBaseClick, so one
      // tap cannot fire the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBaseClick(v);
        }
      });
    }
    view = source.findViewById(com.ixdalio.qx.R.id.share_ib);
    target.shareIb = Utils.castView(view, com.ixdalio.qx.R.id.share_ib, "field 'shareIb'", ImageButton.class);
    if (view != null) {
      shareIbView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBaseClick(v);
        }
      });
    }
    target.searchBtn = Utils.findOptionalViewAsType(source, com.ixdalio.qx.R.id.search_btn, "field 'searchBtn'", ImageButton.class);
    target.newsSearchLayout = Utils.findOptionalViewAsType(source, com.ixdalio.qx.R.id.news_search_layout, "field 'newsSearchLayout'", RelativeLayout.class);
    target.newsSearchEt = Utils.findOptionalViewAsType(source, com.ixdalio.qx.R.id.news_search_et, "field 'newsSearchEt'", EditText.class);
    target.newsSearchCancelTv = Utils.findOptionalViewAsType(source, com.ixdalio.qx.R.id.news_search_cancel_tv, "field 'newsSearchCancelTv'", TextView.class);
    target.nextButton = Utils.findOptionalViewAsType(source, R.id.next_button, "field 'nextButton'", TextView.class);
    // Unlike the other views, the loading view is required, and the lookup throws if the layout
    // lacks it, so every activity bound this way must include it.
    view = Utils.findRequiredView(source, R.id.loading, "method 'onTouch'");
    target.loading = Utils.castView(view, R.id.loading, "field 'loading'", LinearLayout.class);
    loadingView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The return value of onTouch decides whether the touch is consumed by the loading view or
        // passed on.
        return target.onTouch();
      }
    });
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIb = null;
    target.deleteIb = null;
    target.favorIb = null;
    target.shareIb = null;
    target.searchBtn = null;
    target.newsSearchLayout = null;
    target.newsSearchEt = null;
    target.newsSearchCancelTv = null;
    target.nextButton = null;
    target.loading = null;

    // Only the optional buttons need a null check. loadingView is always set by the constructor,
    // which would have thrown otherwise.
    if (favorIbView != null) {
      favorIbView.setOnClickListener(null);
      favorIbView = null;
    }
    if (shareIbView != null) {
      shareIbView.setOnClickListener(null);
      shareIbView = null;
    }
    loadingView.setOnTouchListener(null);
    loadingView = null;
  }
}
