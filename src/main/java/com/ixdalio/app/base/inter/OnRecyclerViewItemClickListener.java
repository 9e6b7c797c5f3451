/*
 * Callback that receives the position of a clicked list item.
 */
package com.ixdalio.app.base.inter;

public interface OnRecyclerViewItemClickListener {

    void onClick(int position);
}
