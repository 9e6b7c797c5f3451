/*
 * Feeds a list of platforms to a selection list and adds one extra cancel row at the end.
 * Positions before platforms.size() show a platform's name, a check mark when its id equals
 * cur_platform_id, and a top, bottom or middle background chosen by position. The last position
 * inflates a separate cancel layout and carries no data. Declaring two view types keeps the list
 * from reusing a cancel view for a platform row, or the other way round.
 */
package com.ixdalio.rx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdalio.qx.R;
import com.ixdalio.rx.network.user.UserModel;

import java.util.List;

public class SelectPlatformAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType. Per BaseAdapter they must stay within 0 to
     * getViewTypeCount() - 1.
     */
    private final int TYPE_PLATFORM = 0;
    private final int TYPE_CANCEL = 1;
    private LayoutInflater inflater;
    private List<UserModel.PlatformIdsModel> platforms;
    private String cur_platform_id;

    public SelectPlatformAdapter(Context context, List<UserModel.PlatformIdsModel> platforms, String cur_platform_id) {
        this.platforms = platforms;
        this.cur_platform_id = cur_platform_id;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One more than the number of platforms, for the trailing cancel row: three platforms give
        // a count of 4, with position 3 as cancel.
        return platforms.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The cancel row returns null, so a caller must check for null before casting to
        // PlatformIdsModel.
        return position < platforms.size() ? platforms.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only TYPE_PLATFORM rows carry a PlatformViewHolder tag. The cancel row has no holder.
        if (position < platforms.size()) {
            return TYPE_PLATFORM;
        } else {
            return TYPE_CANCEL;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two type ids. The list passes a convertView back only for a position of the
        // same type.
        return 2;
    }

    private class PlatformViewHolder {
        private RelativeLayout item;
        private TextView platform_name;
        private ImageView check;
        private View divider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        PlatformViewHolder holder = null;

        // A fresh view builds its holder and stores it as the tag. A reused view comes from the
        // same layout because the view type matches, so its holder is read back.
        if (convertView == null) {
            switch (type) {
                case TYPE_PLATFORM:
                    convertView = inflater.inflate(R.layout.select_platform_item, parent, false);
                    holder = new PlatformViewHolder();
                    holder.item = convertView.findViewById(R.id.rl_item);
                    holder.platform_name = convertView.findViewById(R.id.platform_name);
                    holder.check = convertView.findViewById(R.id.checked);
                    holder.divider = convertView.findViewById(R.id.divider);
                    convertView.setTag(holder);
                    break;
                case TYPE_CANCEL:
                    convertView = inflater.inflate(R.layout.select_platform_cancel_item, parent, false);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_PLATFORM:
                    holder = (PlatformViewHolder) convertView.getTag();
                    break;
                case TYPE_CANCEL:
                    break;
            }
        }

        if (type == TYPE_PLATFORM) {
            // The check mark is set to GONE when the ids differ, so a reused row does not keep a
            // mark from an earlier position.
            if (cur_platform_id.equals(platforms.get(position).getPlatformId())) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }
            // Position 0 gets the top-rounded background and the last platform gets the
            // bottom-rounded one with its divider made INVISIBLE. Every other row gets the plain
            // background. With a single platform, position 0 is tested first, so that row gets the
            // top background and keeps its divider.
            if (position == 0) {
                holder.item.setBackgroundResource(R.drawable.dialog_bottom_item_corners_top_selector);
                holder.divider.setVisibility(View.VISIBLE);
            } else if (position == platforms.size() - 1) {
                holder.item.setBackgroundResource(R.drawable.dialog_bottom_item_corners_bottom_selector);
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.item.setBackgroundResource(R.drawable.dialog_item_corners_selector);
                holder.divider.setVisibility(View.VISIBLE);
            }
            holder.platform_name.setText(platforms.get(position).getPlatformName());
        }
        return convertView;
    }
}
