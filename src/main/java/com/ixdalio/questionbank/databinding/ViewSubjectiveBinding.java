/*
 * Gives typed access to a LinearLayout-rooted input row made of a label, an EditText for the entry
 * and an action text view. inflate builds the tree and passes it to bind, which finds the three
 * children by id and returns a complete holder or throws. Fields are fixed at construction and
 * tied to the one tree.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

/**
 * Backing store for view_subjective.xml
 */
@SuppressWarnings("all")
public final class ViewSubjectiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewAction;

  /**
   * An EditText, so callers read the typed text from it; the action and label are plain text
   * views.
   */
  @NonNull
  public final EditText viewInput;

  @NonNull
  public final TextView viewLabel;

  private ViewSubjectiveBinding(@NonNull LinearLayout rootView, @NonNull TextView viewAction,
      @NonNull EditText viewInput, @NonNull TextView viewLabel) {
    this.rootView = rootView;
    this.viewAction = viewAction;
    this.viewInput = viewInput;
    this.viewLabel = viewLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_subjective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubjectiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is action, input, label; the first one missing is the one reported.
    missingId: {
      id = R.id.view_action;
      TextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.view_input;
      EditText viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.view_label;
      TextView viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new ViewSubjectiveBinding((LinearLayout) rootView, viewAction, viewInput, viewLabel);
    }
    // id still holds the failing lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
