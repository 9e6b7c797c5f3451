/*
 * Holds typed references to the ten child views of the update_dialog_layout layout under a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind looks each child up by
 * ID in a fixed sequence and returns a holder only when all ten are present; otherwise it throws
 * an exception naming the first missing ID. The fields cover a title, three version text views, a
 * forced-update notice, an info container, two divider views and two buttons, so callers fill and
 * wire the dialog through them directly.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

public final class UpdateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget under line_view1 satisfies the lookup; the same holds for
   * updateLineView.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final TextView updateDialogForcedUpdateInfoTv;

  @NonNull
  public final TextView updateDialogVcTv;

  @NonNull
  public final TextView updateDialogViTv;

  @NonNull
  public final TextView updateDialogVnTv;

  /**
   * Typed LinearLayout, so a container under update_info_ll of another layout type fails the typed
   * lookup in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout updateInfoLl;

  @NonNull
  public final View updateLineView;

  @NonNull
  public final Button updateNextButton;

  @NonNull
  public final TextView updateTitleTv;

  private UpdateDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View lineView1,
      @NonNull Button updateButton, @NonNull TextView updateDialogForcedUpdateInfoTv,
      @NonNull TextView updateDialogVcTv, @NonNull TextView updateDialogViTv,
      @NonNull TextView updateDialogVnTv, @NonNull LinearLayout updateInfoLl,
      @NonNull View updateLineView, @NonNull Button updateNextButton,
      @NonNull TextView updateTitleTv) {
    this.rootView = rootView;
    this.lineView1 = lineView1;
    this.updateButton = updateButton;
    this.updateDialogForcedUpdateInfoTv = updateDialogForcedUpdateInfoTv;
    this.updateDialogVcTv = updateDialogVcTv;
    this.updateDialogViTv = updateDialogViTv;
    this.updateDialogVnTv = updateDialogVnTv;
    this.updateInfoLl = updateInfoLl;
    this.updateLineView = updateLineView;
    this.updateNextButton = updateNextButton;
    this.updateTitleTv = updateTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only provides layout params, and addView attaches
    // the view later when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.update_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // The ten lookups run line_view1 first and update_title_tv last. A null at any step skips the
    // rest, so with both update_button and update_title_tv absent, the message names
    // update_button.
    missingId: {
      id = R.id.line_view1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_dialog_forced_update_info_tv;
      TextView updateDialogForcedUpdateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogForcedUpdateInfoTv == null) {
        break missingId;
      }

      id = R.id.update_dialog_vc_tv;
      TextView updateDialogVcTv = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogVcTv == null) {
        break missingId;
      }

      id = R.id.update_dialog_vi_tv;
      TextView updateDialogViTv = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogViTv == null) {
        break missingId;
      }

      id = R.id.update_dialog_vn_tv;
      TextView updateDialogVnTv = ViewBindings.findChildViewById(rootView, id);
      if (updateDialogVnTv == null) {
        break missingId;
      }

      id = R.id.update_info_ll;
      LinearLayout updateInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoLl == null) {
        break missingId;
      }

      id = R.id.update_line_view;
      View updateLineView = ViewBindings.findChildViewById(rootView, id);
      if (updateLineView == null) {
        break missingId;
      }

      id = R.id.update_next_button;
      Button updateNextButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNextButton == null) {
        break missingId;
      }

      id = R.id.update_title_tv;
      TextView updateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTitleTv == null) {
        break missingId;
      }

      // Runs only when every lookup found a view. The cast requires a RelativeLayout root; any
      // other root type throws a ClassCastException.
      return new UpdateDialogLayoutBinding((RelativeLayout) rootView, lineView1, updateButton,
          updateDialogForcedUpdateInfoTv, updateDialogVcTv, updateDialogViTv, updateDialogVnTv,
          updateInfoLl, updateLineView, updateNextButton, updateTitleTv);
    }
    // getResourceName converts the failing id into package:id/entry form for the message. An ID
    // with no resource name would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
