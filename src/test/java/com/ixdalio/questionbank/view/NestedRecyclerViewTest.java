/*
 * Tests NestedRecyclerView with FlowLayoutManager. Five 100 by 40 px chips are measured at an
 * exact width of 250 px and an unspecified height. The view must then be tall enough to hold every
 * row plus its padding, and each chip must sit where the rows wrap. The expected height is 5 of
 * top padding, plus three rows of 40, plus 7 of bottom padding, which is 132.
 */
package com.ixdalio.questionbank.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The search screen's hot and history words: chips wrap into rows and every row shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NestedRecyclerViewTest {
    @Test
    public void chipsWrapIntoRowsAndTheViewIsAsTallAsAllRows() {
        NestedRecyclerView words = new NestedRecyclerView(RuntimeEnvironment.getApplication());
        // The top padding of 5 moves every row down, and both paddings add to the measured height.
        words.setPadding(0, 5, 0, 7);
        words.setLayoutManager(new FlowLayoutManager());
        words.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View chip = new View(parent.getContext());
                // A fixed size per chip makes the row arithmetic exact.
                chip.setLayoutParams(new RecyclerView.LayoutParams(100, 40));
                return new RecyclerView.ViewHolder(chip) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });

        // Two 100 px chips fit a 250 px row, so five chips take three rows of 40 px.
        words.measure(MeasureSpec.makeMeasureSpec(250, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Layout places the children, so their left and top can be read.
        words.layout(0, 0, 250, words.getMeasuredHeight());

        assertEquals(5 + 120 + 7, words.getMeasuredHeight());
        // Chip 1 stays in the first row, just right of chip 0.
        assertEquals(100, words.getChildAt(1).getLeft());
        // Chip 2 starts the second row, 40 px below the first.
        assertEquals(5 + 40, words.getChildAt(2).getTop());
        // Chip 4 is alone in the third row.
        assertEquals(5 + 80, words.getChildAt(4).getTop());
    }
}
