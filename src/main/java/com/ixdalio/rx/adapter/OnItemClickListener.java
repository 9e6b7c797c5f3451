/*
 * Callback for a row click, giving the item, its view and position.
 */
package com.ixdalio.rx.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    public void onItemClick(T t, View view,int position);
}
