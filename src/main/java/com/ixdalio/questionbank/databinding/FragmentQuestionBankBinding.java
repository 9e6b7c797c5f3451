/*
 * Binds the fragment_question_bank layout, a ConstraintLayout root with an app bar, toolbar,
 * banner pager, two lists, text labels and several containers beneath it. inflate builds the tree,
 * and bind looks up nineteen descendants by ID in the order the fields are declared before
 * creating the instance; the first absent ID ends binding with an exception naming it. Two fields
 * use the project's own CardViewPager and MyRecyclerView classes, so a view of another class at
 * those IDs fails with ClassCastException. Each field is set once in the constructor and never
 * reassigned.
 */
package com.ixdalio.questionbank.databinding;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.ixdalio.questionbank.view.CardViewPager;
import com.ixdalio.questionbank.view.MyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentQuestionBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as the project's CardViewPager, so bind fails with ClassCastException if the banner_view
   * element is a different class.
   */
  @NonNull
  public final CardViewPager bannerView;

  @NonNull
  public final RecyclerView expandRecylerListView;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final MyRecyclerView myRecyclerView;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A CoordinatorLayout found below the top element by the ID root; it is a different view from
   * rootView, which is what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final FrameLayout subjectLl;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout topConstrainLayout;

  @NonNull
  public final FrameLayout userSelectFl;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  private FragmentQuestionBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CardViewPager bannerView,
      @NonNull RecyclerView expandRecylerListView, @NonNull LinearLayout linLayout,
      @NonNull MyRecyclerView myRecyclerView, @NonNull TextView noDataTips,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CoordinatorLayout root,
      @NonNull FrameLayout subjectLl, @NonNull TextView textAll, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ConstraintLayout topConstrainLayout, @NonNull FrameLayout userSelectFl,
      @NonNull View viewLine) {
    // Stores references only; no view is changed, so binding has no visible effect on the layout.
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerView = bannerView;
    this.expandRecylerListView = expandRecylerListView;
    this.linLayout = linLayout;
    this.myRecyclerView = myRecyclerView;
    this.noDataTips = noDataTips;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.subjectLl = subjectLl;
    this.textAll = textAll;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topConstrainLayout = topConstrainLayout;
    this.userSelectFl = userSelectFl;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new ConstraintLayout rather than the parent,
    // while a given parent still supplies layout parameters; attaching, if asked, follows.
    View root = inflater.inflate(R.layout.fragment_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With nineteen lookups the block can break at any of them; for example, if only
    // my_recycler_view is missing, the first four succeed, id is set to my_recycler_view, and the
    // block exits before no_data_tips is searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner_view;
      CardViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.expand_recyler_list_view;
      RecyclerView expandRecylerListView = ViewBindings.findChildViewById(rootView, id);
      if (expandRecylerListView == null) {
        break missingId;
      }

      id = R.id.lin_layout;
      LinearLayout linLayout = ViewBindings.findChildViewById(rootView, id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      // Typed as the project's MyRecyclerView; an element of another class at this ID throws
      // ClassCastException here.
      MyRecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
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

      id = R.id.root;
      CoordinatorLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.subject_ll;
      FrameLayout subjectLl = ViewBindings.findChildViewById(rootView, id);
      if (subjectLl == null) {
        break missingId;
      }

      id = R.id.text_all;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.text_View1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_View2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_View3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_View4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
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

      id = R.id.top_constrain_layout;
      ConstraintLayout topConstrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (topConstrainLayout == null) {
        break missingId;
      }

      id = R.id.user_select_fl;
      FrameLayout userSelectFl = ViewBindings.findChildViewById(rootView, id);
      if (userSelectFl == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The top element is cast only here, after all lookups; a top element that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FragmentQuestionBankBinding((ConstraintLayout) rootView, appbar, bannerView,
          expandRecylerListView, linLayout, myRecyclerView, noDataTips, refreshLayout, root,
          subjectLl, textAll, textView1, textView2, textView3, textView4, toolbar, toolbarTitle,
          topConstrainLayout, userSelectFl, viewLine);
    }
    // Reached only via a break, so the message names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
