/*
 * Lists course categories where every row uses the single view type fixed at construction, main or
 * sub layout. Selection is kept as a position: tapping a row stores its layout position, rebinds
 * every row and passes that position to the listener. An id given through setSelectedId waits
 * until the row with that id is bound, then becomes the selected position. A row shows as checked
 * only when its view is a CheckedTextView, checking is enabled and its position is the selected
 * one.
 */
package com.ixdalio.rx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalio.app.base.inter.OnRecyclerViewItemClickListener;
import com.ixdalio.qx.R;
import com.ixdalio.rx.network.course.CourseCategoryModel;

import java.util.List;

public class CourseCategoryAdapter extends RecyclerView.Adapter<CourseCategoryAdapter.ViewHolder> {

    public static final int VIEW_TYPE_MAIN = 1;

    public static final int VIEW_TYPE_SUB = 2;

    /**
     * Applies to every row; getItemViewType returns it regardless of position.
     */
    private int viewType;

    /**
     * -1 matches no position, so no row is checked until a tap or a matched id sets it.
     */
    private int selectedPosition = -1;

    private boolean isCheckable = false;

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<CourseCategoryModel.ListModel> categoryList;

    private OnRecyclerViewItemClickListener itemClickListener;

    /**
     * Pending id to select; it is cleared once matched so later binds rely on selectedPosition
     * alone.
     */
    private String selectedId;

    public CourseCategoryAdapter(int viewType, List<CourseCategoryModel.ListModel> categoryList, OnRecyclerViewItemClickListener listener) {
        this.viewType = viewType;
        this.categoryList = categoryList;
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public CourseCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // VIEW_TYPE_MAIN picks the main layout; any other value, not only VIEW_TYPE_SUB, picks the
        // sub layout.
        int layoutId;
        if (viewType == VIEW_TYPE_MAIN) {
            layoutId = R.layout.item_course_list_category_main;
        } else {
            layoutId = R.layout.item_course_list_category;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view, itemClickListener, CourseCategoryAdapter.this);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull CourseCategoryAdapter.ViewHolder holder, int position) {
        CourseCategoryModel.ListModel item = categoryList.get(position);
        holder.nameView.setText(item.getName());

        if (holder.nameView instanceof CheckedTextView) {
            // The id is matched only when that row is bound, so it stays pending until the row is
            // shown; a null selectedId never equals an id.
            if (item.getId().equals(selectedId)) {
                selectedPosition = holder.getAdapterPosition();
                selectedId = null;
            }

            ((CheckedTextView) holder.nameView).setChecked(isCheckable && selectedPosition == position);
        }
    }

    @Override
    public int getItemCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    private void setSelectedItemPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Does not notify, so the checked state changes only on the next bind.
     */
    public void setCheckable(boolean isCheckable) {
        this.isCheckable = isCheckable;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Each holder keeps the adapter and listener it was created with; onCreateViewHolder passes
     * the current listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final CourseCategoryAdapter courseCategoryAdapter;
        private TextView nameView;
        private OnRecyclerViewItemClickListener itemClickListener;

        public ViewHolder(View itemView, OnRecyclerViewItemClickListener listener, CourseCategoryAdapter adapter) {
            super(itemView);
            itemClickListener = listener;
            courseCategoryAdapter = adapter;

            nameView = itemView.findViewById(R.id.item_name);
            // Selection is stored before notifyDataSetChanged so the rebind unchecks the old row
            // and checks the new one; the listener is called only after that.
            itemView.setOnClickListener(v -> {
                courseCategoryAdapter.setSelectedItemPosition(getLayoutPosition());
                courseCategoryAdapter.notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onClick(getLayoutPosition());
                }
            });
        }
    }

}
