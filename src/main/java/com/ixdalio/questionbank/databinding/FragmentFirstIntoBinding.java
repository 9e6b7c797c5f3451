/*
 * Gives typed access to the fragment_first_into layout: a FrameLayout root with a swipe-to-refresh
 * container, a relative layout, a category RecyclerView and a tip text view among its descendants.
 * inflate creates the views, and bind collects the four children by ID in the order list, tip
 * text, refresh container, relative layout. A single missing child aborts binding with an
 * exception naming that ID, so a returned instance has every field set.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class FragmentFirstIntoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView firstIntoCategoryListView;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentFirstIntoBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView firstIntoCategoryListView, @NonNull TextView noDataTips,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.firstIntoCategoryListView = firstIntoCategoryListView;
    this.noDataTips = noDataTips;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstIntoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first_into, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, keeping the layout parameters the
      // inflater derived from that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstIntoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this labelled block with id still set to the view being
    // searched for, which the code after the block turns into a name.
    missingId: {
      id = R.id.first_into_category_list_view;
      RecyclerView firstIntoCategoryListView = ViewBindings.findChildViewById(rootView, id);
      if (firstIntoCategoryListView == null) {
        break missingId;
      }

      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; if the layout's top element has another type, this throws
      // ClassCastException even though all children were found.
      return new FragmentFirstIntoBinding((FrameLayout) rootView, firstIntoCategoryListView,
          noDataTips, refreshLayout, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
