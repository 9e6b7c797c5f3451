/*
 * Shows one user's orders, filtered by a status passed in as an argument, with pull-to-refresh,
 * and lets the user cancel, pay, delete or re-buy from each row. Login name and filter are stored
 * in the arguments by newInstance and read back in onCreate. The adapter's click listener maps an
 * order's status and the tapped button to a confirm dialog, a deep link or a Handler message, with
 * the row position carried in arg1 as an index into orderModelList. The Handler callback starts
 * the cancel, pay or list request, and list results refill the same orderModelList the adapter
 * reads. The host context must implement OnPaySuccessListener, or onAttach throws.
 */
package com.ixdalio.rx.payment.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.order.ApiOrder;
import com.ixdalio.rx.network.order.OrderListModel;
import com.ixdalio.rx.payment.Payment;
import com.ixdalio.rx.payment.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表查询
 * 父容器activity需要OnPaySuccessListener接口
 */
public class OrderListFragment extends Fragment {
    /**
     * Message.what codes handled by the handler's callback.
     */
    public static final int ORDER_CANCEL = 0; //取消订单
    public static final int ORDER_PAY = 1; //订单去支付
    public static final int ORDER_LIST = 2; //订单列表更新

    /**
     * Argument Bundle keys written by newInstance and read in onCreate.
     */
    private static final String ORDER_STATUS = "OrderStatus";
    private static final String LOGIN_NAME = "LoginName";

    /**
     * Filter values sent to ApiOrder.list, which are separate from the server status codes below
     * that are compared against getStatus().
     */
    static final int STATUS_ALL = -1; //全部订单
    static final int STATUS_UNPAID = 0; //未支付
    static final int STATUS_PAID = 1; //已支付订单
    static final int STATUS_CANCELED = 2; //已取消

    static final int ORDER_STATUS_UNPAID = 174001; //未支付
    static final int ORDER_STATUS_PAID = 174002; //已支付
    static final int ORDER_STATUS_CANCELED = 174007; //已取消

    /**
     * Source retention only: lint checks the argument to newInstance, and nothing is checked at
     * runtime.
     */
    @IntDef({STATUS_ALL, STATUS_CANCELED, STATUS_PAID, STATUS_UNPAID})
    @Retention(RetentionPolicy.SOURCE)
    @interface OrderStatus {
    }

    private LinearLayout paymentOrderEmptyLayout;
    private SwipeRefreshLayout paymentSwipeRefreshLayout;
    private RecyclerView paymentRecyclerView;

    private String loginName;
    private int orderStatus;

    /**
     * Held in fields so the button lambdas can dismiss them. Each show call replaces the field
     * with a new dialog.
     */
    private AlertDialog cancelOrderDialog;
    private AlertDialog deleteOrderDialog;
    /**
     * Set in onAttach, cleared in onDetach, and told about successful payments.
     */
    private OnPaySuccessListener listener;
    /**
     * Set through the chained setter and called after a cancel or delete succeeds.
     */
    private OnFragmentDataChangeListener onFragmentDataChangeListener;
    private TextView tipsView;

