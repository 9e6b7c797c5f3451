/*
 * Inflates the document-list row layout and resolves its eight child views into public final
 * fields, so callers reach them without repeated lookups. Both inflate overloads lead to bind,
 * which checks each required id in a fixed order and builds the binding only when every view is
 * found. The instance holds no other state. getRoot hands back the inflated ConstraintLayout,
 * which a caller adds to a container or uses as an item view.
 */
package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * The type Item document list binding.
 */
public final class ItemDocumentListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Document name.
     */
    @NonNull
    public final TextView documentName;

    /**
     * The Download button.
     */
    @NonNull
    public final ImageView downloadButton;

    /**
     * The Download ll.
     */
    @NonNull
    public final LinearLayout downloadLl;

    /**
     * The Download tv.
     */
    @NonNull
    public final TextView downloadTv;

    /**
     * The Download tv 2.
     */
    @NonNull
    public final TextView downloadTv2;

    /**
     * The Image view.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * The Read tv.
     */
    @NonNull
    public final TextView readTv;

    /**
     * The Size tv.
     */
    @NonNull
    public final TextView sizeTv;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private ItemDocumentListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView documentName,
                                    @NonNull ImageView downloadButton, @NonNull LinearLayout downloadLl,
                                    @NonNull TextView downloadTv, @NonNull TextView downloadTv2,
                                    @NonNull ImageView imageView, @NonNull TextView readTv,
                                    @NonNull TextView sizeTv) {
        this.rootView = rootView;
        this.documentName = documentName;
        this.downloadButton = downloadButton;
        this.downloadLl = downloadLl;
        this.downloadTv = downloadTv;
        this.downloadTv2 = downloadTv2;
        this.imageView = imageView;
        this.readTv = readTv;
        this.sizeTv = sizeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // For this layout the root is the same view passed to bind, cast to ConstraintLayout, not
        // a separate child lookup.
        return rootView;
    }

    /**
     * Inflate item document list binding.
     *
     * @param inflater the inflater
     *
     * @return the item document list binding
     */
    @NonNull
    public static ItemDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout params are not resolved against any
        // container and the view is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item document list binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the item document list binding
     */
    @NonNull
    public static ItemDocumentListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params for
        // that parent without adding the view; the add happens below only on request. When
        // attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.item_document_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item document list binding.
     *
     * @param rootView the root view
     *
     * @return the item document list binding
     */
    @NonNull
    public static ItemDocumentListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // first view that was not found.
        int id;
        missingId: {
            id = R.id.document_name;
            TextView documentName = ViewBindings.findChildViewById(rootView, id);
            if (documentName == null) {
                break missingId;
            }

            // Each step sets id before its lookup, and the checks run in declaration order. If
            // both download_button and size_tv were missing, only download_button would be named
            // in the exception.
            id = R.id.download_button;
            ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.download_ll;
            LinearLayout downloadLl = ViewBindings.findChildViewById(rootView, id);
            if (downloadLl == null) {
                break missingId;
            }

            id = R.id.download_tv;
            TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadTv == null) {
                break missingId;
            }

            id = R.id.download_tv2;
            TextView downloadTv2 = ViewBindings.findChildViewById(rootView, id);
            if (downloadTv2 == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // For example, a layout with every view but read_tv passes the first six checks, sets
            // id to R.id.read_tv and breaks out. The exception message then ends with that id's
            // resource name.
            id = R.id.read_tv;
            TextView readTv = ViewBindings.findChildViewById(rootView, id);
            if (readTv == null) {
                break missingId;
            }

            id = R.id.size_tv;
            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new ItemDocumentListBinding((ConstraintLayout) rootView, documentName, downloadButton,
                    downloadLl, downloadTv, downloadTv2, imageView, readTv, sizeTv);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the failure
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
