package com.ixdalio.rx.view

/**
 * A tap on the document screen's vote button (DocumentActionProvider).
 */
interface OnClickLister {
    fun onClick()
}
