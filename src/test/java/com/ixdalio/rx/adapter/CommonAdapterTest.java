/*
 * Checks that a CommonAdapter subclass supplying only convert reuses a recycled row. The row given
 * back as convertView must be returned as the same view and rebound to the new item's text. The
 * count must follow the list the adapter was built with.
 */
package com.ixdalio.rx.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdalio.rx.utils.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The list screens' rows (messages, course search, comments): recycled rows show the new item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonAdapterTest {

    @Test
    public void recycledRowKeepsItsHolderAndShowsTheNewItem() {
        List<String> titles = new ArrayList<>(Arrays.asList("first", "second"));
        // The subclass fills text1 through the holder's chained setters; inflating and reusing the
        // row is left to CommonAdapter.
        CommonAdapter<String> adapter = new CommonAdapter<String>(titles, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(ViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item).setVisibility(android.R.id.text1, View.VISIBLE);
            }
        };
        ListView parent = new ListView(RuntimeEnvironment.getApplication());

        // With no view to reuse, the adapter inflates simple_list_item_1 for position 0.
        View row = adapter.getView(0, null, parent);
        assertEquals("first", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // Passing the first row back as convertView must return that same view, rebound to
        // "second".
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("second", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        // Adding to the list given to the constructor changes getCount from 2 to 3, with no new
        // adapter.
        titles.add("third");
        assertEquals(3, adapter.getCount());
    }
}
