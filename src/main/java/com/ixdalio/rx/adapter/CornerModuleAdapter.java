package com.ixdalio.rx.adapter;

import com.ixdalio.qx.R;
import com.ixdalio.rx.network.corner.CornerModuleModel;
import com.ixdalio.rx.utils.ViewHolder;

import java.util.List;

/**
 * Rows of the corners to share to: each shows the corner's title.
 */
public class CornerModuleAdapter extends CommonAdapter<CornerModuleModel.CornerModule> {

    public CornerModuleAdapter(List<CornerModuleModel.CornerModule> data, int layoutId) {
        super(data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CornerModuleModel.CornerModule item) {
        holder.setText(R.id.corner_module, item.getTitle());
    }
}
