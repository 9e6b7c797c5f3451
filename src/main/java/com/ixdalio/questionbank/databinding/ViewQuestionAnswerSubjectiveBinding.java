/*
 * Gives typed access to six children of a card-rooted layout: a label, a score text, a score input
 * field, a Layer, a score save text and the user's answer. inflate builds the tree from the layout
 * resource and hands it to bind, which looks up every child by id in a fixed order. bind either
 * returns a holder with all six set or throws for the first id it cannot find, so callers never
 * see a partly filled holder.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Backing store for view_question_answer_subjective.xml
 */
@SuppressWarnings("all")
public final class ViewQuestionAnswerSubjectiveBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as MaterialCardView so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView viewLabel;

  @NonNull
  public final TextView viewScore;

  /**
   * An EditText rather than a TextView, so callers can read what the user typed into it.
   */
  @NonNull
  public final EditText viewScoreInput;

  /**
   * Looked up like the other children, so the layout must give the Layer this id even though it
   * holds no text.
   */
  @NonNull
  public final Layer viewScoreLayer;

  @NonNull
  public final TextView viewScoreSave;

  @NonNull
  public final TextView viewUserAnswer;

  private ViewQuestionAnswerSubjectiveBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView viewLabel, @NonNull TextView viewScore, @NonNull EditText viewScoreInput,
      @NonNull Layer viewScoreLayer, @NonNull TextView viewScoreSave,
      @NonNull TextView viewUserAnswer) {
    this.rootView = rootView;
    this.viewLabel = viewLabel;
    this.viewScore = viewScore;
    this.viewScoreInput = viewScoreInput;
    this.viewScoreLayer = viewScoreLayer;
    this.viewScoreSave = viewScoreSave;
    this.viewUserAnswer = viewUserAnswer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionAnswerSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionAnswerSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by hand
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_question_answer_subjective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionAnswerSubjectiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the six lookups decides which id is reported when several are missing: with
    // both view_score and view_score_save absent, view_score is named.
    missingId: {
      id = R.id.view_label;
      TextView viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      id = R.id.view_score;
      TextView viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      id = R.id.view_score_input;
      EditText viewScoreInput = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreInput == null) {
        break missingId;
      }

      id = R.id.view_score_layer;
      // The lookup result is assigned straight to the declared type, so the id must point to a
      // Layer; a view of another type here fails at this assignment rather than returning null.
      Layer viewScoreLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreLayer == null) {
        break missingId;
      }

      id = R.id.view_score_save;
      TextView viewScoreSave = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreSave == null) {
        break missingId;
      }

      id = R.id.view_user_answer;
      TextView viewUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAnswer == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast fails if the root is not a
      // MaterialCardView.
      return new ViewQuestionAnswerSubjectiveBinding((MaterialCardView) rootView, viewLabel,
          viewScore, viewScoreInput, viewScoreLayer, viewScoreSave, viewUserAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, not the raw int, which
    // makes a missing view easy to spot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
