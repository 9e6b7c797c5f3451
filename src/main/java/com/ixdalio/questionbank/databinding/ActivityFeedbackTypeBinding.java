/*
 * Binds the activity_feedback_type layout: an EditText for content, a RecyclerView for types, a
 * nested scroll view, text labels for tips, selection, submit and count, and an included toolbar.
 * inflate inflates the layout and hands the tree to bind. bind resolves the eight children in a
 * fixed order and either builds the binding, whose fields are all final, or throws a
 * NullPointerException naming the first missing ID.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class ActivityFeedbackTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final RecyclerView feedbackTypeListView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final TextView selectLabel;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView textCount;

  /**
   * Nested binding made from the included view with ID toolbar, so the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  private ActivityFeedbackTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText feedbackContent, @NonNull RecyclerView feedbackTypeListView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView noDataTips,
      @NonNull TextView selectLabel, @NonNull TextView submitBtn, @NonNull TextView textCount,
      @NonNull BaseToolbarBinding toolbar) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
    this.feedbackTypeListView = feedbackTypeListView;
    this.nestedScrollView = nestedScrollView;
    this.noDataTips = noDataTips;
    this.selectLabel = selectLabel;
    this.submitBtn = submitBtn;
    this.textCount = textCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The view joins parent below when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_feedback_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each null lookup exits this block with id still set to the failing ID. Only when every
    // lookup succeeds does the return run.
    missingId: {
      id = R.id.feedback_content;
      // If the view with this ID is not an EditText, the assignment throws ClassCastException
      // instead of the missing-ID error.
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_type_list_view;
      RecyclerView feedbackTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeListView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      id = R.id.select_label;
      TextView selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only once the toolbar view is known to be non-null. Errors it raises propagate
      // unchanged.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityFeedbackTypeBinding((ConstraintLayout) rootView, feedbackContent,
          feedbackTypeListView, nestedScrollView, noDataTips, selectLabel, submitBtn, textCount,
          binding_toolbar);
    }
    // For example, a missing submit_btn leaves id at R.id.submit_btn, and the message ends with
    // the name that getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
