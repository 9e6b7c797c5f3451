// Stand-in for kunminx linkage-recyclerview (not served): a group footer row of the secondary list (a type only: the stand-in makes no footers).
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryFooterViewHolder extends BaseViewHolder {
    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }
}