    /**
     * 处理取消订单、支付订单和订单列表更新
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returns true for the three handled codes, and false otherwise so Handler falls back
            // to its own handleMessage.
            switch (msg.what) {
                case ORDER_CANCEL:
                    //取消未支付订单
                    OrderListModel.ListModel cancelModel = orderModelList.get(msg.arg1);
                    // The order is read by position when the message runs, not when the dialog was
                    // confirmed.
                    ApiOrder.cancelOrder(loginName, cancelModel.getId(), cancelModel.getType(), new Network.OnResponseBaseListener() {
                        @Override
                        public void onSuccess() {
                            Context context = getContext();
                            if (context != null) Toast.makeText(context, R.string.payment_label_order_canceled, Toast.LENGTH_SHORT).show();
                            //更新订单状态
                            pageOffset = 1;
                            // The reload is queued as a new message rather than run inline, so it
                            // starts after this callback returns.
                            handler.sendEmptyMessage(ORDER_LIST);

                            if (onFragmentDataChangeListener != null) {
                                onFragmentDataChangeListener.onFragmentDataChange();
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            Context context = getContext();
                            if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(String error) {
                            Context context = getContext();
                            if (context != null) Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                    return true;
                case ORDER_PAY:
                    //订单去支付
                    OrderListModel.ListModel payModel = orderModelList.get(msg.arg1);

                    // Opens the payment sheet with the order's id, platform id and pay methods;
                    // the result arrives through the callback below.
                    Payment.showBottomSheetPay(getActivity(), loginName, payModel.getId(), payModel.getPlatformId(), payModel.getPayMethods(),
                            new Payment.PaymentResultCallback() {
                                @Override
                                public void paymentSuccess() {
                                    Context context = getContext();
                                    if (context != null) Toast.makeText(context, R.string.payment_label_pay_success, Toast.LENGTH_SHORT).show();
                                    //更新订单状态
                                    handler.sendEmptyMessage(ORDER_LIST);

                                    // Runs after the reload has been queued but before it
                                    // completes.
                                    if (listener != null) {
                                        listener.onPaySuccess();
                                    }
                                }

                                @Override
                                public void paymentWaiting() {
                                    // A pending payment only shows a toast and does not reload.
                                    Context context = getContext();
                                    if (context != null) Toast.makeText(context, R.string.payment_label_pay_waiting_confirm, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void paymentFail() {
                                    Context context = getContext();
                                    if (context != null) Toast.makeText(context, R.string.payment_label_pay_fail, Toast.LENGTH_SHORT).show();
                                }
                            });
                    return true;
                // Loads the page in pageOffset for the filter in orderStatus.
                case ORDER_LIST:
                    //订单列表更新
                    ApiOrder.list(loginName, orderStatus, pageOffset, new Network.OnResponseListListener<OrderListModel.ListModel>() {
                        @Override
                        public void onSuccess(List<? extends OrderListModel.ListModel> mModel) {
                            // The first page replaces the list, while any other page would be
                            // appended.
                            if (pageOffset == 1) {
                                orderModelList.clear();
                            }

                            // A null result is treated as an empty page.
                            if (mModel != null) {
                                orderModelList.addAll(mModel);
                            }

                            // The spinner is stopped whether the load came from a swipe or from
                            // code.
                            paymentSwipeRefreshLayout.setRefreshing(false);
                            // A full notify is used because the whole contents may have been
                            // replaced.
                            orderListAdapter.notifyDataSetChanged();

                            //如果加载出来的列表为空则显示空视图，说明没有订单
                            if (orderModelList.isEmpty()) {
                                showOrderEmptyView();
                            } else {
                                showOrderListView();
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            //第一页才切换List或者Empty视图
                            if (pageOffset == 1) {
                                if (orderModelList.isEmpty()) {
                                    showOrderEmptyView();
                                } else {
                                    showOrderListView();
                                }
                            }

                            Context context = getContext();
                            if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                            paymentSwipeRefreshLayout.setRefreshing(false);

                        }

                        @Override
                        public void onError(String error) {
                            //第一页才切换List或者Empty视图
                            if (pageOffset == 1) {
                                if (orderModelList.isEmpty()) {
                                    showOrderEmptyView();
                                } else {
                                    showOrderListView();
                                }
                            }

                            Context context = getContext();
                            if (context != null) Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

                            paymentSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                    return true;
            }

            return false;
        }
    });

    /**
     * Only ever assigned 1 in this class, so every load requests the first page and replaces the
     * list.
     */
    private int pageOffset = 1; //订单集合下拉刷新偏移量
    /**
     * The same object is handed to the adapter, so changes made here are what the adapter draws
     * after a notify call.
     */
    private List<OrderListModel.ListModel> orderModelList = new ArrayList<>(); //订单集合
    /**
     * Field initializers run in order, and handler is declared above, so it is already non-null
     * when passed in here.
     */
    private OrderListAdapter orderListAdapter = new OrderListAdapter(orderModelList, handler); //订单列表输出适配器


