/*
 * Creates a course order inside a training plan as soon as the view is ready, shows its number and
 * price, and lets the user pay it through Alipay. onAttach binds the host activity as the
 * listener, onCreate reads the parceled configuration, and onViewCreated wires the views and posts
 * ORDER_CREATE to the handler. The handler's message codes double as payment codes: 0 creates the
 * order, and 92 fetches Alipay data and hands it to Payment.alipay. The order id, price and
 * platform id saved from the create reply are the state the pay step reads. Order errors and
 * success reach the host through showTips or onPaySuccess, while pay errors appear as toasts.
 */
package com.ixdalio.rx.payment.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.order.AddPlanOrderModel;
import com.ixdalio.rx.network.order.ApiOrder;
import com.ixdalio.rx.payment.Payment;
import com.ixdalio.rx.payment.R;
import com.ixdalio.rx.payment.model.PlanOrderConfiguration;
import com.jallevo.app.rx.base.image.BaseImage;

public class CreateOrderPlanCourseFragment extends Fragment {
    /**
     * Message code for order creation; it must differ from every pay code, because one handler
     * switch tells them apart.
     */
    private static final int ORDER_CREATE = 0;

    private OnCreateOrderListener mListener;
    /**
     * Read once in onCreate and used without a null check in onViewCreated, so the fragment has to
     * be built through newInstance.
     */
    private PlanOrderConfiguration orderConfig;

    /**
     * Pay code of the chosen method, or -1 while none is chosen; the buy button refuses to proceed
     * while it is negative.
     */
    private int selectedPay = -1;

    private TextView orderNumberView;
    private View buyLayoutView;
    private View alipayMarkView;
    private Button buyView;

    /**
     * orderId, orderPrice and platformId are filled from a successful create reply and read by the
     * Alipay step; until then they hold null, 0.0 and null.
     */
    private String orderId;
    private double orderPrice;
    /**
     * Also sent with the create request, where it carries whatever an earlier reply stored, null
     * on the first call.
     */
    private String platformId;

    public CreateOrderPlanCourseFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the configuration under the "Configuration" key so that onCreate can read it back,
     * including after the system recreates the fragment.
     */
    public static CreateOrderPlanCourseFragment newInstance(PlanOrderConfiguration orderConfig) {
        CreateOrderPlanCourseFragment fragment = new CreateOrderPlanCourseFragment();
        Bundle args = new Bundle();
        args.putParcelable("Configuration", orderConfig);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderConfig = getArguments().getParcelable("Configuration");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.payment_fragment_create_order_plan_course, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        alipayMarkView = view.findViewById(R.id.payment_bottom_sheet_alipay_mark);
        buyView = view.findViewById(R.id.paymentBuyPayButton);
        // The chosen pay code (92 for Alipay) is sent as the handler message, as in the plan order.
        buyView.setOnClickListener(v -> {
            // Tapping buy before choosing Alipay only shows a hint and sends nothing.
            if (selectedPay < 0) {
                Toast.makeText(getContext(), R.string.payment_label_select_pay, Toast.LENGTH_SHORT).show();
            } else {
                // Failure paths close this dialog, while the success paths call showSuccess
                // without closing it.
                WaitingDialog.showWaitingPay(getContext());
                handler.sendEmptyMessage(selectedPay);
            }
        });

        ((TextView) view.findViewById(R.id.payment_name)).setText(orderConfig.getPlanName());

        BaseImage.showImage((ImageView) view.findViewById(R.id.payment_item_image), orderConfig.getImage(), R.drawable.payment_img_default);
        ((TextView) view.findViewById(R.id.payment_item_name)).setText(orderConfig.getCourseName());

        View alipayLayout = view.findViewById(R.id.payment_bottom_sheet_alipay_layout);
        // Alipay is offered only when the configuration allows it; otherwise no method can be
        // chosen and every buy tap only shows the hint.
        alipayLayout.setVisibility(orderConfig.isShowAlipay() ? View.VISIBLE : View.GONE);
        // 92 marks Alipay as the selected payment
        alipayLayout.setOnClickListener(view1 -> {
            markPay(92);
            // Prices below 0.01, including the 0.0 held before the order reply, get the plain
            // label: an orderPrice of 0.0 shows payment_label_buy, and 12.5 fills
            // payment_format_buy with 12.5.
            if (orderConfig.isShowPrice() && orderPrice >= 0.01) {
                buyView.setText(getString(R.string.payment_format_buy, orderPrice));
            } else {
                buyView.setText(R.string.payment_label_buy);
            }
        });
        orderNumberView = view.findViewById(R.id.payment_order_number);
        // The order needs both a login name and a course id; if either is empty, the host is told
        // the data is wrong, no request goes out, and orderId stays null.
        if (!TextUtils.isEmpty(orderConfig.getLoginName()) && !TextUtils.isEmpty(orderConfig.getCourseId())) {
            handler.sendEmptyMessage(ORDER_CREATE);
        } else {
            showTips(getString(R.string.payment_label_create_order_data_error));
        }
        // Presets a canceled result so that leaving the screen before paying reports cancellation
        // to the calling activity.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_CANCELED);
        }
    }

    /**
     * Records the choice and shows the Alipay check mark only for code 92; any other code hides
     * it.
     */
    private void markPay(int pay) {
        selectedPay = pay;
        alipayMarkView.setVisibility(pay == 92 ? View.VISIBLE : View.GONE);
    }

    /**
     * When the fragment is detached and mListener is null, this and showSuccess drop the call
     * silently.
     */
    private void showTips(String tips) {
        if (mListener != null) {
            mListener.showTips(tips);
        }
    }

    private void showSuccess() {
        if (mListener != null) {
            mListener.onPaySuccess();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnCreateOrderListener; with any other host, attaching
        // fails with a RuntimeException.
        if (context instanceof OnCreateOrderListener) {
            mListener = (OnCreateOrderListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnCreateOrderListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, showTips and showSuccess become no-ops, so late network replies don't
        // reach the activity.
        mListener = null;
    }

    /**
     * Both the create request and the pay request start here. No Looper is given, so the handler
     * uses the thread that constructs the fragment, and each sendEmptyMessage runs its case on a
     * later turn of that thread's loop.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case ORDER_CREATE:
                    // The course order is tied to the login name, the plan id and the course id
                    // from the configuration, plus the current platformId.
                    ApiOrder.addPlanCourseOrder(orderConfig.getLoginName(),
                            platformId,
                            orderConfig.getPlanId(),
                            orderConfig.getCourseId(),
                            new Network.OnResponseModelListener<AddPlanOrderModel.OrderModel>() {
                        @Override
                        public void onSuccess(AddPlanOrderModel.OrderModel orderModel) {
                            // A null model is reported to the host as success right away, with no
                            // order data stored.
                            if (orderModel == null) {
                                showSuccess();
                                return;
                            }
                            // A reply after the fragment has left reads no resources.
                            if (!isAdded()) return;
                            orderId = orderModel.getOrderId();
                            orderPrice = orderModel.getPrice();
                            platformId = orderModel.getPlatformId();
                            // The order number and, when allowed, the price replace the
                            // placeholders; here the price is shown without the 0.01 floor that
                            // the Alipay click applies.
                            orderNumberView.setText(getString(R.string.payment_format_order_number, orderModel.getOrderNumber()));
                            if (orderConfig.isShowPrice()) {
                                buyView.setText(getString(R.string.payment_format_buy, orderPrice));
                            }
                            WaitingDialog.hideWaiting();
                            // Reports the page to the customer service hook with a fixed title,
                            // the order id and the price as text; for example, 12.5 is sent as
                            // "12.5".
                            Payment.getCustomerServeiceInterface().page(
                                    "培训计划课程订单",
                                    orderId,
                                    String.valueOf(orderPrice)
                            );
                        }
                        @Override
                        public void onFailure(int code, String message) {
                            WaitingDialog.hideWaiting();
                            showTips(message);
                        }
                        @Override
                        public void onError(String message) {
                            WaitingDialog.hideWaiting();
                            showTips(message);
                        }
                    });
                    return true;
                case 92:
                    // Sends the orderId and platformId saved from the create reply; if buy is
                    // tapped before that reply, both are still null.
                    ApiOrder.aliPayInfo(orderConfig.getLoginName(), orderId, platformId, new Network.OnResponseStringListener() {
                        @Override
                        public void onSuccess(String result) {
                            // An empty pay string ends this attempt with a toast, but selectedPay
                            // is kept, so the user can tap buy again.
                            if (TextUtils.isEmpty(result)) {
                                WaitingDialog.hideWaiting();
                                Toast.makeText(getContext(), R.string.payment_label_pay_info_error, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The host treats both a finished and a pending Alipay result as
                            // success; only paymentFail closes the dialog and leaves room for a
                            // retry.
                            Payment.alipay(getActivity(),
                                    result, new Payment.PaymentResultCallback() {
                                @Override
                                public void paymentSuccess() {
                                    showSuccess();
                                }

                                @Override
                                public void paymentWaiting() {
                                    showSuccess();
                                }

                                @Override
                                public void paymentFail() {
                                    WaitingDialog.hideWaiting();
                                    Toast.makeText(getContext(), R.string.payment_label_pay_fail, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                        @Override
                        public void onFailure(int code, String message) {
                            WaitingDialog.hideWaiting();
                            // Server failures show the code before the message; for example, code
                            // 500 with "busy" reads "500 busy".
                            Toast.makeText(getContext(), code + " " + message, Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onError(String message) {
                            WaitingDialog.hideWaiting();
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    });
                    return true;
            }
            // A message code with no matching case is left unhandled.
            return false;
        }
    });
}
