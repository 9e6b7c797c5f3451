/*
 * Shows tag strings as toggle cells in a grid and records which ones the user picks. Each tap
 * flips the cell's look and its view tag between "selected" and "noSelected". It also adds or
 * removes the tag, with "|" appended, in select_tags, which getSelect_tags hands back. A rebuilt
 * cell reads select_tags to restore its selected look.
 */
package com.ixdalio.rx.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixdalio.qx.R;
import com.ixdalio.rx.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TagsAdapter extends BaseAdapter {
    private Activity context;
    /**
     * Entries are stored as tag + "|", so tag "A" is held as "A|". Any lookup or removal must add
     * the same suffix.
     */
    private List<String> select_tags = new ArrayList<>();
    private List<String> list;

    public TagsAdapter(Activity context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on every call and starts selected only if select_tags
        // contains its entry.
        final TextView textView = new TextView(context);
        // Fits five cells into the screen width minus 70dp, each half as tall as it is wide. On a
        // 1080px screen where dip2px gives 210 for 70dp, each cell is (1080 - 210) / 5 = 174px
        // wide and 87px high.
        int width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 70)) / 5;
        textView.setLayoutParams(new AbsListView.LayoutParams(width, width / 2));
        textView.setGravity(Gravity.CENTER);
        final String tag = list.get(position);
        textView.setText(tag);
        textView.setBackgroundResource(R.drawable.greystroke_rectangle_button);
        textView.setTextColor(ContextCompat.getColor(context, com.ixdalio.rx.base.R.color.text_color1));
        textView.setTag("noSelected");
        if (select_tags.contains(tag + "|")) {
            textView.setTag("selected");
            textView.setBackgroundResource(R.drawable.rectangle_button);
            textView.setTextColor(ContextCompat.getColor(context, com.ixdalio.rx.base.R.color.white));
        }
        textView.setOnClickListener(v-> {
            // The view's tag string, not select_tags, decides which way the toggle goes.
            if (textView.getTag().equals("selected")) {
                textView.setBackgroundResource(R.drawable.greystroke_rectangle_button);
                textView.setTextColor(ContextCompat.getColor(context, com.ixdalio.rx.base.R.color.text_color1));
                textView.setTag("noSelected");
                select_tags.remove(tag + "|");
            } else if (textView.getTag().equals("noSelected")) {
                textView.setTag("selected");
                textView.setBackgroundResource(R.drawable.rectangle_button);
                textView.setTextColor(ContextCompat.getColor(context, com.ixdalio.rx.base.R.color.white));
                select_tags.add(tag + "|");
            }
        });
        return textView;
    }

    /**
     * Returns the field itself, so later taps keep changing the list the caller holds.
     */
    public List<String> getSelect_tags() {
        return select_tags;
    }
}
