// Stand-in for truizlop's sectionedrecyclerview (not served): an adapter that lays out each section as header, items, then an optional footer.
package com.truizlop.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_ITEM = -3;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /**
     * Every lookup recounts each section's rows from the abstract counts, whereas the library
     * keeps per-position tables that an adapter data observer it registers rebuilds.
     */
    private int rowsOf(int section) {
        return 1 + getItemCountForSection(section) + (hasFooterInSection(section) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += rowsOf(s);
        }
        return count;
    }

    /** {section, offset within the section's rows (0 is the header)} of an adapter position. */
    private int[] locate(int position) {
        int s = 0;
        while (position >= rowsOf(s)) {
            position -= rowsOf(s++);
        }
        return new int[]{s, position};
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] == 0) {
            return TYPE_HEADER;
        }
        return at[1] > getItemCountForSection(at[0]) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        return viewType == TYPE_FOOTER ? onCreateSectionFooterViewHolder(parent, viewType)
                : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            onBindSectionHeaderViewHolder((H) holder, at[0]);
        } else if (type == TYPE_FOOTER) {
            onBindSectionFooterViewHolder((F) holder, at[0]);
        } else {
            onBindItemViewHolder((VH) holder, at[0], at[1] - 1);
        }
    }
}
