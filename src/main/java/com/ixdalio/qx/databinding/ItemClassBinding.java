/*
 * Holds typed references to the views of the item_class layout, so callers can reach each child
 * without repeating lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds the eighteen child views by id in a fixed order and hands them, with the root, to the
 * private constructor. If any id is not found, bind throws a NullPointerException naming the first
 * missing one, so a binding that is returned has every field set. All fields are final and
 * assigned once, which ties each binding to the view tree it was built from.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.ixdalio.rx.view.NiceCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemClassBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to NiceCardView, so that view must
   * be of that class or bind throws ClassCastException.
   */
  @NonNull
  private final NiceCardView rootView;

  @NonNull
  public final AppCompatTextView myClassAffiliation;

  @NonNull
  public final AppCompatTextView myClassAffiliationLabel;

  @NonNull
  public final AppCompatButton myClassCertificatePrintingButton;

  @NonNull
  public final AppCompatTextView myClassRegion;

  /**
   * Typed as TextView rather than AppCompatTextView, like myClassStudyHoursLabel, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView myClassRegionLabel;

  @NonNull
  public final AppCompatButton myClassStudyButton;

  @NonNull
  public final AppCompatTextView myClassStudyDate;

  @NonNull
  public final AppCompatTextView myClassStudyDateLabel;

  /**
   * Typed as plain View, so any kind of view carrying this id is accepted; only its presence is
   * checked. The same holds for myClassTitleDividedLine.
   */
  @NonNull
  public final View myClassStudyDividedLine;

  @NonNull
  public final AppCompatTextView myClassStudyHours;

  @NonNull
  public final TextView myClassStudyHoursLabel;

  @NonNull
  public final AppCompatTextView myClassStudyProgress;

  @NonNull
  public final LinearProgressIndicator myClassStudyProgressIndicator;

  @NonNull
  public final AppCompatTextView myClassStudyProgressLabel;

  @NonNull
  public final AppCompatTextView myClassStudyStatusIcon;

  @NonNull
  public final AppCompatTextView myClassStudyTitle;

  @NonNull
  public final View myClassTitleDividedLine;

  @NonNull
  public final AppCompatImageView myClassTitleIcon;

  /**
   * Private, so bind is the only way to build a binding. The arguments are stored unchecked, which
   * relies on bind passing only views it has already found to be non-null.
   */
  private ItemClassBinding(@NonNull NiceCardView rootView,
      @NonNull AppCompatTextView myClassAffiliation,
      @NonNull AppCompatTextView myClassAffiliationLabel,
      @NonNull AppCompatButton myClassCertificatePrintingButton,
      @NonNull AppCompatTextView myClassRegion, @NonNull TextView myClassRegionLabel,
      @NonNull AppCompatButton myClassStudyButton, @NonNull AppCompatTextView myClassStudyDate,
      @NonNull AppCompatTextView myClassStudyDateLabel, @NonNull View myClassStudyDividedLine,
      @NonNull AppCompatTextView myClassStudyHours, @NonNull TextView myClassStudyHoursLabel,
      @NonNull AppCompatTextView myClassStudyProgress,
      @NonNull LinearProgressIndicator myClassStudyProgressIndicator,
      @NonNull AppCompatTextView myClassStudyProgressLabel,
      @NonNull AppCompatTextView myClassStudyStatusIcon,
      @NonNull AppCompatTextView myClassStudyTitle, @NonNull View myClassTitleDividedLine,
      @NonNull AppCompatImageView myClassTitleIcon) {
    this.rootView = rootView;
    this.myClassAffiliation = myClassAffiliation;
    this.myClassAffiliationLabel = myClassAffiliationLabel;
    this.myClassCertificatePrintingButton = myClassCertificatePrintingButton;
    this.myClassRegion = myClassRegion;
    this.myClassRegionLabel = myClassRegionLabel;
    this.myClassStudyButton = myClassStudyButton;
    this.myClassStudyDate = myClassStudyDate;
    this.myClassStudyDateLabel = myClassStudyDateLabel;
    this.myClassStudyDividedLine = myClassStudyDividedLine;
    this.myClassStudyHours = myClassStudyHours;
    this.myClassStudyHoursLabel = myClassStudyHoursLabel;
    this.myClassStudyProgress = myClassStudyProgress;
    this.myClassStudyProgressIndicator = myClassStudyProgressIndicator;
    this.myClassStudyProgressLabel = myClassStudyProgressLabel;
    this.myClassStudyStatusIcon = myClassStudyStatusIcon;
    this.myClassStudyTitle = myClassStudyTitle;
    this.myClassTitleDividedLine = myClassTitleDividedLine;
    this.myClassTitleIcon = myClassTitleIcon;
  }

  @Override
  @NonNull
  public NiceCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root itself. With true it would return parent, and bind would then
    // search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.item_class, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed. For
    // example, if myClassRegion is absent, the first three lookups succeed, the fourth breaks, and
    // the error names myClassRegion's resource.
    missingId: {
      id = R.id.myClassAffiliation;
      // findChildViewById returns null when no view inside rootView has this id. A view of another
      // class under the id fails at this assignment with ClassCastException, not with the
      // missing-view error.
      AppCompatTextView myClassAffiliation = ViewBindings.findChildViewById(rootView, id);
      if (myClassAffiliation == null) {
        break missingId;
      }

      id = R.id.myClassAffiliationLabel;
      AppCompatTextView myClassAffiliationLabel = ViewBindings.findChildViewById(rootView, id);
      if (myClassAffiliationLabel == null) {
        break missingId;
      }

      id = R.id.myClassCertificatePrintingButton;
      AppCompatButton myClassCertificatePrintingButton = ViewBindings.findChildViewById(rootView, id);
      if (myClassCertificatePrintingButton == null) {
        break missingId;
      }

      id = R.id.myClassRegion;
      AppCompatTextView myClassRegion = ViewBindings.findChildViewById(rootView, id);
      if (myClassRegion == null) {
        break missingId;
      }

      id = R.id.myClassRegionLabel;
      TextView myClassRegionLabel = ViewBindings.findChildViewById(rootView, id);
      if (myClassRegionLabel == null) {
        break missingId;
      }

      id = R.id.myClassStudyButton;
      AppCompatButton myClassStudyButton = ViewBindings.findChildViewById(rootView, id);
      if (myClassStudyButton == null) {
        break missingId;
      }

      id = R.id.myClassStudyDate;
      AppCompatTextView myClassStudyDate = ViewBindings.findChildViewById(rootView, id);
      if (myClassStudyDate == null) {
        break missingId;
      }

      id = R.id.myClassStudyDateLabel;
      AppCompatTextView myClassStudyDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (myClassStudyDateLabel == null) {
        break missingId;
      }

      id = R.id.myClassStudyDividedLine;
      View myClassStudyDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (myClassStudyDividedLine == null) {
        break missingId;
      }

      id = R.id.myClassStudyHours;
      AppCompatTextView myClassStudyHours = ViewBindings.findChildViewById(rootView, id);
      if (myClassStudyHours == null) {
        break missingId;
      }

      id = R.id.myClassStudyHoursLabel;
      TextView myClassStudyHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (myClassStudyHoursLabel == null) {
        break missingId;
      }

      id = R.id.myClassStudyProgress;
      AppCompatTextView myClassStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (myClassStudyProgress == null) {
        break missingId;
      }

      id = R.id.myClassStudyProgressIndicator;
      LinearProgressIndicator myClassStudyProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (myClassStudyProgressIndicator == null) {
        break missingId;
      }

      id = R.id.myClassStudyProgressLabel;
      AppCompatTextView myClassStudyProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (myClassStudyProgressLabel == null) {
        break missingId;
      }

      id = R.id.myClassStudyStatusIcon;
      AppCompatTextView myClassStudyStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (myClassStudyStatusIcon == null) {
        break missingId;
      }

      id = R.id.myClassStudyTitle;
      AppCompatTextView myClassStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (myClassStudyTitle == null) {
        break missingId;
      }

      id = R.id.myClassTitleDividedLine;
      View myClassTitleDividedLine = ViewBindings.findChildViewById(rootView, id);
      if (myClassTitleDividedLine == null) {
        break missingId;
      }

      id = R.id.myClassTitleIcon;
      AppCompatImageView myClassTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (myClassTitleIcon == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have succeeded.
      return new ItemClassBinding((NiceCardView) rootView, myClassAffiliation,
          myClassAffiliationLabel, myClassCertificatePrintingButton, myClassRegion,
          myClassRegionLabel, myClassStudyButton, myClassStudyDate, myClassStudyDateLabel,
          myClassStudyDividedLine, myClassStudyHours, myClassStudyHoursLabel, myClassStudyProgress,
          myClassStudyProgressIndicator, myClassStudyProgressLabel, myClassStudyStatusIcon,
          myClassStudyTitle, myClassTitleDividedLine, myClassTitleIcon);
    }
    // Turns the numeric id into its resource name, so the message says which view of the layout is
    // missing instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
