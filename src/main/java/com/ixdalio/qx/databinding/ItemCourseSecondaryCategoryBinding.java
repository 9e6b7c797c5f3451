package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;
import com.ixdalio.rx.view.TagFlowLayout;

/**
 * The type Item course secondary category binding.
 */
public final class ItemCourseSecondaryCategoryBinding implements ViewBinding {
    /**
     * Root of the item layout. bind casts the given view to LinearLayout, so a root of another
     * type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Item secondary tag flow layout.
     */
    @NonNull
    public final TagFlowLayout itemSecondaryTagFlowLayout;

    /**
     * The Item secondary title.
     */
    @NonNull
    public final AppCompatTextView itemSecondaryTitle;

    private ItemCourseSecondaryCategoryBinding(@NonNull LinearLayout rootView,
                                               @NonNull TagFlowLayout itemSecondaryTagFlowLayout,
                                               @NonNull AppCompatTextView itemSecondaryTitle) {
        this.rootView = rootView;
        this.itemSecondaryTagFlowLayout = itemSecondaryTagFlowLayout;
        this.itemSecondaryTitle = itemSecondaryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item course secondary category binding.
     *
     * @param inflater the inflater
     *
     * @return the item course secondary category binding
     */
    @NonNull
    public static ItemCourseSecondaryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item course secondary category binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the item course secondary category binding
     */
    @NonNull
    public static ItemCourseSecondaryCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the inflater returns the item root. With attachToParent true, a
        // null parent throws from addView.
        View root = inflater.inflate(R.layout.item_course_secondary_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item course secondary category binding.
     *
     * @param rootView the root view
     *
     * @return the item course secondary category binding
     */
    @NonNull
    public static ItemCourseSecondaryCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first missing view, and id then names it for
        // the error below.
        missingId: {
            id = R.id.itemSecondaryTagFlowLayout;
            // The view found under this id must be a TagFlowLayout, or the assignment throws
            // ClassCastException.
            TagFlowLayout itemSecondaryTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemSecondaryTagFlowLayout == null) {
                break missingId;
            }

            id = R.id.itemSecondaryTitle;
            AppCompatTextView itemSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemSecondaryTitle == null) {
                break missingId;
            }

            return new ItemCourseSecondaryCategoryBinding((LinearLayout) rootView,
                    itemSecondaryTagFlowLayout, itemSecondaryTitle);
        }
        // Converts the numeric id into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
