package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * The type Item course tertiary category binding.
 */
public final class ItemCourseTertiaryCategoryBinding implements ViewBinding {
    /**
     * Root of the item layout, returned by getRoot for adding to a list or parent.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Item tertiary label.
     */
    @NonNull
    public final AppCompatCheckedTextView itemTertiaryLabel;

    private ItemCourseTertiaryCategoryBinding(@NonNull LinearLayout rootView,
                                              @NonNull AppCompatCheckedTextView itemTertiaryLabel) {
        this.rootView = rootView;
        this.itemTertiaryLabel = itemTertiaryLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item course tertiary category binding.
     *
     * @param inflater the inflater
     *
     * @return the item course tertiary category binding
     */
    @NonNull
    public static ItemCourseTertiaryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item course tertiary category binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the item course tertiary category binding
     */
    @NonNull
    public static ItemCourseTertiaryCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, and attaching by hand keeps the returned view the item root.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_course_tertiary_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item course tertiary category binding.
     *
     * @param rootView the root view
     *
     * @return the item course tertiary category binding
     */
    @NonNull
    public static ItemCourseTertiaryCategoryBinding bind(@NonNull View rootView) {
        // Only one child is required, so it is checked directly instead of through a labeled
        // block.
        int id = R.id.itemTertiaryLabel;
        AppCompatCheckedTextView itemTertiaryLabel = ViewBindings.findChildViewById(rootView, id);
        if (itemTertiaryLabel == null) {
            // A missing label is reported by resource name, in the form package:type/entry.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemCourseTertiaryCategoryBinding((LinearLayout) rootView, itemTertiaryLabel);
    }
}
