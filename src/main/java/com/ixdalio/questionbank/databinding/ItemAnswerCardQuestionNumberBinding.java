/*
 * Binds item_answer_card_question_number, a ConstraintLayout root with one required TextView,
 * itemQuestionNumber. Both inflate overloads end in bind, which either finds that view by id or
 * throws naming it.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ItemAnswerCardQuestionNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemQuestionNumber;

  private ItemAnswerCardQuestionNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemQuestionNumber) {
    this.rootView = rootView;
    this.itemQuestionNumber = itemQuestionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardQuestionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardQuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.item_answer_card_question_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardQuestionNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the lookup returns null, the break skips the constructor and reaches the throw with id
    // still holding R.id.item_question_number.
    missingId: {
      id = R.id.item_question_number;
      TextView itemQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionNumber == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemAnswerCardQuestionNumberBinding((ConstraintLayout) rootView,
          itemQuestionNumber);
    }
    // The message is the fixed prefix followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
