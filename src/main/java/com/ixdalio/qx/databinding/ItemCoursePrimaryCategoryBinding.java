package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * The type Item course primary category binding.
 */
public final class ItemCoursePrimaryCategoryBinding implements ViewBinding {
    /**
     * Root of the item layout. bind passes the same object as itemPrimaryTitleLayout, so both
     * fields refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Item primary title.
     */
    @NonNull
    public final AppCompatTextView itemPrimaryTitle;

    /**
     * The Item primary title icon.
     */
    @NonNull
    public final View itemPrimaryTitleIcon;

    /**
     * The Item primary title layout.
     */
    @NonNull
    public final ConstraintLayout itemPrimaryTitleLayout;

    private ItemCoursePrimaryCategoryBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatTextView itemPrimaryTitle,
                                             @NonNull View itemPrimaryTitleIcon,
                                             @NonNull ConstraintLayout itemPrimaryTitleLayout) {
        this.rootView = rootView;
        this.itemPrimaryTitle = itemPrimaryTitle;
        this.itemPrimaryTitleIcon = itemPrimaryTitleIcon;
        this.itemPrimaryTitleLayout = itemPrimaryTitleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item course primary category binding.
     *
     * @param inflater the inflater
     *
     * @return the item course primary category binding
     */
    @NonNull
    public static ItemCoursePrimaryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout parameters from the XML are not resolved against a
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item course primary category binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the item course primary category binding
     */
    @NonNull
    public static ItemCoursePrimaryCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach here, so the returned view is always the item root, never
        // the parent. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_course_primary_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item course primary category binding.
     *
     * @param rootView the root view
     *
     * @return the item course primary category binding
     */
    @NonNull
    public static ItemCoursePrimaryCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to that view's id, skipping the
        // constructor.
        missingId: {
            id = R.id.itemPrimaryTitle;
            AppCompatTextView itemPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemPrimaryTitle == null) {
                break missingId;
            }

            id = R.id.itemPrimaryTitleIcon;
            View itemPrimaryTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemPrimaryTitleIcon == null) {
                break missingId;
            }

            // The title layout is the root itself, not a child. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout itemPrimaryTitleLayout = (ConstraintLayout) rootView;

            return new ItemCoursePrimaryCategoryBinding((ConstraintLayout) rootView, itemPrimaryTitle,
                    itemPrimaryTitleIcon, itemPrimaryTitleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
