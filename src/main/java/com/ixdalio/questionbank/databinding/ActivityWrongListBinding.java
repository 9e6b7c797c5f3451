/*
 * Binds the activity_wrong_list layout, which has the largest set of required views here: thirty
 * children plus the root. bind looks each one up under the root in alphabetical order of its id,
 * stops at the first one missing, and otherwise passes all of them in that same order to the
 * private constructor. The toolbar is resolved through a nested BaseToolbarBinding, so its title
 * view is required as well. Many views share the names single, multiply and judge across count,
 * text, layout, explain and question fields. That puts many same-typed TextView arguments side by
 * side in the constructor.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ActivityWrongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImageView;

  /**
   * Found by id under the root, so it is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final TextView allWrongCount;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView judgeCount;

  @NonNull
  public final TextView judgeTv;

  @NonNull
  public final LinearLayout judgementLayout;

  /**
   * line1 to line3 are typed as plain View, so any widget with those ids satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView multiplyCount;

  @NonNull
  public final LinearLayout multiplyLayout;

  @NonNull
  public final TextView multiplyTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as CheckedTextView, so checked state can be read and set on it directly; the same
   * applies to totalBtn.
   */
  @NonNull
  public final CheckedTextView newBtn;

  @NonNull
  public final TextView newWrongCount;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final TextView singleCount;

  @NonNull
  public final LinearLayout singleLayout;

  @NonNull
  public final TextView singleTv;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView toExplainJudge;

  @NonNull
  public final TextView toExplainMultiply;

  @NonNull
  public final TextView toExplainSingle;

  @NonNull
  public final TextView toQuestionJudge;

  @NonNull
  public final TextView toQuestionMultiply;

  @NonNull
  public final TextView toQuestionSingle;

  /**
   * A nested binding whose root is the view found under R.id.toolbar; its own fields expose the
   * toolbar and its title.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final CheckedTextView totalBtn;

  /**
   * Arguments are positional, and more than twenty of them are TextViews. Swapping two of them in
   * the call from bind would still compile but would bind the wrong views to the fields. The
   * parameter order matches the lookup order in bind, which keeps the two easy to compare.
   */
  private ActivityWrongListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adImageView, @NonNull ConstraintLayout adLayout,
      @NonNull TextView allWrongCount, @NonNull TextView count, @NonNull TextView judgeCount,
      @NonNull TextView judgeTv, @NonNull LinearLayout judgementLayout, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView multiplyCount,
      @NonNull LinearLayout multiplyLayout, @NonNull TextView multiplyTv,
      @NonNull NestedScrollView nestedScrollView, @NonNull CheckedTextView newBtn,
      @NonNull TextView newWrongCount, @NonNull TextView noDataTips, @NonNull TextView singleCount,
      @NonNull LinearLayout singleLayout, @NonNull TextView singleTv,
      @NonNull LinearLayout tabLayout, @NonNull TextView toExplainJudge,
      @NonNull TextView toExplainMultiply, @NonNull TextView toExplainSingle,
      @NonNull TextView toQuestionJudge, @NonNull TextView toQuestionMultiply,
      @NonNull TextView toQuestionSingle, @NonNull BaseToolbarBinding toolbar,
      @NonNull LinearLayout topLinearLayout, @NonNull CheckedTextView totalBtn) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.adLayout = adLayout;
    this.allWrongCount = allWrongCount;
    this.count = count;
    this.judgeCount = judgeCount;
    this.judgeTv = judgeTv;
    this.judgementLayout = judgementLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.multiplyCount = multiplyCount;
    this.multiplyLayout = multiplyLayout;
    this.multiplyTv = multiplyTv;
    this.nestedScrollView = nestedScrollView;
    this.newBtn = newBtn;
    this.newWrongCount = newWrongCount;
    this.noDataTips = noDataTips;
    this.singleCount = singleCount;
    this.singleLayout = singleLayout;
    this.singleTv = singleTv;
    this.tabLayout = tabLayout;
    this.toExplainJudge = toExplainJudge;
    this.toExplainMultiply = toExplainMultiply;
    this.toExplainSingle = toExplainSingle;
    this.toQuestionJudge = toQuestionJudge;
    this.toQuestionMultiply = toQuestionMultiply;
    this.toQuestionSingle = toQuestionSingle;
    this.toolbar = toolbar;
    this.topLinearLayout = topLinearLayout;
    this.totalBtn = totalBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape the root's layout params. Adding it to parent happens on the
    // next line, and only when asked; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_wrong_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With thirty checks, the order matters for diagnosis: only the first missing id,
    // alphabetically by id, is reported. Any later ones stay hidden until that one is restored.
    missingId: {
      id = R.id.ad_image_view;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      // The declared type of the local decides the cast done by findChildViewById. A view with
      // this id that is not a ConstraintLayout fails with ClassCastException rather than reaching
      // the missing-view path.
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.all_wrong_count;
      TextView allWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (allWrongCount == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.judge_count;
      TextView judgeCount = ViewBindings.findChildViewById(rootView, id);
      if (judgeCount == null) {
        break missingId;
      }

      id = R.id.judge_tv;
      TextView judgeTv = ViewBindings.findChildViewById(rootView, id);
      if (judgeTv == null) {
        break missingId;
      }

      id = R.id.judgement_layout;
      LinearLayout judgementLayout = ViewBindings.findChildViewById(rootView, id);
      if (judgementLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.multiply_count;
      TextView multiplyCount = ViewBindings.findChildViewById(rootView, id);
      if (multiplyCount == null) {
        break missingId;
      }

      id = R.id.multiply_layout;
      LinearLayout multiplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiplyLayout == null) {
        break missingId;
      }

      id = R.id.multiply_tv;
      TextView multiplyTv = ViewBindings.findChildViewById(rootView, id);
      if (multiplyTv == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child. Views nested inside it are still
      // found, because the search covers the whole tree under the root.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.new_btn;
      CheckedTextView newBtn = ViewBindings.findChildViewById(rootView, id);
      if (newBtn == null) {
        break missingId;
      }

      id = R.id.new_wrong_count;
      TextView newWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (newWrongCount == null) {
        break missingId;
      }

      // Uses the same no_data_tips id as the other screens' bindings; ids are only unique within
      // the tree being searched.
      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      id = R.id.single_count;
      TextView singleCount = ViewBindings.findChildViewById(rootView, id);
      if (singleCount == null) {
        break missingId;
      }

      id = R.id.single_layout;
      LinearLayout singleLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleLayout == null) {
        break missingId;
      }

      id = R.id.single_tv;
      TextView singleTv = ViewBindings.findChildViewById(rootView, id);
      if (singleTv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.to_explain_judge;
      TextView toExplainJudge = ViewBindings.findChildViewById(rootView, id);
      if (toExplainJudge == null) {
        break missingId;
      }

      id = R.id.to_explain_multiply;
      TextView toExplainMultiply = ViewBindings.findChildViewById(rootView, id);
      if (toExplainMultiply == null) {
        break missingId;
      }

      id = R.id.to_explain_single;
      TextView toExplainSingle = ViewBindings.findChildViewById(rootView, id);
      if (toExplainSingle == null) {
        break missingId;
      }

      id = R.id.to_question_judge;
      TextView toQuestionJudge = ViewBindings.findChildViewById(rootView, id);
      if (toQuestionJudge == null) {
        break missingId;
      }

      id = R.id.to_question_multiply;
      TextView toQuestionMultiply = ViewBindings.findChildViewById(rootView, id);
      if (toQuestionMultiply == null) {
        break missingId;
      }

      id = R.id.to_question_single;
      TextView toQuestionSingle = ViewBindings.findChildViewById(rootView, id);
      if (toQuestionSingle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind throws its own exception if the toolbar's title is missing. That skips the
      // message below and leaves top_linear_layout and total_btn unchecked.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.top_linear_layout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.total_btn;
      CheckedTextView totalBtn = ViewBindings.findChildViewById(rootView, id);
      if (totalBtn == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not a ConstraintLayout passes every
      // lookup and then fails with ClassCastException.
      return new ActivityWrongListBinding((ConstraintLayout) rootView, adImageView, adLayout,
          allWrongCount, count, judgeCount, judgeTv, judgementLayout, line1, line2, line3,
          multiplyCount, multiplyLayout, multiplyTv, nestedScrollView, newBtn, newWrongCount,
          noDataTips, singleCount, singleLayout, singleTv, tabLayout, toExplainJudge,
          toExplainMultiply, toExplainSingle, toQuestionJudge, toQuestionMultiply, toQuestionSingle,
          binding_toolbar, topLinearLayout, totalBtn);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
