package com.ixdalio.app.base.inter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging trigger for a RecyclerView with a LinearLayoutManager: when a scroll comes to rest with
 * the adapter's last item (the loading footer) on screen, the listener is asked for more.
 */
public class OnRecyclerScrollListener extends RecyclerView.OnScrollListener {

    public interface OnScrollEndListener {
        void onScrollEnd();
    }

    private final RecyclerView.Adapter<?> adapter;
    private final OnScrollEndListener listener;

    public OnRecyclerScrollListener(RecyclerView.Adapter<?> adapter, OnScrollEndListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager && adapter.getItemCount() > 0
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
            listener.onScrollEnd();
        }
    }
}
