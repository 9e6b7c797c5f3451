/*
 * Creates an order for a whole training plan as soon as the view is ready, then lets the user pay
 * it either through Alipay or with an activation card. onAttach binds the host activity as the
 * listener, onCreate reads the parceled configuration, and onViewCreated wires the views and posts
 * ORDER_CREATE to the handler. The handler dispatches on message codes 0, 92 and 93: 0 creates the
 * order, 92 fetches Alipay data through ApiOrder, and 93 opens ActivateCardPayActivity for a
 * result. The order id, price and platform id from the create reply are shared with the Alipay
 * step, and the card result returns through onActivityResult.
 */
package com.ixdalio.rx.payment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.order.AddPlanOrderModel;
import com.ixdalio.rx.network.order.ApiOrder;
import com.ixdalio.rx.payment.Payment;
import com.ixdalio.rx.payment.R;
import com.ixdalio.rx.payment.model.PlanOrderConfiguration;
import com.google.android.material.snackbar.Snackbar;
import com.jallevo.app.rx.base.image.BaseImage;

public class CreateOrderPlanFragment extends Fragment {
    /**
     * Message code for order creation; it must stay distinct from the pay codes 92 and 93, because
     * they share one handler switch.
     */
    private static final int ORDER_CREATE = 0;

    private OnCreateOrderListener mListener;
    private PlanOrderConfiguration orderConfig;

    /**
     * -1 means no method is chosen, 92 means Alipay, and 93 means activation card; the buy button
     * sends nothing while it is negative.
     */
    private int selectedPay = -1;

    private TextView orderNumberView;
    private View buyLayoutView;
    private View alipayMarkView;
    private View activateCardMarkView;

    /**
     * orderId, orderPrice and platformId are set only by a successful create reply; before that
     * they hold null, 0.0 and null, and the Alipay step sends them as they are.
     */
    private String orderId;
    private double orderPrice;
    private String platformId;
    /**
     * Ties the card activity's result back to onActivityResult; results under any other request
     * code are ignored there.
     */
    private static final int REQUEST_CARD = 425;

    private AppCompatTextView paymentBuyPaidAmount;
    private AppCompatButton paymentBuyPayButton;

