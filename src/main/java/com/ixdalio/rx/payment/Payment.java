/*
 * Starts the payment module's order screens through intents and runs Alipay and WeChat payments,
 * turning each outcome into a call on a PaymentResultCallback. A static singleton holds the latest
 * callback and a Handler. The Alipay path runs PayTask.payV2 on a new thread and posts its result
 * map to that Handler. The WeChat path sends a PayReq, and the host must pass the later response
 * to handleWeChatPayOnResp, which posts it to the same Handler. showBottomSheetPay fetches pay
 * info from ApiOrder for the chosen method and feeds it into those entry points; each new payment
 * replaces the stored callback, so only the latest caller is notified.
 */
package com.ixdalio.rx.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.order.ApiOrder;
import com.ixdalio.rx.payment.model.PayResult;
import com.ixdalio.rx.payment.model.PlanOrderConfiguration;
import com.ixdalio.rx.payment.model.WeChatPayRequest;
import com.ixdalio.rx.payment.ui.ActivateCardPayActivity;
import com.ixdalio.rx.payment.ui.CreateOrderActivity;
import com.ixdalio.rx.payment.ui.UserOrderActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class Payment {

    /**
     * Shared request code for every startActivityForResult in this class, the activate-card row of
     * the bottom sheet included.
     */
    public static final int REQUEST_CODE = 10000;
    public static final int RESULT_SUCCESS = 176;
    public static final int RESULT_SUCCESS_SELECT_COURSE = 177;
    public static final String PAY_SUCCESS_ACTION = "paySuccess";
    public static final String PAY_CANCEL_ACTION = "payCancel";
    public static final String PAY_FAIL_ACTION = "payFail";

    /**
     * Message codes for the internal handler: Alipay messages carry the PayTask result map, WeChat
     * messages carry the BaseResp.
     */
    private static final int RESULT_ALIPAY = 240;
    private static final int RESULT_WECHATPAY = 241;

    /**
     * Set from each WeChat pay request before the empty check, so it keeps the last app id tried
     * even when that request is rejected.
     */
    public static String WeChatId;

    /**
     * Eagerly built singleton; the static entry points store the callback here and route results
     * through its handler.
     */
    private static Payment payment = new Payment();
    private static  PaymentCustomerServeiceInterface customerServeiceInterface;

    public static PaymentCustomerServeiceInterface getCustomerServeiceInterface() {
        return customerServeiceInterface;
    }

    public static void setCustomerServeiceInterface(PaymentCustomerServeiceInterface customerServeiceInterface) {
        Payment.customerServeiceInterface = customerServeiceInterface;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so a non-Activity context can start the screen; userOrderPaid
     * below omits the flag.
     */
    public static void userOrder(Context context, String loginName) {
        Intent intent = new Intent(context, UserOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("LoginName", loginName);
        context.startActivity(intent);
    }

    /**
     * The context is cast to Activity for the result-returning start, so any other context type
     * throws ClassCastException.
     */
    public static void courseOrder(Context context, String loginName, String courseId, String institution) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("Institution", institution);
        intent.putExtra("LoginName", loginName);
        intent.putExtra("CourseId", courseId);
        intent.putExtra("Business", "BusinessCourse");
        intent.putExtra("OrderPay", new int[]{92, 91});
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Shares CreateOrderActivity and REQUEST_CODE with courseOrder and planCourseOrder; only the
     * Business extra and payload tell the three apart.
     */
    public static void planOrder(Activity activity, PlanOrderConfiguration configuration) {
        Intent intent = new Intent(activity, CreateOrderActivity.class);
        intent.putExtra("Configuration", configuration);
        intent.putExtra("Business", "BusinessPlan");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void planCourseOrder(Activity activity, PlanOrderConfiguration configuration) {
        Intent intent = new Intent(activity, CreateOrderActivity.class);
        intent.putExtra("Configuration", configuration);
        intent.putExtra("Business", "BusinessPlanCourse");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Without FLAG_ACTIVITY_NEW_TASK, the context should be an Activity.
     */
    public static void userOrderPaid(Context context, String loginName) {
        Intent intent = new Intent(context, UserOrderActivity.class);
        intent.putExtra("LoginName", loginName);
        context.startActivity(intent);
    }

    /**
     * The callback is stored before paying so the handler can reach it, and any later alipay or
     * weChatPay call overwrites it.
     */
    public static void alipay(Activity activity, String aliPayInfo, PaymentResultCallback callback) {
        payment.callback = callback;
        payment.alipay(activity, aliPayInfo);
    }

    public static void weChatPay(Activity activity, String weChatPayInfo, PaymentResultCallback callback) {
        // Parsing runs before the callback is stored, so a JSON parse exception leaves the
        // previous callback in place.
        WeChatPayRequest weChatPayRequest = new Gson().fromJson(weChatPayInfo, WeChatPayRequest.class);
        payment.callback = callback;
        payment.weChatPay(activity, weChatPayRequest);
    }

    /**
     * Only pay responses are forwarded; other response types are dropped. Posting to the handler,
     * not handling inline, runs the callbacks on the handler's thread.
     */
    public static void handleWeChatPayOnResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                payment.handler.sendMessage(payment.handler.obtainMessage(RESULT_WECHATPAY, baseResp));
                break;

        }
    }

    /**
     * Callback of the most recent payment, read by the handler and by the WeChat failure paths.
     */
    private PaymentResultCallback callback;

    /**
     * Shows one row per allowed pay method. Alipay and WeChat rows fetch pay info for planId from
     * ApiOrder and pass it to alipay or weChatPay. The card row opens ActivateCardPayActivity for
     * a result.
     */
    @SuppressLint("StringFormatMatches")
    public static void showBottomSheetPay(Activity activity, String loginName, String planId, String institution,
                                          List<String> payTypes, PaymentResultCallback callback) {

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        @SuppressLint("InflateParams")
        View view = View.inflate(activity, R.layout.payment_bottom_sheet_pay, null);

        View alipayLayout = view.findViewById(R.id.payment_bottom_sheet_alipay_layout);
        alipayLayout.setOnClickListener(v -> {
            ApiOrder.aliPayInfo(loginName, planId, institution, new Network.OnResponseStringListener() {
                @Override
                public void onSuccess(String info) {
                    // Empty info is reported with a toast and never reaches the alipay path, whose
                    // own empty check would show a dialog instead.
                    if (TextUtils.isEmpty(info)) {
                        Toast.makeText(activity, R.string.payment_label_pay_info_error, Toast.LENGTH_SHORT).show();
                    } else {
                        Payment.alipay(activity, info, callback);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    // Shows the code and message joined by a space, e.g. code 500 with "error"
                    // shows "500 error".
                    Toast.makeText(activity, String.format("%s %s", code, message), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                }
            });
            // The sheet closes right away, before the request answers, so later feedback comes
            // only from toasts or the payment flow.
            dialog.dismiss();
        });

        View wechatPayLayout = view.findViewById(R.id.payment_bottom_sheet_wechat_pay_layout);
        wechatPayLayout.setOnClickListener(v -> {
            ApiOrder.weChatPayInfo(loginName, planId, institution, new Network.OnResponseStringListener() {
                @Override
                public void onSuccess(String info) {
                    if (TextUtils.isEmpty(info)) {
                        Toast.makeText(activity, R.string.payment_label_pay_info_error, Toast.LENGTH_SHORT).show();
                    } else {
                        // WeChat pay info arrives as Base64-encoded JSON. A bad encoding shows the
                        // error toast and returns without calling the callback.
                        byte[] base64;
                        try {
                            base64 = Base64.decode(info, Base64.DEFAULT);
                        } catch (IllegalArgumentException e) {
                            Toast.makeText(activity, R.string.payment_label_pay_info_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Decoded with the platform default charset, which is UTF-8 on Android.
                        String weChatPayJson = new String(base64);
                        weChatPay(activity, weChatPayJson, callback);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    Toast.makeText(activity, String.format("%s %s", code, message), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                }
            });
            dialog.dismiss();
        });

        View activateCardLayout = view.findViewById(R.id.payment_bottom_sheet_card_layout);
        activateCardLayout.setOnClickListener(v -> {
            // Uses the keys LOGIN_NAME and PLAN_ID, not the LoginName style of the other intents.
            Intent intent = new Intent(activity, ActivateCardPayActivity.class);
            intent.putExtra("LOGIN_NAME", loginName);
            intent.putExtra("PLAN_ID", planId);
            activity.startActivityForResult(intent, Payment.REQUEST_CODE);
            dialog.dismiss();
        });

        // Type names map to codes 0–3, and unknown names stay at -1. Only the rows of the listed
        // pay ways are shown (there is no row for code 2).
        alipayLayout.setVisibility(View.GONE);
        wechatPayLayout.setVisibility(View.GONE);
        activateCardLayout.setVisibility(View.GONE);
        // Rows only go from GONE to VISIBLE, so duplicate types do no harm and an empty list
        // leaves all three rows hidden; e.g. ["weixin", "apple_in"] shows just the WeChat row.
        for (String type : payTypes) {
            int code = -1;
            switch (type) {
                case "zhifubao":
                    code = 0;
                    break;
                case "weixin":
                    code = 1;
                    break;
                case "apple_in":
                    code = 2;
                    break;
                case "jihuoka":
                    code = 3;
                    break;
            }
            switch (code) {
                case 0:
                    alipayLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    wechatPayLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    activateCardLayout.setVisibility(View.VISIBLE);
                    break;

            }
        }

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Built together with the static singleton without an explicit Looper, so it runs on the
     * looper of the thread that initialized Payment.
     */
    private Handler handler = new Handler(message -> {
        switch (message.what) {
            case RESULT_ALIPAY:
                // The object is the map returned by payV2 in alipay below.
                PayResult result = new PayResult((Map<String, String>) message.obj);

                String resultStatus = result.getResultStatus();

                // "9000": paid, "8000": result still being confirmed
                if (TextUtils.equals(resultStatus, "9000")) {
                    callback.paymentSuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    callback.paymentWaiting();
                } else {
                    // Any other status, a missing one included, counts as failure, since
                    // TextUtils.equals with null is false.
                    callback.paymentFail();
                }
                return true;

            case RESULT_WECHATPAY:
                // errCode 0 succeeds and -1 or -2 fail. Any other code returns without calling the
                // callback, so the caller hears nothing for it.
                int status = ((BaseResp) message.obj).errCode;
                switch (status) {
                    case 0:

                        callback.paymentSuccess();
                        break;
                    case -1:
                    case -2:
                        callback.paymentFail();
                        break;
                    default:
                        break;
                }
                return true;
        }
        // Unknown message codes are left to the handler's default handling.
        return false;
    });

    /**
     * Empty info shows a dialog and returns with no callback. payV2 blocks until the SDK flow
     * ends, so it runs on a fresh thread and posts the map back.
     */
    private void alipay(Activity activity, String aliPayInfo) {
        if (TextUtils.isEmpty(aliPayInfo)) {
            showTips(activity, R.string.payment_label_pay_info_error);
            return;
        }
        new Thread(() -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(aliPayInfo, true);

            handler.sendMessage(handler.obtainMessage(RESULT_ALIPAY, result));
        }).start();
    }

    private void weChatPay(Activity activity, WeChatPayRequest weChatPayRequest) {
        WeChatId = weChatPayRequest.getAppId();
        if (TextUtils.isEmpty(WeChatId)) {
            showTips(activity, R.string.payment_label_empty_id);

            // Each failure path copies the callback to a local and null-checks it, so a missing
            // callback only skips the notification.
            PaymentResultCallback callback = this.callback;
            if (callback != null)
                callback.paymentFail();

            return;
        }

        // The API is created without an app id and registered with WeChatId only after the install
        // check passes.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);

        if (!api.isWXAppInstalled()) {
            showTips(activity, R.string.payment_label_no_wechat_pay);

            PaymentResultCallback callback = this.callback;
            if (callback != null)
                callback.paymentFail();

            return;
        }
        api.registerApp(WeChatId);
        PayReq request = new PayReq();
        request.appId = weChatPayRequest.getAppId();
        request.partnerId = weChatPayRequest.getPartnerId();
        request.prepayId = weChatPayRequest.getPrepayId();
        request.packageValue = weChatPayRequest.getPackageValue();
        request.nonceStr = weChatPayRequest.getNonceStr();
        request.timeStamp = weChatPayRequest.getTimestamp();
        request.sign = weChatPayRequest.getSign();
        // checkArgs validates the copied fields before sending; if it fails, the error dialog
        // shows and paymentFail is called instead.
        if (request.checkArgs()) {
            api.sendReq(request);
        } else {
            showTips(activity, R.string.payment_label_pay_info_error);
            PaymentResultCallback callback = this.callback;
            if (callback != null)
                callback.paymentFail();
        }
    }

    /**
     * A modal dialog with a single confirm button, used for errors that stop a payment before it
     * starts.
     */
    private void showTips(Context context, int res) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.payment_label_tips)
                .setMessage(res)
                .setPositiveButton(R.string.payment_label_confirm, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * paymentWaiting comes only from the Alipay pending status; WeChat responses map to success,
     * failure or nothing.
     */
    public interface PaymentResultCallback {

        void paymentSuccess();

        void paymentFail();

        void paymentWaiting();

    }

    /**
     * Customer-service hooks stored through the static setter; this class only holds the
     * implementation.
     */
    public interface PaymentCustomerServeiceInterface{

        void click(String userId);

        void page(String url,String pageName,String userId);
    }
}
