/*
 * Wraps the fragment_answer_card_dialog layout, whose CoordinatorLayout root holds an app bar, a
 * toolbar, a list and a submit text view. inflate produces the tree, and bind fills the fields by
 * checking IDs in the order appbar, list, submit text, toolbar, stopping at the first absent one.
 * Every field is final and non-null once an instance exists, so callers need no null checks.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAnswerCardDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout answerCardAppbar;

  /**
   * Same object as rootView: bind assigns the root to both, so either name reaches the
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout answerCardLayout;

  @NonNull
  public final RecyclerView answerCardList;

  @NonNull
  public final TextView answerCardSubmitPaper;

  @NonNull
  public final Toolbar answerCardToolbar;

  private FragmentAnswerCardDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout answerCardAppbar, @NonNull CoordinatorLayout answerCardLayout,
      @NonNull RecyclerView answerCardList, @NonNull TextView answerCardSubmitPaper,
      @NonNull Toolbar answerCardToolbar) {
    this.rootView = rootView;
    this.answerCardAppbar = answerCardAppbar;
    this.answerCardLayout = answerCardLayout;
    this.answerCardList = answerCardList;
    this.answerCardSubmitPaper = answerCardSubmitPaper;
    this.answerCardToolbar = answerCardToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root; a given parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_answer_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerCardDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.answer_card_appbar;
      // The generic lookup casts to the declared type, so a view with this ID but another class
      // throws ClassCastException here rather than breaking out.
      AppBarLayout answerCardAppbar = ViewBindings.findChildViewById(rootView, id);
      if (answerCardAppbar == null) {
        break missingId;
      }

      // The root's own ID is not looked up; the root is reused through a cast, so its ID can never
      // be the one named by the missing-view exception.
      CoordinatorLayout answerCardLayout = (CoordinatorLayout) rootView;

      id = R.id.answer_card_list;
      RecyclerView answerCardList = ViewBindings.findChildViewById(rootView, id);
      if (answerCardList == null) {
        break missingId;
      }

      id = R.id.answer_card_submit_paper;
      TextView answerCardSubmitPaper = ViewBindings.findChildViewById(rootView, id);
      if (answerCardSubmitPaper == null) {
        break missingId;
      }

      id = R.id.answer_card_toolbar;
      Toolbar answerCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (answerCardToolbar == null) {
        break missingId;
      }

      return new FragmentAnswerCardDialogBinding((CoordinatorLayout) rootView, answerCardAppbar,
          answerCardLayout, answerCardList, answerCardSubmitPaper, answerCardToolbar);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
