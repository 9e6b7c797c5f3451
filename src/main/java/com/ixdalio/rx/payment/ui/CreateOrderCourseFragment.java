/*
 * Creates a course order and pays it through WeChat or Alipay, driving each network step through
 * one Handler whose message codes also name the steps. When the view is built, it posts
 * ORDER_CREATE. A created order stores its order and platform ids and posts COURSE_INFO, which
 * fills in the course title, image, hours and price. The pay button posts the selected payment
 * code, which fetches payment info for the stored order and hands it to Payment.weChatPay or
 * Payment.alipay. Results go to the host activity through OnCreateCourseOrderListener, and the
 * callback that ends each step closes the waiting dialog opened by the host or by the pay button.
 */
package com.ixdalio.rx.payment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.course.ApiCourse;
import com.ixdalio.rx.network.course.CourseInfoModel;
import com.ixdalio.rx.network.order.AddCourseOrderModel;
import com.ixdalio.rx.network.order.ApiOrder;
import com.ixdalio.rx.payment.Payment;
import com.ixdalio.rx.payment.R;
import com.jallevo.app.rx.base.image.BaseImage;

/**
 * A simple {@link Fragment} subclass.
 */
public class CreateOrderCourseFragment extends Fragment {
    private AppCompatTextView createOrderInfoCourseTitle;
    private AppCompatTextView createOrderInfoCourseStudyHours;
    private AppCompatImageView createOrderInfoCourseLogo;
    private AppCompatTextView createOrderInfoCoursePrice;
    private AppCompatTextView paymentBuyPaidAmount;
    private AppCompatCheckBox createOrderWeChatPayCheckBox;
    private AppCompatCheckBox createOrderALiPayCheckBox;
    private AppCompatButton paymentBuyPayButton;
    private RecyclerView listView;
    private View wechatPayMarkView;
    private View alipayMarkView;
    private View buyLayoutView;
    private Button payView;
    private TextView nameView;
    private TextView priceView;
    private TextView orderNumberView;
    private TextView availableDaysView;

    /**
     * The host activity, set in onAttach and cleared in onDetach; showTips and showSuccess do
     * nothing while it is null.
     */
    private OnCreateCourseOrderListener mListener;

    /**
     * Message codes for the two setup steps. The payment steps use CreateOrderActivity's
     * ORDER_PAY_ codes, so these values must stay distinct from 91 and 92.
     */
    private static final int ORDER_CREATE = 0;
    private static final int COURSE_INFO = 2;

    private String institution;
    private String loginName;
    private String courseId;
    /**
     * Filled by a successful order creation and needed by both pay-info requests; until then they
     * are null.
     */
    private String orderId;
    private String platformId;
    private int[] orderPayWay;
    /**
     * Current payment code from the checkboxes, or -1 when none is checked; the pay button posts
     * it directly as a message code.
     */
    private int selectedPay = -1;

