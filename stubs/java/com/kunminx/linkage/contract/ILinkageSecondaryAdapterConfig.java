// Stand-in for kunminx linkage-recyclerview (not served): how the secondary list (group headers and items) looks.
package com.kunminx.linkage.contract;

import android.content.Context;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;

public interface ILinkageSecondaryAdapterConfig<T> {
    void setContext(Context context);

    /** Layout of an item row. */
    int getLinearLayoutId();

    /** Not used: the stand-in lays items out in one column. */
    int getGridLayoutId();

    /** Not used: the stand-in lays items out in one column. */
    int getSpanCountOfGridMode();

    int getHeaderLayoutId();

    /** Not used: the stand-in adds no footers. */
    int getFooterLayoutId();

    /** The header's TextView, which is given the group title. */
    int getHeaderTextViewId();

    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);

    void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item);

    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);
}
