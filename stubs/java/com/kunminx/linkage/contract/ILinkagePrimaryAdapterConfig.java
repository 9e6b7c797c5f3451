// Stand-in for kunminx linkage-recyclerview (not served): how the primary list (one row per group title) looks.
package com.kunminx.linkage.contract;

import android.content.Context;
import android.view.View;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

public interface ILinkagePrimaryAdapterConfig {
    void setContext(Context context);

    int getLayoutId();

    int getGroupTitleViewId();

    /** The view in the row that takes clicks. */
    int getRootViewId();

    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String groupTitle);

    void onItemClick(LinkagePrimaryViewHolder holder, View view, String title);
}
