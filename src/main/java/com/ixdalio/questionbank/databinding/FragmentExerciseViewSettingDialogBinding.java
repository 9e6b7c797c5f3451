/*
 * Binds the fragment_exercise_view_setting_dialog layout: a title, a divider, a guideline and two
 * labelled radio groups, one with day and night buttons and one with normal, middle and big size
 * buttons. inflate creates the tree, then bind resolves twelve children by ID in a fixed order and
 * stops at the first one it cannot find, throwing an exception that names it. The root fills two
 * fields, rootView and list, so an instance holds thirteen distinct views. Callers read the public
 * fields directly; the class keeps no other state.
 */
package com.ixdalio.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.questionbank.R;

public final class FragmentExerciseViewSettingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Buttons are bound separately from their groups, so a caller can check a button directly or
   * read the group's checked ID; the binding itself wires neither to the other.
   */
  @NonNull
  public final RadioButton dialogDisplayDay;

  @NonNull
  public final RadioGroup dialogDisplayGroup;

  @NonNull
  public final TextView dialogDisplayLabel;

  @NonNull
  public final RadioButton dialogDisplayNight;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views; it is bound like any
   * other view and must exist in the layout or bind fails.
   */
  @NonNull
  public final Guideline dialogGuideline;

  /**
   * Typed as plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View dialogLine;

  @NonNull
  public final RadioButton dialogSizeBig;

  @NonNull
  public final RadioGroup dialogSizeGroup;

  @NonNull
  public final TextView dialogSizeLabel;

  @NonNull
  public final RadioButton dialogSizeMiddle;

  @NonNull
  public final RadioButton dialogSizeNormal;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Refers to the root layout itself; bind puts the cast root into this field as well as into
   * rootView.
   */
  @NonNull
  public final ConstraintLayout list;

  private FragmentExerciseViewSettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton dialogDisplayDay, @NonNull RadioGroup dialogDisplayGroup,
      @NonNull TextView dialogDisplayLabel, @NonNull RadioButton dialogDisplayNight,
      @NonNull Guideline dialogGuideline, @NonNull View dialogLine,
      @NonNull RadioButton dialogSizeBig, @NonNull RadioGroup dialogSizeGroup,
      @NonNull TextView dialogSizeLabel, @NonNull RadioButton dialogSizeMiddle,
      @NonNull RadioButton dialogSizeNormal, @NonNull TextView dialogTitle,
      @NonNull ConstraintLayout list) {
    this.rootView = rootView;
    this.dialogDisplayDay = dialogDisplayDay;
    this.dialogDisplayGroup = dialogDisplayGroup;
    this.dialogDisplayLabel = dialogDisplayLabel;
    this.dialogDisplayNight = dialogDisplayNight;
    this.dialogGuideline = dialogGuideline;
    this.dialogLine = dialogLine;
    this.dialogSizeBig = dialogSizeBig;
    this.dialogSizeGroup = dialogSizeGroup;
    this.dialogSizeLabel = dialogSizeLabel;
    this.dialogSizeMiddle = dialogSizeMiddle;
    this.dialogSizeNormal = dialogSizeNormal;
    this.dialogTitle = dialogTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseViewSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseViewSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; false makes the inflater return the new
    // root, and attaching happens below if asked.
    View root = inflater.inflate(R.layout.fragment_exercise_view_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseViewSettingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; if, say, the first six succeed and dialog_size_big is absent, id
    // still holds that ID when the break leaves the block, and the message names it.
    missingId: {
      id = R.id.dialog_display_day;
      RadioButton dialogDisplayDay = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisplayDay == null) {
        break missingId;
      }

      id = R.id.dialog_display_group;
      RadioGroup dialogDisplayGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisplayGroup == null) {
        break missingId;
      }

      id = R.id.dialog_display_label;
      TextView dialogDisplayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisplayLabel == null) {
        break missingId;
      }

      id = R.id.dialog_display_night;
      RadioButton dialogDisplayNight = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisplayNight == null) {
        break missingId;
      }

      id = R.id.dialog_guideline;
      Guideline dialogGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideline == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      // findChildViewById returns the match typed as the caller expects, so View here accepts
      // whatever class the layout uses.
      View dialogLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.dialog_size_big;
      RadioButton dialogSizeBig = ViewBindings.findChildViewById(rootView, id);
      if (dialogSizeBig == null) {
        break missingId;
      }

      id = R.id.dialog_size_group;
      RadioGroup dialogSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogSizeGroup == null) {
        break missingId;
      }

      id = R.id.dialog_size_label;
      TextView dialogSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSizeLabel == null) {
        break missingId;
      }

      id = R.id.dialog_size_middle;
      RadioButton dialogSizeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSizeMiddle == null) {
        break missingId;
      }

      id = R.id.dialog_size_normal;
      RadioButton dialogSizeNormal = ViewBindings.findChildViewById(rootView, id);
      if (dialogSizeNormal == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is not searched for; it is cast to ConstraintLayout, so a top element of another
      // type throws ClassCastException here.
      ConstraintLayout list = (ConstraintLayout) rootView;

      return new FragmentExerciseViewSettingDialogBinding((ConstraintLayout) rootView,
          dialogDisplayDay, dialogDisplayGroup, dialogDisplayLabel, dialogDisplayNight,
          dialogGuideline, dialogLine, dialogSizeBig, dialogSizeGroup, dialogSizeLabel,
          dialogSizeMiddle, dialogSizeNormal, dialogTitle, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
