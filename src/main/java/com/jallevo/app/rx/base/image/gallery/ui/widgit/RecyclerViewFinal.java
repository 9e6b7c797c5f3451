package com.jallevo.app.rx.base.image.gallery.ui.widgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The media grid of the gallery. Nothing asks it to load more pages, so it is a plain RecyclerView.
 */
public class RecyclerViewFinal extends RecyclerView {
    public RecyclerViewFinal(Context context) {
        super(context);
    }

    public RecyclerViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
