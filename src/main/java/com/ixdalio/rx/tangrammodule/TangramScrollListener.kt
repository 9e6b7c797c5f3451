package com.ixdalio.rx.tangrammodule

import androidx.recyclerview.widget.RecyclerView
import com.tmall.wireless.tangram.TangramEngine

/**
 * Tells the engine of every scroll, so that it can load cards as they come into view.
 */
class TangramScrollListener(private val engine: TangramEngine) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        engine.onScrolled()
    }
}
