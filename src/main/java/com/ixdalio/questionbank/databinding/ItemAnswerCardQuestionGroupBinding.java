/*
 * Holds the four required child views of item_answer_card_question_group under a MaterialCardView
 * root: two TextViews and two RecyclerViews. inflate creates the view tree and hands it to bind.
 * bind resolves the children by id in declaration order and throws on the first one absent, so a
 * returned binding never has a null field.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAnswerCardQuestionGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView itemQuestionCount;

  @NonNull
  public final RecyclerView itemQuestionNumberList;

  @NonNull
  public final RecyclerView itemQuestionStatusList;

  @NonNull
  public final TextView itemQuestionType;

  private ItemAnswerCardQuestionGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView itemQuestionCount, @NonNull RecyclerView itemQuestionNumberList,
      @NonNull RecyclerView itemQuestionStatusList, @NonNull TextView itemQuestionType) {
    this.rootView = rootView;
    this.itemQuestionCount = itemQuestionCount;
    this.itemQuestionNumberList = itemQuestionNumberList;
    this.itemQuestionStatusList = itemQuestionStatusList;
    this.itemQuestionType = itemQuestionType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardQuestionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardQuestionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attachment happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_card_question_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardQuestionGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared exit: any null lookup breaks to the throw below, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.item_question_count;
      TextView itemQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionCount == null) {
        break missingId;
      }

      id = R.id.item_question_number_list;
      RecyclerView itemQuestionNumberList = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionNumberList == null) {
        break missingId;
      }

      // item_question_number_list and item_question_status_list are both RecyclerViews, so only
      // the id tells them apart. Swapping the ids here would bind each field to the other list
      // without any error.
      id = R.id.item_question_status_list;
      RecyclerView itemQuestionStatusList = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionStatusList == null) {
        break missingId;
      }

      id = R.id.item_question_type;
      TextView itemQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other type throws
      // ClassCastException.
      return new ItemAnswerCardQuestionGroupBinding((MaterialCardView) rootView, itemQuestionCount,
          itemQuestionNumberList, itemQuestionStatusList, itemQuestionType);
    }
    // Example: with item_question_type missing, three lookups pass and id equals
    // R.id.item_question_type, so the thrown NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
