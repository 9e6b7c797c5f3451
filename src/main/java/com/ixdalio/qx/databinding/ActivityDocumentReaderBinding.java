/*
 * Collects typed references to the nine required views of the activity_document_reader layout.
 * inflate creates the tree from the layout resource and calls bind on its root. bind finds each
 * child by ID in a set order and either builds the binding from all of them or throws naming the
 * first ID that was absent. The fields are final, so a binding stays tied to the tree it was built
 * from.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding for the layout 'activity_document_reader.xml'.
 */
public final class ActivityDocumentReaderBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout; bind casts to it and a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Has the same type as the root but is a separate view, located by its own ID.
   */
  @NonNull
  public final ConstraintLayout coinLayout;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView toDownload;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Callable only from bind, and only after all nine lookups succeeded.
   */
  private ActivityDocumentReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout coinLayout,
      @NonNull TextView coinTv, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout llBottom, @NonNull LinearLayout loading, @NonNull TextView toDownload,
      @NonNull Toolbar toolBar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coinLayout = coinLayout;
    this.coinTv = coinTv;
    this.fab = fab;
    this.llBottom = llBottom;
    this.loading = loading;
    this.toDownload = toDownload;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Covariant override returning the concrete ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: no attachment and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params; attaching is done
    // manually below. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_document_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentReaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so the break leaves id at the first absent view.
    // For example, if app_bar, coin_layout and coin_tv are present but fab is not, the exception
    // names fab even if views later in the order are also missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coin_layout;
      ConstraintLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.coin_tv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      FrameLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.to_download;
      TextView toDownload = ViewBindings.findChildViewById(rootView, id);
      if (toDownload == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ActivityDocumentReaderBinding((ConstraintLayout) rootView, appBar,
          coinLayout, coinTv, fab, llBottom, loading, toDownload, toolBar, toolbarTitle);
    }
    // getResourceName gives the full resource name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
