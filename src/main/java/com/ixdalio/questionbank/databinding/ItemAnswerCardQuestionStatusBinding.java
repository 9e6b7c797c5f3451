/*
 * Binds item_answer_card_question_status: a ConstraintLayout root holding one ImageView and one
 * TextView, both required. inflate builds the tree and delegates to bind. bind checks the image
 * first and then the status text by id, and stops at the first one that is absent.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ItemAnswerCardQuestionStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemQuestionImage;

  @NonNull
  public final TextView itemQuestionStatus;

  private ItemAnswerCardQuestionStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemQuestionImage, @NonNull TextView itemQuestionStatus) {
    this.rootView = rootView;
    this.itemQuestionImage = itemQuestionImage;
    this.itemQuestionStatus = itemQuestionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardQuestionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardQuestionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_answer_card_question_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardQuestionStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.item_question_image;
      ImageView itemQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionImage == null) {
        break missingId;
      }

      // This step is reached only if the image was found, so if both views are missing, the image
      // id is the one reported.
      id = R.id.item_question_status;
      TextView itemQuestionStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionStatus == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemAnswerCardQuestionStatusBinding((ConstraintLayout) rootView, itemQuestionImage,
          itemQuestionStatus);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
