/*
 * Binds the about screen's layout to typed view references so callers avoid repeated id lookups.
 * Callers either inflate the layout through one of the inflate methods, which always end in bind,
 * or pass an already inflated root straight to bind. bind resolves every required child by id.
 * Only when all of them are found does it build the binding through the private constructor; the
 * first absent id instead aborts with an exception naming that id. The fields are final and set
 * once, so a binding stays tied to the view tree it was created from.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAboutLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar aboutAppbar;

  @NonNull
  public final LinearLayout aboutBlock1;

  @NonNull
  public final LinearLayout aboutBlock2;

  @NonNull
  public final LinearLayout aboutBlock3;

  @NonNull
  public final LinearLayout aboutBottom1;

  @NonNull
  public final TextView aboutCopyright;

  @NonNull
  public final ImageView aboutQrCode;

  @NonNull
  public final TextView aboutVersionTv;

  @NonNull
  public final TextView llAboutVersionTv;

  @NonNull
  public final TextView privateTv;

  @NonNull
  public final TextView serviceTv;

  /**
   * Not a separate child view: bind sets this to the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout setpasswordContent;

  @NonNull
  public final RelativeLayout settingCheckUpdateRl;

  private ActivityAboutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar aboutAppbar, @NonNull LinearLayout aboutBlock1,
      @NonNull LinearLayout aboutBlock2, @NonNull LinearLayout aboutBlock3,
      @NonNull LinearLayout aboutBottom1, @NonNull TextView aboutCopyright,
      @NonNull ImageView aboutQrCode, @NonNull TextView aboutVersionTv,
      @NonNull TextView llAboutVersionTv, @NonNull TextView privateTv, @NonNull TextView serviceTv,
      @NonNull LinearLayout setpasswordContent, @NonNull RelativeLayout settingCheckUpdateRl) {
    this.rootView = rootView;
    this.aboutAppbar = aboutAppbar;
    this.aboutBlock1 = aboutBlock1;
    this.aboutBlock2 = aboutBlock2;
    this.aboutBlock3 = aboutBlock3;
    this.aboutBottom1 = aboutBottom1;
    this.aboutCopyright = aboutCopyright;
    this.aboutQrCode = aboutQrCode;
    this.aboutVersionTv = aboutVersionTv;
    this.llAboutVersionTv = llAboutVersionTv;
    this.privateTv = privateTv;
    this.serviceTv = serviceTv;
    this.setpasswordContent = setpasswordContent;
    this.settingCheckUpdateRl = settingCheckUpdateRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the layout root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be generated for it. Attaching
    // is always refused here and done by hand below, which keeps the returned root as the inflated
    // view rather than the parent.
    View root = inflater.inflate(R.layout.activity_about_layout, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id,
    // so the code after the block reports exactly the first missing child. A full success returns
    // from inside the block and never reaches that code.
    missingId: {
      id = R.id.aboutAppbar;
      MaterialToolbar aboutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppbar == null) {
        break missingId;
      }

      id = R.id.about_block_1;
      LinearLayout aboutBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (aboutBlock1 == null) {
        break missingId;
      }

      id = R.id.about_block_2;
      LinearLayout aboutBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (aboutBlock2 == null) {
        break missingId;
      }

      id = R.id.about_block_3;
      LinearLayout aboutBlock3 = ViewBindings.findChildViewById(rootView, id);
      if (aboutBlock3 == null) {
        break missingId;
      }

      id = R.id.about_bottom_1;
      LinearLayout aboutBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (aboutBottom1 == null) {
        break missingId;
      }

      id = R.id.about_copyright;
      TextView aboutCopyright = ViewBindings.findChildViewById(rootView, id);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.about_qr_code;
      ImageView aboutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (aboutQrCode == null) {
        break missingId;
      }

      id = R.id.about_version_tv;
      TextView aboutVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionTv == null) {
        break missingId;
      }

      id = R.id.ll_about_version_tv;
      TextView llAboutVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (llAboutVersionTv == null) {
        break missingId;
      }

      id = R.id.private_tv;
      TextView privateTv = ViewBindings.findChildViewById(rootView, id);
      if (privateTv == null) {
        break missingId;
      }

      id = R.id.service_tv;
      TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      // No lookup is done because the root itself carries this id. The cast throws
      // ClassCastException if the given root is not a LinearLayout, and it runs before the last
      // child is checked.
      LinearLayout setpasswordContent = (LinearLayout) rootView;

      id = R.id.setting_check_update_rl;
      RelativeLayout settingCheckUpdateRl = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckUpdateRl == null) {
        break missingId;
      }

      return new ActivityAboutLayoutBinding((LinearLayout) rootView, aboutAppbar, aboutBlock1,
          aboutBlock2, aboutBlock3, aboutBottom1, aboutCopyright, aboutQrCode, aboutVersionTv,
          llAboutVersionTv, privateTv, serviceTv, setpasswordContent, settingCheckUpdateRl);
    }
    // getResourceName yields the qualified name in the form package:id/entry, so the error names
    // the id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
