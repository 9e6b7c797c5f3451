package com.ixdalio.qx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalio.qx.R;

/**
 * The type Item document download binding.
 */
public final class ItemDocumentDownloadBinding implements ViewBinding {
    /**
     * Root of the item layout. bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Document name.
     */
    @NonNull
    public final TextView documentName;

    /**
     * The Downloaded delete.
     */
    @NonNull
    public final ImageButton downloadedDelete;

    /**
     * The Image view.
     */
    @NonNull
    public final ImageView imageView;

    private ItemDocumentDownloadBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView documentName,
                                        @NonNull ImageButton downloadedDelete,
                                        @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.documentName = documentName;
        this.downloadedDelete = downloadedDelete;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate item document download binding.
     *
     * @param inflater the inflater
     *
     * @return the item document download binding
     */
    @NonNull
    public static ItemDocumentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate item document download binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     *
     * @return the item document download binding
     */
    @NonNull
    public static ItemDocumentDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the item root, which bind needs. The parent
        // only supplies layout parameters until addView below.
        View root = inflater.inflate(R.layout.item_document_download, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind item document download binding.
     *
     * @param rootView the root view
     *
     * @return the item document download binding
     */
    @NonNull
    public static ItemDocumentDownloadBinding bind(@NonNull View rootView) {
        int id;
        // Three children are required. The first missing one exits the block with its id left in
        // id.
        missingId: {
            id = R.id.document_name;
            TextView documentName = ViewBindings.findChildViewById(rootView, id);
            if (documentName == null) {
                break missingId;
            }

            id = R.id.downloaded_delete;
            ImageButton downloadedDelete = ViewBindings.findChildViewById(rootView, id);
            if (downloadedDelete == null) {
                break missingId;
            }

            // R.id.imageView is also used by ItemDocumentListBinding. Ids are looked up only under
            // this root, so the two layouts do not clash.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new ItemDocumentDownloadBinding((ConstraintLayout) rootView, documentName,
                    downloadedDelete, imageView);
        }
        // Reached only after a break. Reports the missing view by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
