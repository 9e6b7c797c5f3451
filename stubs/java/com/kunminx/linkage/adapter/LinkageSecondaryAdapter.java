// Stand-in for kunminx linkage-recyclerview (not served): the secondary list's adapter, group headers and their items in one column.
package com.kunminx.linkage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.List;

/**
 * Binds the rows in the order given, and header rows get the group title in the config's header
 * TextView. Unlike the library's adapter, it makes no footer rows and no grid layout, so the
 * config's footer and grid settings are never read.
 */
public class LinkageSecondaryAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private final List<? extends BaseGroupedItem<T>> items;
    private final ILinkageSecondaryAdapterConfig<T> config;

    public LinkageSecondaryAdapter(List<? extends BaseGroupedItem<T>> items, ILinkageSecondaryAdapterConfig<T> config) {
        this.items = items;
        this.config = config;
    }

    public ILinkageSecondaryAdapterConfig<T> getConfig() {
        return config;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean header = viewType == TYPE_HEADER;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? config.getHeaderLayoutId() : config.getLinearLayoutId(), parent, false);
        return header ? new LinkageSecondaryHeaderViewHolder(view) : new LinkageSecondaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseGroupedItem<T> item = items.get(position);
        if (holder instanceof LinkageSecondaryHeaderViewHolder) {
            LinkageSecondaryHeaderViewHolder headerHolder = (LinkageSecondaryHeaderViewHolder) holder;
            TextView title = headerHolder.getView(config.getHeaderTextViewId());
            title.setText(item.header);
            config.onBindHeaderViewHolder(headerHolder, item);
        } else {
            config.onBindViewHolder((LinkageSecondaryViewHolder) holder, item);
        }
    }
}