    public CreateOrderPlanFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the configuration under the "Configuration" key so that onCreate can read it back,
     * including after the system recreates the fragment.
     */
    public static CreateOrderPlanFragment newInstance(PlanOrderConfiguration orderConfig) {
        CreateOrderPlanFragment fragment = new CreateOrderPlanFragment();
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
        return inflater.inflate(R.layout.payment_fragment_create_order_plan, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        alipayMarkView = view.findViewById(R.id.payment_bottom_sheet_alipay_mark);
        activateCardMarkView = view.findViewById(R.id.payment_bottom_sheet_activate_card_mark);

        // From here on orderConfig is used without a null check, so the fragment has to be built
        // through newInstance.
        BaseImage.showImage((ImageView) view.findViewById(R.id.payment_item_image), orderConfig.getImage(), R.drawable.payment_img_default);
        ((TextView) view.findViewById(R.id.payment_item_name)).setText(orderConfig.getPlanName());

        paymentBuyPaidAmount = view.findViewById(R.id.paymentBuyPaidAmount);
        paymentBuyPayButton = view.findViewById(R.id.paymentBuyPayButton);

        View alipayLayout = view.findViewById(R.id.payment_bottom_sheet_alipay_layout);

        // Payment codes: 92 is Alipay, 93 is activation card
        alipayLayout.setVisibility(orderConfig.isShowAlipay() ? View.VISIBLE : View.GONE);
        // Choosing a method only marks it; unlike the price-aware label elsewhere, the buy button
        // text is not touched here.
        alipayLayout.setOnClickListener(view1 -> markPay(92));

        View activateCardPayLayout = view.findViewById(R.id.payment_bottom_sheet_activate_card_layout);
        // Like Alipay, the card option is hidden unless the configuration enables it; with both
        // hidden, no code can be chosen.
        activateCardPayLayout.setVisibility(orderConfig.isShowActivateCard() ? View.VISIBLE : View.GONE);
        activateCardPayLayout.setOnClickListener(view1 -> markPay(93));

        paymentBuyPayButton.setOnClickListener(
                view1 -> {
                    // With no method chosen, a snackbar on the root view asks for one and nothing
                    // is sent.
                    if (selectedPay < 0) {
                        Snackbar.make(view, R.string.payment_label_select_pay, Snackbar.LENGTH_SHORT).show();
                    } else {
                        WaitingDialog.showWaitingPay(getContext());
                        // The chosen code is posted as the message, so 92 and 93 land on the
                        // matching handler cases.
                        handler.sendEmptyMessage(selectedPay);
                    }
                });

        orderNumberView = view.findViewById(R.id.payment_order_number);
        // A plan order needs both a login name and a plan id; if either is empty, creation is
        // skipped and the host is told the data is wrong.
        if (!TextUtils.isEmpty(orderConfig.getLoginName()) && !TextUtils.isEmpty(orderConfig.getPlanId())) {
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
     * Shows exactly one mark for 92 or 93 and none for other codes; for example, markPay(93) hides
     * the Alipay mark and shows the card mark.
     */
    private void markPay(int pay) {
        selectedPay = pay;
        alipayMarkView.setVisibility(pay == 92 ? View.VISIBLE : View.GONE);
        activateCardMarkView.setVisibility(selectedPay == 93 ? View.VISIBLE : View.GONE);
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
        // After detach, showTips and showSuccess become no-ops, so late replies don't reach the
        // activity.
        mListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the card activity counts as paid; a canceled or other result leaves
        // the screen as it was, ready for another try.
        if (requestCode == REQUEST_CARD && resultCode == Activity.RESULT_OK) {
            showSuccess();
        }
    }

    /**
     * Runs each request when its message code arrives. No Looper is given, so the handler uses the
     * thread that constructs the fragment.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case ORDER_CREATE:
                    // The plan order is sent with only the login name and the plan id from the
                    // configuration.
                    ApiOrder.addPlanOrder(orderConfig.getLoginName(),
                            orderConfig.getPlanId(),
                            new Network.OnResponseModelListener<AddPlanOrderModel.OrderModel>() {
                                @Override
                                public void onSuccess(AddPlanOrderModel.OrderModel orderModel) {
                                    // Closes any waiting dialog before the null check, so both the
                                    // null reply and a normal reply clear it.
                                    WaitingDialog.hideWaiting();
                                    // A null model is reported to the host as success right away,
                                    // with no order data stored.
                                    if (orderModel == null) {
                                        showSuccess();
                                        return;
                                    }
                                    orderId = orderModel.getOrderId();
                                    orderPrice = orderModel.getPrice();
                                    platformId = orderModel.getPlatformId();
                                    // The price is stored for the pay step but is not written to
                                    // any view here.
                                    orderNumberView.setText(getString(R.string.payment_format_order_number, orderModel.getOrderNumber()));
                                    // Reports the page to the customer service hook with a fixed
                                    // title, the order id and the price as text; for example, 99.0
                                    // is sent as "99.0".
                                    Payment.getCustomerServeiceInterface().page(
                                            "培训计划订单",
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
                            // An empty pay string ends this attempt with a toast, but the
                            // selection is kept, so the user can tap buy again.
                            if (TextUtils.isEmpty(result)) {
                                WaitingDialog.hideWaiting();
                                Toast.makeText(getContext(), R.string.payment_label_pay_info_error, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The host treats both a finished and a pending Alipay result as
                            // success; only paymentFail closes the dialog and allows a retry.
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
                case 93:
                    // The card path makes no network call here, so the dialog opened by the buy
                    // button is closed before the card activity starts.
                    WaitingDialog.hideWaiting();
                    final Intent intent = new Intent(getContext(), ActivateCardPayActivity.class);
                    // The card screen receives the login name and the plan id under the LOGIN_NAME
                    // and PLAN_ID keys, not the order id from the create reply.
                    intent.putExtra("LOGIN_NAME", orderConfig.getLoginName());
                    intent.putExtra("PLAN_ID", orderConfig.getPlanId());
                    // Its result returns to onActivityResult under REQUEST_CARD, which calls
                    // showSuccess on RESULT_OK.
                    startActivityForResult(intent, REQUEST_CARD);
                    return true;
            }
            // A message code with no matching case is left unhandled.
            return false;
        }
    });
}