    /**
     * The framework recreates the fragment through this constructor, and state comes back from the
     * arguments Bundle.
     */
    public OrderListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param orderStatus 订单状态 {@link OrderStatus}
     * @return A new instance of fragment OrderListFragment.
     */
    public static OrderListFragment newInstance(String loginName, @OrderStatus int orderStatus) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(LOGIN_NAME, loginName);
        args.putInt(ORDER_STATUS, orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, loginName stays null and orderStatus stays 0, which equals
        // STATUS_UNPAID.
        if (getArguments() != null) {
            loginName = getArguments().getString(LOGIN_NAME);
            orderStatus = getArguments().getInt(ORDER_STATUS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up in onViewCreated, not here.
        View view = inflater.inflate(R.layout.payment_fragment_order_list, container, false);
        return view;
    }

    /**
     * 初始化SwipeRefreshLayout
     */
    private void iniSwipeRefreshLayout() {
        // The colour is set only when a context exists, but the refresh listener is always
        // installed.
        if (getContext() != null)
            paymentSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), com.ixdalio.rx.base.R.color.color_DC0000));
        //下拉刷新时执行
        paymentSwipeRefreshLayout.setOnRefreshListener(() -> {
            //重设偏移量
            pageOffset = 1;
            //更新数据，并执行paymentSwipeRefreshLayout.setRefreshing(false)
            handler.sendEmptyMessage(ORDER_LIST);
        });

    }

    /**
     * Defers the cancel to the handler with the row index in arg1; no request starts until the
     * message runs.
     */
    private void cancelOrder(int position) {
        Message message = new Message();
        message.what = ORDER_CANCEL;
        message.arg1 = position;
        handler.sendMessage(message);
    }

    /**
     * 取消订单对话框
     */
    private void showCancelOrderDialog(int position) {
        // No dialog is shown when the fragment has no context.
        if (getContext() != null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.payment_dialog_order, null);

            cancelOrderDialog = new AlertDialog.Builder(getContext()).setView(view).create();

            AppCompatTextView contentView = view.findViewById(R.id.orderDialogContentView);
            AppCompatButton negativeButton = view.findViewById(R.id.orderDialogNegativeButton);
            AppCompatButton positiveButton = view.findViewById(R.id.orderDialogPositiveButton);

            contentView.setText(R.string.payment_are_you_sure_cancel_the_order);

            // Closing the dialog does nothing else.
            negativeButton.setOnClickListener(v -> cancelOrderDialog.dismiss());
            positiveButton.setOnClickListener(v -> {
                //点击取消订单
                cancelOrder(position);
                cancelOrderDialog.dismiss();
            });

            // Size and transparent background are applied after show(), so the window settings
            // made during show() do not override them.
            cancelOrderDialog.show();
            cancelOrderDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelOrderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 执行删除订单，删除成功后，
     * 更新界面
     *
     * @param position 删除订单位置
     * @param orderId  删除订单ID
     */
    private void requestDeleteOrder(int position, String orderId) {
        // The delete request carries only the order id, not the login name.
        ApiOrder.deleteOrder(orderId, new Network.OnResponseBaseListener() {
            @Override
            public void onSuccess() {
                // Removes the order with this ID from the current list. Only that row is notified,
                // and the empty view appears when the last order goes.
                int index = -1;
                // Searches by id instead of trusting position, since the list may have been
                // reloaded while the request was pending. For example, if the order at row 2 moved
                // to row 0, the loop finds it at 0.
                for (int i = 0; i < orderModelList.size(); i++) {
                    if (TextUtils.equals(orderId, orderModelList.get(i).getId())) {
                        index = i;
                        break;
                    }
                }
                // If the order is no longer present, nothing is removed, but the toast and the
                // data-change listener still run.
                if (index >= 0) {
                    orderModelList.remove(index);
                    //只更新remove position，如果订单为空，显示空视图
                    orderListAdapter.notifyItemRemoved(index);
                }

                if (orderModelList.isEmpty()) {
                    //如果订单为空则显示空数据View
                    showOrderEmptyView();
                }

                Context context = getContext();
                if (context != null) Toast.makeText(context, R.string.payment_order_is_deleted, Toast.LENGTH_SHORT).show();

                if (onFragmentDataChangeListener != null) {
                    onFragmentDataChangeListener.onFragmentDataChange();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Context context = getContext();
                // The server message is appended to the fixed failure text.
                if (context != null) Toast.makeText(context, context.getText(R.string.payment_delete_order_failed) + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String error) {
                Context context = getContext();
                if (context != null) Toast.makeText(context, context.getText(R.string.payment_delete_order_failed) + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 删除订单对话框
     *
     * @param position 删除订单位置
     */
    private void showDeleteOrderDialog(int position) {
        if (getContext() != null) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.payment_dialog_order, null);

            AppCompatTextView contentView = view.findViewById(R.id.orderDialogContentView);
            AppCompatButton negativeButton = view.findViewById(R.id.orderDialogNegativeButton);
            AppCompatButton positiveButton = view.findViewById(R.id.orderDialogPositiveButton);

            deleteOrderDialog = new AlertDialog.Builder(getContext()).setView(view).create();

            contentView.setText(R.string.payment_are_you_sure_delete_the_order);
            // Only this dialog relabels the positive button; the cancel dialog keeps the layout's
            // own label.
            positiveButton.setText(R.string.payment_label_delete);

            negativeButton.setOnClickListener(v -> deleteOrderDialog.dismiss());
            // The order id is read from the current list at tap time and passed along with the
            // position.
            positiveButton.setOnClickListener(v -> {
                //点击删除，执行删除订单
                requestDeleteOrder(position, orderModelList.get(position).getId());
                deleteOrderDialog.dismiss();
            });

            deleteOrderDialog.show();
            deleteOrderDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            deleteOrderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
    }

    /**
     * Like cancelOrder, this only posts the row index, and the handler reads the order when it
     * runs.
     */
    private void sendPayOrder(int position) {
        Message message = new Message();
        message.what = ORDER_PAY;
        message.arg1 = position;
        handler.sendMessage(message);

    }

    /**
     * Together with showOrderListView, the only place the empty layout and list swap visibility;
     * INVISIBLE keeps their layout space.
     */
    private void showOrderEmptyView() {
        paymentOrderEmptyLayout.setVisibility(View.VISIBLE);
        paymentRecyclerView.setVisibility(View.INVISIBLE);
    }

    private void showOrderListView() {
        paymentOrderEmptyLayout.setVisibility(View.INVISIBLE);
        paymentRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 跳至课程详情页面
     */
    private void goToCreateOrder(OrderListModel.ListModel orderModel) {
        // Nothing happens without an activity or when the order has no items.
        if (getActivity() != null) {
            List<OrderListModel.ListModel.ItemsModel> itemsModelList = orderModel.getItems();
            if (!itemsModelList.isEmpty()) {
                OrderListModel.ListModel.ItemsModel itemsModel = itemsModelList.get(0);
                // Opens a deep link built from the first item's course id. startActivity throws
                // ActivityNotFoundException if no activity handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("app://open.course.info?courseId=" + itemsModel.getCourseId()));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        paymentOrderEmptyLayout = view.findViewById(R.id.paymentOrderEmptyLayout);
        paymentSwipeRefreshLayout = view.findViewById(R.id.paymentSwipeRefreshLayout);

        // The refresh layout must be looked up first, because this call dereferences it.
        iniSwipeRefreshLayout();

        // Set again on each view creation, replacing any earlier listener.
        orderListAdapter.onItemClickListener = new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                //点击取消按钮，取消订单

                //点击“去支付”，去支付订单
                OrderListModel.ListModel orderModel = orderModelList.get(position);
                if (orderModel != null) {
                    // Statuses outside the three codes match no case, so clicks on them do
                    // nothing.
                    switch (orderModel.getStatus()) {
                        case ORDER_STATUS_UNPAID://未支付
                            if (view.getId() == R.id.itemOrderCancelPayButton) {
                                showCancelOrderDialog(position);
                            } else if (view.getId() == R.id.itemOrderPayButton) {
                                sendPayOrder(position);
                            }
                            break;
                        case ORDER_STATUS_PAID://已支付订单
                            // Paid orders react only to the left button, whose label the adapter
                            // sets to delete.
                            if (view.getId() == R.id.itemOrderCancelPayButton) {
                                showDeleteOrderDialog(position);
                            }
                            break;
                        case ORDER_STATUS_CANCELED://已取消
                            if (view.getId() == R.id.itemOrderCancelPayButton) {
                                showDeleteOrderDialog(position);
                            } else if (view.getId() == R.id.itemOrderPayButton) {//重新购买，跳至课程详情页面
                                goToCreateOrder(orderModel);
                            }
                            break;
                    }

                }
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Must be found before the first list load, since showOrderEmptyView and showOrderListView
        // use it.
        paymentRecyclerView = view.findViewById(R.id.paymentRecyclerView);
        paymentRecyclerView.setLayoutManager(layoutManager);
        paymentRecyclerView.setAdapter(orderListAdapter);

        // The first load runs as a later message, after onViewCreated has returned.
        handler.sendEmptyMessage(ORDER_LIST);
    }

    /**
     * 通知更新数据
     */
    public void onNotifyUpdate() {
        // Reloads with the current pageOffset and filter.
        handler.sendEmptyMessage(ORDER_LIST);
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public OrderListFragment setOnFragmentDataChangeListener(OnFragmentDataChangeListener onFragmentDataChangeListener) {
        this.onFragmentDataChangeListener = onFragmentDataChangeListener;
        return this;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface gets a RuntimeException at attach time.
        if (context instanceof OnPaySuccessListener) {
            listener = (OnPaySuccessListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPaySuccessListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so payment results arriving after detach do not reach the old host.
        listener = null;
    }

    //当订单支付成功需要将数据整体更新
    interface OnPaySuccessListener {
        /**
         * Called once a payment succeeds, after the list reload has been queued.
         */
        void onPaySuccess();
    }
}