    /**
     * Created with the fragment, so it runs on the looper of the creating thread, and every
     * network step chained from it posts back into this switch.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ORDER_CREATE:
                    // Creates the order from the login name, course id and institution taken from
                    // the arguments.
                    ApiOrder.addCourseOrder(loginName, courseId, institution, new Network.OnResponseModelListener<AddCourseOrderModel.OrderModel>() {
                        @Override
                        public void onSuccess(@Nullable AddCourseOrderModel.OrderModel orderModel) {
                            if (orderModel == null) {
                                WaitingDialog.hideWaiting();
                                // A reply after the fragment has left reads no resources.
                                if (isAdded()) showTips(getString(R.string.payment_label_create_order_error));
                                return;
                            }
                            // The ids must be stored before COURSE_INFO is posted, because the pay
                            // steps read them later.
                            orderId = orderModel.getOrderId();
                            platformId = orderModel.getPlatformId();
                            // The waiting dialog stays open; COURSE_INFO hides it once the course
                            // details arrive.
                            handler.sendEmptyMessage(COURSE_INFO);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            WaitingDialog.hideWaiting();
                            showTips(msg);
                        }

                        @Override
                        public void onError(String msg) {
                            WaitingDialog.hideWaiting();
                            showTips(msg);
                        }
                    });
                    break;
                // Reached from the pay button when selectedPay is 91, after showWaitingPay has
                // opened the dialog.
                case CreateOrderActivity.ORDER_PAY_WECHAT:
                    ApiOrder.weChatPayInfo(loginName, orderId, platformId, new Network.OnResponseStringListener() {
                        @Override
                        public void onSuccess(String info) {
                            // An empty info string and a string that is not valid Base64 both end
                            // the step with a toast and no broadcast.
                            if (TextUtils.isEmpty(info)) {
                                WaitingDialog.hideWaiting();
                                Toast.makeText(getContext(), R.string.payment_label_pay_info_error, Toast.LENGTH_SHORT).show();
                            } else {
                                byte[] data;
                                try {
                                    data = Base64.decode(info, Base64.DEFAULT);
                                } catch (IllegalArgumentException e) {
                                    WaitingDialog.hideWaiting();
                                    Toast.makeText(getContext(), R.string.payment_label_pay_info_error, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The decoded bytes become text in the platform default charset
                                // before being passed to Payment.weChatPay.
                                String decodeInfo = new String(data);
                                Payment.weChatPay(getActivity(), decodeInfo, new Payment.PaymentResultCallback() {
                                    @Override
                                    public void paymentSuccess() {
                                        // On success the dialog is left open; the host's delayed
                                        // message hides it when the success page appears.
                                        showSuccess();
                                        if (getContext() != null) {
                                            // An implicit broadcast with action paySuccess tells
                                            // other receivers that the payment went through; the
                                            // failure paths send payFail instead.
                                            getContext().sendBroadcast(new Intent("paySuccess"));
                                        }
                                    }

                                    @Override
                                    public void paymentWaiting() {
                                        // A pending payment leads to the success page but sends no
                                        // broadcast.
                                        showSuccess();
                                    }

                                    @Override
                                    public void paymentFail() {
                                        WaitingDialog.hideWaiting();
                                        Toast.makeText(getContext(), R.string.payment_label_pay_fail, Toast.LENGTH_LONG).show();
                                        if (getContext() != null) {
                                            getContext().sendBroadcast(new Intent("payFail"));
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            WaitingDialog.hideWaiting();
                            // A network failure or error shows its message and broadcasts payFail,
                            // unlike an empty or undecodable info string.
                            Toast.makeText(getContext(), (code + " " + msg), Toast.LENGTH_SHORT).show();
                            if (getContext() != null) {
                                getContext().sendBroadcast(new Intent("payFail"));
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            WaitingDialog.hideWaiting();
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                            if (getContext() != null) {
                                getContext().sendBroadcast(new Intent("payFail"));
                            }
                        }
                    });
                    break;
                case CreateOrderActivity.ORDER_PAY_ALIPAY:
                    ApiOrder.aliPayInfo(loginName, orderId, platformId, new Network.OnResponseStringListener() {
                        @Override
                        public void onSuccess(String info) {
                            if (TextUtils.isEmpty(info)) {
                                WaitingDialog.hideWaiting();
                                Toast.makeText(getContext(), R.string.payment_label_pay_info_error, Toast.LENGTH_SHORT).show();
                            } else {
                                // Unlike the WeChat path, the Alipay info string is passed on
                                // without Base64 decoding.
                                Payment.alipay(getActivity(), info, new Payment.PaymentResultCallback() {
                                    @Override
                                    public void paymentSuccess() {
                                        showSuccess();
                                        if (getContext() != null) {
                                            getContext().sendBroadcast(new Intent("paySuccess"));
                                        }
                                    }

                                    @Override
                                    public void paymentWaiting() {
                                        showSuccess();
                                    }

                                    @Override
                                    public void paymentFail() {
                                        WaitingDialog.hideWaiting();
                                        Toast.makeText(getContext(), R.string.payment_label_pay_fail, Toast.LENGTH_LONG).show();
                                        if (getContext() != null) {
                                            getContext().sendBroadcast(new Intent("payFail"));
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            WaitingDialog.hideWaiting();
                            Toast.makeText(getContext(), (code + " " + msg), Toast.LENGTH_SHORT).show();
                            if (getContext() != null) {
                                getContext().sendBroadcast(new Intent("payFail"));
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            WaitingDialog.hideWaiting();
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                            if (getContext() != null) {
                                getContext().sendBroadcast(new Intent("payFail"));
                            }
                        }
                    });
                    break;
                case COURSE_INFO:
                    // Fetches the course by login name and course id, passing an empty string and
                    // null as the two middle arguments.
                    ApiCourse.info(loginName, courseId, "", null, new Network.OnResponseModelListener<CourseInfoModel.CourseModel>() {
                        @Override
                        public void onSuccess(@Nullable CourseInfoModel.CourseModel courseModel) {
                            // The dialog is hidden before the isAdded check, so it closes even if
                            // the fragment has already left.
                            WaitingDialog.hideWaiting();
                            if (!isAdded()) return;
                            if (courseModel == null) {
                                // A null model, failure or error shows a tips page; the order
                                // stays unpaid in the order list.
                                showTips(getString(R.string.payment_label_no_order_info));
                            } else {
                                // Only these three course types fill the summary views; any other
                                // type leaves them at their layout defaults, with the dialog
                                // already closed.
                                if ("package".equalsIgnoreCase(courseModel.getType())
                                        || "m_e_c".equalsIgnoreCase(courseModel.getType())
                                        || "m_c_c".equalsIgnoreCase(courseModel.getType())) {
                                    createOrderInfoCourseTitle.setText(courseModel.getName());
                                    BaseImage.showImage(courseModel.getImageUrl(), createOrderInfoCourseLogo);
                                    createOrderInfoCourseStudyHours.setText(getString(com.ixdalio.rx.base.R.string.study_hours_without_space_format, courseModel.getTestHours()));
                                    // The same current price fills both the item price and the
                                    // amount to pay.
                                    createOrderInfoCoursePrice.setText(getString(R.string.payment_format_rmb, courseModel.getCurrentPrice()));
                                    paymentBuyPaidAmount.setText(getString(R.string.payment_format_rmb, courseModel.getCurrentPrice()));
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            WaitingDialog.hideWaiting();
                            showTips(msg);
                        }

                        @Override
                        public void onError(String msg) {
                            WaitingDialog.hideWaiting();
                            showTips(msg);
                        }
                    });
                    break;
                // Unknown codes return false, so the Handler treats the message as unhandled.
                default:
                    return false;
            }
            return true;
        }
    });

    /**
     * The argument keys are the same strings as the values of CreateOrderActivity's matching
     * EXTRA_ constants.
     */
    public static CreateOrderCourseFragment newInstance(String institution, String loginName, String courseId, int[] orderPay) {
        CreateOrderCourseFragment fragment = new CreateOrderCourseFragment();
        Bundle args = new Bundle();
        args.putString("Institution", institution);
        args.putString("LoginName", loginName);
        args.putString("CourseId", courseId);
        args.putIntArray("OrderPay", orderPay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, and onViewCreated then shows the data-error
        // tips.
        if (getArguments() != null) {
            institution = getArguments().getString("Institution");
            loginName = getArguments().getString("LoginName");
            courseId = getArguments().getString("CourseId");
            orderPayWay = getArguments().getIntArray("OrderPay");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.payment_fragment_create_order_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createOrderInfoCourseTitle = view.findViewById(R.id.createOrderInfoCourseTitle);
        createOrderInfoCourseStudyHours = view.findViewById(R.id.createOrderInfoCourseStudyHours);
        createOrderInfoCourseLogo = view.findViewById(R.id.createOrderInfoCourseLogo);
        createOrderInfoCoursePrice = view.findViewById(R.id.createOrderInfoCoursePrice);

        createOrderWeChatPayCheckBox = view.findViewById(R.id.createOrderWeChatPayCheckBox);
        createOrderALiPayCheckBox = view.findViewById(R.id.createOrderALiPayCheckBox);
        // Keeps at most one checkbox checked. For example, checking Alipay while WeChat is
        // checked: the Alipay event unchecks WeChat, whose event sees Alipay already checked and
        // skips markPay(-1); then markPay(92) runs, leaving selectedPay at 92. Unchecking the only
        // checked box sets -1.
        CompoundButton.OnCheckedChangeListener payCheckedChangeListener = (buttonView, isChecked) -> {
            if (buttonView.getId() == R.id.createOrderWeChatPayCheckBox) {
                if (isChecked) {
                    createOrderALiPayCheckBox.setChecked(false);
                    markPay(CreateOrderActivity.ORDER_PAY_WECHAT);
                } else if (!createOrderALiPayCheckBox.isChecked()) {
                    markPay(-1);
                }
            } else {
                if (isChecked) {
                    createOrderWeChatPayCheckBox.setChecked(false);
                    markPay(CreateOrderActivity.ORDER_PAY_ALIPAY);
                } else if (!createOrderWeChatPayCheckBox.isChecked()) {
                    markPay(-1);
                }
            }
        };
        createOrderWeChatPayCheckBox.setOnCheckedChangeListener(payCheckedChangeListener);
        createOrderALiPayCheckBox.setOnCheckedChangeListener(payCheckedChangeListener);

        paymentBuyPayButton = view.findViewById(R.id.paymentBuyPayButton);
        paymentBuyPayButton.setOnClickListener(v -> {
            // The toast needs a context, so a tap with no payment selected after the fragment has
            // detached does nothing.
            if (selectedPay < 0) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), getText(R.string.payment_label_select_pay), Toast.LENGTH_LONG).show();
                }
            } else {
                // The dialog opens before the message is posted. Each pay path hides it on failure
                // and leaves it for the host on success.
                WaitingDialog.showWaitingPay(getContext());
                handler.sendEmptyMessage(selectedPay);
            }
        });
        paymentBuyPaidAmount = view.findViewById(R.id.paymentBuyPaidAmount);

        // Order creation starts as soon as the view exists. A missing login name or course id
        // shows the data-error page instead, and no request is made.
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(courseId)) {
            handler.sendEmptyMessage(ORDER_CREATE);
        } else {
            showTips(getString(R.string.payment_label_create_order_data_error));
        }
    }

    private void markPay(int payWay) {
        selectedPay = payWay;
    }

    private void showTips(String msg) {
        if (mListener != null) {
            mListener.showTips(msg);
        }
    }

    /**
     * Hands off to the host, which shows the success page two seconds later.
     */
    private void showSuccess() {
        if (mListener != null) {
            mListener.onCoursePaySuccess();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context fails at once with a
        // RuntimeException.
        if (context instanceof OnCreateCourseOrderListener) {
            mListener = (OnCreateCourseOrderListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnCreateCourseOrderListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, late network replies that call showTips or showSuccess do
        // nothing.
        mListener = null;
    }

    public interface OnCreateCourseOrderListener {
        void showTips(String msg);

        void onCoursePaySuccess();
    }
}
