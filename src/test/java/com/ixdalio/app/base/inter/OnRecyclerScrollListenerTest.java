/*
 * Checks with Robolectric when OnRecyclerScrollListener calls its callback, which here counts
 * pages. A 10-row list whose rows fit four at a time is laid out by hand. Settling at the top must
 * not call the callback, dragging at the end must not call it either, and settling at the end must
 * call it once.
 */
package com.ixdalio.app.base.inter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Paging of the class, exam and institution lists: the next page is asked for at the list's end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnRecyclerScrollListenerTest {
    private int pages;

    /**
     * Builds an adapter of count blank rows, each 100 by 50 pixels, so a list 200 pixels high
     * shows four of them.
     */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> rows(int count) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }

    @Test
    public void restingOnTheLastRowAsksForTheNextPage() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows(10);
        list.setAdapter(adapter);
        OnRecyclerScrollListener listener = new OnRecyclerScrollListener(adapter, () -> pages++);
        // The list is measured and laid out by hand because it has no window; before this step the
        // layout manager shows no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 200);

        // Rows 0 to 3 are shown and the last of the ten is not, so no page is asked for.
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, pages);

        // scrollToPosition takes effect on the next layout, after which rows 6 to 9 fill the list.
        list.scrollToPosition(9);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 200);
        // While dragging, even at the end, nothing is asked for.
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        assertEquals(0, pages);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, pages);
    }
}
