package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * The type Item login other account binding.
 */
public final class ItemLoginOtherAccountBinding implements ViewBinding {
    /**
     * Root of the item layout. Its only bound child is loginOtherAccount.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Login other account.
     */
    @NonNull
    public final RelativeLayout loginOtherAccount;

    private ItemLoginOtherAccountBinding(@NonNull LinearLayout rootView,
                                         @NonNull RelativeLayout loginOtherAccount) {
        this.rootView = rootView;
        this.loginOtherAccount = loginOtherAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item login other account binding.
     *
     * @param inflater the inflater
     *
     * @return the item login other account binding
     */
    @NonNull
    public static ItemLoginOtherAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout parameters are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item login other account binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the item login other account binding
     */
    @NonNull
    public static ItemLoginOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and attaching by hand afterwards keeps root as the item
        // view. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_login_other_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item login other account binding.
     *
     * @param rootView the root view
     *
     * @return the item login other account binding
     */
    @NonNull
    public static ItemLoginOtherAccountBinding bind(@NonNull View rootView) {
        // Single required child, checked without a labeled block. It must be a RelativeLayout.
        int id = R.id.login_other_account;
        RelativeLayout loginOtherAccount = ViewBindings.findChildViewById(rootView, id);
        if (loginOtherAccount == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ItemLoginOtherAccountBinding((LinearLayout) rootView, loginOtherAccount);
    }
}
