// Stand-in for kunminx linkage-recyclerview's LinkageRecyclerView (not served): a list of group titles beside the list of all groups; picking a title scrolls to its group, and scrolling the groups selects the title.
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.LinkageSecondaryAdapter;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Places the title list beside the group list at widths 1:3. Tapping a title selects it and
 * scrolls its group header to the top of the group list. Scrolling the group list selects the
 * title of the group whose header is the last one at or above the first visible row. Scrolling
 * caused by a tap does not reselect, until the user drags again. Unlike the library, this stub
 * shows no sticky group header above the group list.
 */
public class LinkageRecyclerView extends LinearLayout {
    private final RecyclerView primary;
    private final RecyclerView secondary;
    private final LinearLayoutManager secondaryLayout;
    private LinkageSecondaryAdapter<?> secondaryAdapter;
    /** Index of each group's header row in the secondary list. */
    private final List<Integer> headerPositions = new ArrayList<>();
    private int selected;
    /** Set while the secondary list moves because a title was picked, so it does not reselect. */
    private boolean scrollingToPick;

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primary = new RecyclerView(context);
        primary.setLayoutManager(new LinearLayoutManager(context));
        addView(primary, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        secondary = new RecyclerView(context);
        secondaryLayout = new LinearLayoutManager(context);
        secondary.setLayoutManager(secondaryLayout);
        addView(secondary, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        secondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollingToPick = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int first = secondaryLayout.findFirstVisibleItemPosition();
                int group = -1;
                while (group + 1 < headerPositions.size() && headerPositions.get(group + 1) <= first) {
                    group++;
                }
                if (!scrollingToPick && group >= 0 && group != selected) {
                    select(group);
                    primary.scrollToPosition(group);
                }
            }
        });
    }

    /** Shows items (each group's header row followed by its items); the first group starts selected. */
    public <T> void init(List<? extends BaseGroupedItem<T>> items, ILinkagePrimaryAdapterConfig primaryConfig,
                         ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        List<String> titles = new ArrayList<>();
        headerPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader) {
                titles.add(items.get(i).header);
                headerPositions.add(i);
            }
        }
        selected = 0;
        primary.setAdapter(new PrimaryAdapter(titles, primaryConfig));
        secondaryAdapter = new LinkageSecondaryAdapter<>(items, secondaryConfig);
        secondary.setAdapter(secondaryAdapter);
    }

    public LinkageSecondaryAdapter<?> getSecondaryAdapter() {
        return secondaryAdapter;
    }

    private void select(int group) {
        int old = selected;
        selected = group;
        primary.getAdapter().notifyItemChanged(old);
        primary.getAdapter().notifyItemChanged(group);
    }

    private class PrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {
        private final List<String> titles;
        private final ILinkagePrimaryAdapterConfig config;

        PrimaryAdapter(List<String> titles, ILinkagePrimaryAdapterConfig config) {
            this.titles = titles;
            this.config = config;
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }

        @Override
        public LinkagePrimaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(config.getLayoutId(), parent, false);
            LinkagePrimaryViewHolder holder = new LinkagePrimaryViewHolder(view, config.getGroupTitleViewId());
            holder.getView(config.getRootViewId()).setOnClickListener(v -> {
                int group = holder.getBindingAdapterPosition();
                if (group == RecyclerView.NO_POSITION) {
                    return;
                }
                select(group);
                scrollingToPick = true;
                secondaryLayout.scrollToPositionWithOffset(headerPositions.get(group), 0);
                config.onItemClick(holder, v, titles.get(group));
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, int position) {
            config.onBindViewHolder(holder, position == selected, titles.get(position));
        }
    }
}
