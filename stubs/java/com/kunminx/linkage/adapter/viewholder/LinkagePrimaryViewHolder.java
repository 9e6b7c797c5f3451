// Stand-in for kunminx linkage-recyclerview (not served): a row of the primary list.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkagePrimaryViewHolder extends BaseViewHolder {
    private final View groupTitle;

    public LinkagePrimaryViewHolder(View itemView, int groupTitleViewId) {
        super(itemView);
        groupTitle = itemView.findViewById(groupTitleViewId);
    }

    public View getGroupTitle() {
        return groupTitle;
    }
}
