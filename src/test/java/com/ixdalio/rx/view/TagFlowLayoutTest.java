/*
 * Covers TagFlowLayout fed by a TagAdapter, and the FlowLayout it builds on. The helper makes one
 * tag per word, each a row holding a title and a button. It records every reported tap, with its
 * view and position, in clicks. The tests tap tags and buttons, refresh the adapter, and measure a
 * plain FlowLayout to check its line wrapping.
 */
package com.ixdalio.rx.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdalio.rx.adapter.TagAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search history and category tags: tags from the adapter, taps, wrapping into lines. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each entry is {view, position}, in the order the listener was called.
     */
    private final List<Object[]> clicks = new ArrayList<>();
    /**
     * Kept so a test can call refreshData on the adapter behind the layout.
     */
    private TagAdapter<String> adapter;

    private TagFlowLayout historyTags(List<String> words) {
        TagFlowLayout layout = new TagFlowLayout(context);
        adapter = new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                // Child 0 is the title and child 1 the button, the indexes the tests rely on.
                LinearLayout tag = new LinearLayout(parent.getContext());
                TextView title = new TextView(parent.getContext());
                title.setText(word);
                tag.addView(title);
                tag.addView(new Button(parent.getContext()));
                return tag;
            }
        };
        // The layout adds one child per word in list order, so child i is position i.
        layout.setAdapter(adapter);
        layout.setOnTagClickListener((view, position, parent) -> clicks.add(new Object[]{view, position}));
        return layout;
    }

    @Test
    public void tapsReportTheTagOrItsButtonAndToggleSelection() {
        TagFlowLayout layout = historyTags(Arrays.asList("java", "kotlin"));
        ViewGroup second = (ViewGroup) layout.getChildAt(1);

        // A tap on the tag reports the tag itself and toggles its selection; the second tap clears
        // it and becomes clicks[1].
        second.performClick();
        assertSame(second, clicks.get(0)[0]);
        assertEquals(1, clicks.get(0)[1]);
        assertTrue(second.isSelected());
        second.performClick();
        assertFalse(second.isSelected());

        View cleanup = second.getChildAt(1);
        // The button's tap is the third report: the button is the view, but the position is its
        // tag's, and the selection stays off.
        cleanup.performClick();
        assertSame(cleanup, clicks.get(2)[0]);
        assertEquals(1, clicks.get(2)[1]);
        assertFalse(second.isSelected());
    }

    @Test
    public void refreshDataRebuildsTagsFromTheChangedList() {
        List<String> words = new ArrayList<>(Arrays.asList("a", "b", "c"));
        TagFlowLayout layout = historyTags(words);
        assertEquals(3, layout.getChildCount());
        // The same list, once changed, is handed to refreshData, which rebuilds the children as a,
        // c, so child 1 now shows c.
        words.remove("b");
        adapter.refreshData(words);
        assertEquals(2, layout.getChildCount());
        assertEquals("c", ((TextView) ((ViewGroup) layout.getChildAt(1)).getChildAt(0)).getText().toString());
    }

    @Test
    public void childrenWrapToANewLineWhenTheyDoNotFit() {
        FlowLayout layout = new FlowLayout(context);
        for (int i = 0; i < 3; i++) {
            View child = new View(context);
            // Three 40 × 20 children without margins, in a row exactly 100 wide.
            layout.addView(child, new ViewGroup.MarginLayoutParams(40, 20));
        }
        // An unspecified height lets the layout take the height of its lines.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());
        // Two children fit on the first line (0–40 and 40–80). The third would end at 120, so it
        // starts a second line at top 20, giving two lines of 20 = 40.
        assertEquals(40, layout.getMeasuredHeight());
        assertEquals(40, layout.getChildAt(1).getLeft());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(20, layout.getChildAt(2).getTop());
    }
}
