package com.ixdalio.rx.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixdalio.rx.utils.ViewHolder;

import java.util.List;

/**
 * ListView/GridView adapter over a list that the caller keeps and changes: each row is the layout
 * layoutId, filled by convert. Call notifyDataSetChanged after changing the list.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final List<T> data;
    private final int layoutId;

    public CommonAdapter(List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, layoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);
}
