// Stand-in for luizgrp's sectionedrecyclerviewadapter 2.x (not served): an adapter listing its sections one after another.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<StatelessSection> sections = new ArrayList<>();

    /**
     * This returns nothing, unlike the library, whose addSection gives back a tag for finding the
     * section later.
     */
    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    public void removeAllSections() {
        sections.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    /** View type: section index * 2, plus 1 for an item (0 for a header). */
    @Override
    public int getItemViewType(int position) {
        for (int s = 0; s < sections.size(); s++) {
            StatelessSection section = sections.get(s);
            // These sections have no footer, no loading, failed or empty state, and are never
            // hidden, so a section's rows are just its header and items, which is not so in the
            // library.
            int rows = section.getSectionItemsTotal();
            if (position < rows) {
                boolean header = section.parameters.headerResourceId != null && position == 0;
                return s * 2 + (header ? 0 : 1);
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatelessSection section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? section.parameters.headerResourceId : section.parameters.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (StatelessSection section : sections) {
            int rows = section.getSectionItemsTotal();
            if (position < rows) {
                if (section.parameters.headerResourceId == null) {
                    section.onBindItemViewHolder(holder, position);
                } else if (position == 0) {
                    section.onBindHeaderViewHolder(holder);
                } else {
                    section.onBindItemViewHolder(holder, position - 1);
                }
                return;
            }
            position -= rows;
        }
    }
}
