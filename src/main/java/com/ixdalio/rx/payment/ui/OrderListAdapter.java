/*
 * Binds a list of orders to RecyclerView rows, filling in each row's number, status label, first
 * item's image, title and hours, price and date. The list passed to the constructor is kept by
 * reference, so the owner edits it and calls the notify methods itself, and getItemCount reads its
 * size on every call. Clicks on either of a row's two buttons go through the ViewHolder to the
 * public onItemClickListener, along with the adapter position. The listener decides what to do
 * from the order status and the clicked view's id.
 */
package com.ixdalio.rx.payment.ui;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalio.rx.network.order.OrderListModel;
import com.ixdalio.rx.payment.R;
import com.jallevo.app.rx.base.image.BaseImage;

import java.util.List;

/**
 * 订单列表输出适配器
 */
class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private List<OrderListModel.ListModel> modelList;
    private Handler handler;

    /**
     * Assigned directly by the owner after construction. While it is null, button clicks are
     * dropped.
     */
    public OnItemClickListener onItemClickListener;

    OrderListAdapter(List<OrderListModel.ListModel> modelList, Handler handler) {
        this.modelList = modelList;
        this.handler = handler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View View = inflater.inflate(R.layout.payment_item_order, parent, false);
        return new ViewHolder(View, handler);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderListModel.ListModel model = modelList.get(position);

        Context context = holder.itemView.getContext();
        holder.itemOrderNumber.setText(context.getString(R.string.payment_format_order_number, model.getNo()));

        int status = model.getStatus();
        // Each case sets visibility on both buttons because holders are recycled. A row once bound
        // as paid has its pay button GONE, and without VISIBLE here it would stay hidden when the
        // holder is reused for an unpaid order. A status outside the three codes falls to default
        // and is shown as unpaid, with cancel and buy buttons.
        switch (status) {
            case 174001://未交费
            default:
                holder.itemOrderStatus.setText(R.string.payment_label_unpaid);
                holder.itemOrderCancelPayButton.setVisibility(View.VISIBLE);
                holder.itemOrderPayButton.setVisibility(View.VISIBLE);

                holder.itemOrderCancelPayButton.setText(R.string.payment_label_cancel_order);
                holder.itemOrderPayButton.setText(R.string.payment_label_buy);
                break;
            case 174002://已交费
                holder.itemOrderStatus.setText(R.string.payment_label_paid);
                holder.itemOrderCancelPayButton.setVisibility(View.VISIBLE);
                // Only the left button's text is set; the hidden pay button keeps whatever text an
                // earlier binding gave it.
                holder.itemOrderPayButton.setVisibility(View.GONE);

                holder.itemOrderCancelPayButton.setText(R.string.payment_label_delete_order);
                break;
            case 174007://已取消
                holder.itemOrderStatus.setText(R.string.payment_label_canceled);
                holder.itemOrderCancelPayButton.setVisibility(View.VISIBLE);
                holder.itemOrderPayButton.setVisibility(View.VISIBLE);

                holder.itemOrderCancelPayButton.setText(R.string.payment_label_delete_order);
                holder.itemOrderPayButton.setText(R.string.payment_label_buy_again);
                break;
        }

        // Only the first item supplies the image, title and study hours. With no items, these
        // views are cleared.
        if (!model.getItems().isEmpty()) {
            BaseImage.showImage(model.getItems().get(0).getImageUrl(), holder.itemOrderLogoImageView);
            holder.itemOrderCourseTitle.setText(model.getItems().get(0).getGoodsName());

            holder.itemOrderCourseStudyHours.setText(String.format(context.getString(com.ixdalio.rx.base.R.string.study_hours_without_space_format),
                    model.getItems().get(0).getTestHours()));
        } else {
            BaseImage.showImage(null, holder.itemOrderLogoImageView);
            holder.itemOrderCourseTitle.setText("");
            holder.itemOrderCourseStudyHours.setText("");
        }

        // The amount arrives as a string and is parsed before formatting, for example "12.5" gives
        // 12.5. A non-numeric string throws NumberFormatException here, and a null one throws
        // NullPointerException.
        holder.itemOrderCoursePrice.setText(String.format(context.getString(com.ixdalio.rx.base.R.string.format_rmb),
                Double.parseDouble(model.getAmount())));

        holder.itemOrderDate.setText(model.getCreatedAt());
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return modelList == null ? 0 : modelList.size();
    }

    /**
     * Looks up the row's views once per inflated layout. It registers itself as the click listener
     * of both buttons, so one onClick serves both, and the clicked view is passed on so the
     * receiver can tell the buttons apart by id.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatTextView itemOrderNumber;
        private TextView itemOrderStatus;
        private AppCompatImageView itemOrderLogoImageView;
        private AppCompatTextView itemOrderCourseTitle;
        private AppCompatTextView itemOrderCourseStudyHours;
        private AppCompatTextView itemOrderCoursePrice;
        private AppCompatTextView itemOrderDate;
        private AppCompatButton itemOrderCancelPayButton;
        private AppCompatButton itemOrderPayButton;

        public ViewHolder(View itemView, final Handler handler) {
            super(itemView);

            this.itemOrderNumber = itemView.findViewById(R.id.itemOrderNumber);
            this.itemOrderStatus = itemView.findViewById(R.id.itemOrderStatus);
            this.itemOrderLogoImageView = itemView.findViewById(R.id.itemOrderLogoImageView);
            this.itemOrderCourseTitle = itemView.findViewById(R.id.itemOrderCourseTitle);
            this.itemOrderCourseStudyHours = itemView.findViewById(R.id.itemOrderCourseStudyHours);
            this.itemOrderCoursePrice = itemView.findViewById(R.id.itemOrderCoursePrice);
            this.itemOrderDate = itemView.findViewById(R.id.itemOrderDate);
            this.itemOrderCancelPayButton = itemView.findViewById(R.id.itemOrderCancelPayButton);
            this.itemOrderPayButton = itemView.findViewById(R.id.itemOrderPayButton);

            this.itemOrderCancelPayButton.setOnClickListener(this);
            this.itemOrderPayButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the holder is being removed or the data has changed and
            // not yet been laid out; clicks in that window are ignored.
            int position = getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                // The adapter position is passed on, and the receiver uses it as an index into the
                // list.
                onItemClickListener.onItemClick(this, v, position);
            }
        }
    }

    /**
     * Receives the holder, the clicked button and the row's adapter position.
     */
    interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position);
    }

}
