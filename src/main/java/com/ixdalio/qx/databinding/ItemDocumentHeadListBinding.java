package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * The type Item document head list binding.
 */
public final class ItemDocumentHeadListBinding implements ViewBinding {
    /**
     * Root of the item layout. The only other view bound is tvHead.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Tv head.
     */
    @NonNull
    public final TextView tvHead;

    private ItemDocumentHeadListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHead) {
        this.rootView = rootView;
        this.tvHead = tvHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item document head list binding.
     *
     * @param inflater the inflater
     *
     * @return the item document head list binding
     */
    @NonNull
    public static ItemDocumentHeadListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not applied from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item document head list binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the item document head list binding
     */
    @NonNull
    public static ItemDocumentHeadListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached during inflation so bind receives the item root. parent must be non-null
        // if attachToParent is true.
        View root = inflater.inflate(R.layout.item_document_head_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item document head list binding.
     *
     * @param rootView the root view
     *
     * @return the item document head list binding
     */
    @NonNull
    public static ItemDocumentHeadListBinding bind(@NonNull View rootView) {
        // Single required child, checked directly. A missing tv_head throws NullPointerException
        // naming its resource.
        int id = R.id.tv_head;
        TextView tvHead = ViewBindings.findChildViewById(rootView, id);
        if (tvHead == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
        return new ItemDocumentHeadListBinding((LinearLayout) rootView, tvHead);
    }
}
