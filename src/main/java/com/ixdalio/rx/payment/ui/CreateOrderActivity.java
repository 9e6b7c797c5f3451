/*
 * Hosts the order-creation flow. It picks one of three fragments from the business extra and swaps
 * fragments in a single container. Child fragments report back through the listener methods:
 * showTips swaps in a message page, and a pay-success callback schedules a message two seconds
 * later that hides the waiting dialog, sets a result code and shows a success page. The waiting
 * dialog is opened here when a business is loaded, and it is closed by the fragments or by that
 * delayed message. Whether the delayed message is still pending is saved with the instance state,
 * so a recreated activity schedules it again.
 */
package com.ixdalio.rx.payment.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixdalio.rx.payment.R;
import com.ixdalio.rx.payment.model.PlanOrderConfiguration;
import com.google.android.material.appbar.MaterialToolbar;
import com.leaf.library.StatusBarUtil;

public class CreateOrderActivity extends AppCompatActivity
        implements CreateOrderCourseFragment.OnCreateCourseOrderListener, OnCreateOrderListener {

    /**
     * Intent extra naming which business to load; its value must equal one of the BUSINESS_
     * constants.
     */
    public static final String EXTRA_BUSINESS = "Business";

    public static final String BUSINESS_COURSE = "BusinessCourse";
    public static final String BUSINESS_PLAN = "BusinessPlan";
    public static final String BUSINESS_PLAN_COURSE = "BusinessPlanCourse";

    public static final String EXTRA_INSTITUTION = "Institution";
    public static final String EXTRA_LOGIN_NAME = "LoginName";
    public static final String EXTRA_COURSE_ID = "CourseId";
    public static final String EXTRA_CONFIGURATION = "Configuration";
    public static final String EXTRA_ORDER_PAY = "OrderPay";

    private static final String STATE_SUCCESS_PENDING = "SuccessPending";

    /**
     * Payment codes; the course fragment also posts them as handler message codes when it starts a
     * payment.
     */
    public static final int ORDER_PAY_WECHAT = 91;
    public static final int ORDER_PAY_ALIPAY = 92;
    public static final int ORDER_PAY_ACTIVATE_CARD = 93;

    private String institution;
    private String loginName;
    private String courseId;
    /**
     * Payment methods offered to the course fragment, passed along unchanged.
     */
    private int[] orderPay;

    private CreateOrderTipsFragment orderTipsFragment;
    private CreateOrderCourseFragment courseOrderFragment;
    private CreateOrderPlanFragment orderPlanFragment;
    private CreateOrderPlanCourseFragment orderPlanCourseFragment;
    private CreateOrderSuccessFragment orderSuccessFragment;

    /**
     * Message 0 is the only message sent. The pay-success callbacks post it, and it is handled
     * after a 2000 ms delay.
     */
    private Handler handler = new Handler(message -> {
        WaitingDialog.hideWaiting();
        showSuccess();
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity_create_order);
        StatusBarUtil.setDarkMode(this);
        this.institution = getIntent().getStringExtra(EXTRA_INSTITUTION);
        this.loginName = getIntent().getStringExtra(EXTRA_LOGIN_NAME);
        this.courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
        this.orderPay = getIntent().getIntArrayExtra(EXTRA_ORDER_PAY);
        loadBusiness(getIntent().getStringExtra(EXTRA_BUSINESS));
        MaterialToolbar appbar = findViewById(R.id.createOrderAppbar);
        appbar.setNavigationOnClickListener(v -> finish());
        // A rebuilt activity restarts the full 2000 ms wait rather than the time that was left.
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_SUCCESS_PENDING)) {
            handler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // hasMessages(0) is true only while the delayed success message is still queued.
        outState.putBoolean(STATE_SUCCESS_PENDING, handler.hasMessages(0));
    }

    @Override
    protected void onDestroy() {
        // The dialog is hidden here only when a success message was pending, because that message
        // would otherwise have hidden it. All queued messages are then dropped, so showSuccess
        // never runs on a destroyed activity.
        if (handler.hasMessages(0)) {
            WaitingDialog.hideWaiting();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A null or empty business closes the activity at once, before any dialog is shown. A value
     * that matches no case shows the waiting dialog but places no fragment.
     */
    private void loadBusiness(@Nullable String business) {
        if (TextUtils.isEmpty(business)) {
            finish();
            return;
        }
        WaitingDialog.showWaitingOrder(this);
        switch (business) {
            case BUSINESS_PLAN:
                PlanOrderConfiguration planConfiguration = getIntent().getParcelableExtra(EXTRA_CONFIGURATION);
                if (planConfiguration == null) {
                    showTips(getString(R.string.payment_label_plan_order_config_not_found));
                } else if (!planConfiguration.isPlanArgValid()) {
                    showTips(getString(R.string.payment_label_plan_order_config_not_valid));
                } else {
                    // Fragments are cached in fields, so a repeated load reuses the same instance.
                    if (orderPlanFragment == null) {
                        orderPlanFragment = CreateOrderPlanFragment.newInstance(planConfiguration);
                    }
                    replaceFragment(orderPlanFragment);
                    setTitle(getString(R.string.payment_label_activate_train_plan));
                }
                break;
            case BUSINESS_PLAN_COURSE:
                PlanOrderConfiguration planCourseConfiguration = getIntent().getParcelableExtra(EXTRA_CONFIGURATION);
                if (planCourseConfiguration == null) {
                    showTips(getString(R.string.payment_label_plan_order_config_not_found));
                } else if (!planCourseConfiguration.isPlanCourseArgValid()) {
                    showTips(getString(R.string.payment_label_plan_order_config_not_valid));
                } else {
                    if (orderPlanCourseFragment == null) {
                        orderPlanCourseFragment = CreateOrderPlanCourseFragment.newInstance(planCourseConfiguration);
                    }
                    replaceFragment(orderPlanCourseFragment);
                    setTitle(getString(R.string.payment_label_buy_course));
                }
                break;
            case BUSINESS_COURSE:
                if (courseOrderFragment == null) {
                    // The course fragment receives the intent values read in onCreate as its
                    // arguments.
                    courseOrderFragment = CreateOrderCourseFragment.newInstance(institution, loginName, courseId, orderPay);
                }
                replaceFragment(courseOrderFragment);
                break;
        }
    }

    /**
     * commitAllowingStateLoss lets the swap run even after the state has been saved, for example
     * when the delayed success message arrives while the activity is in the background.
     */
    private void replaceFragment(@NonNull Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.payment_create_order_layout, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void showTips(String msg) {
        // Only one tips fragment is kept; later messages update its text instead of creating a new
        // fragment.
        if (orderTipsFragment == null) {
            orderTipsFragment = CreateOrderTipsFragment.newInstance(msg);
        } else {
            orderTipsFragment.updateTips(msg);
        }
        replaceFragment(orderTipsFragment);
    }

    @Override
    public void onPaySuccess() {
        // Both success callbacks post the same message. Two calls before it is delivered queue two
        // messages, so showSuccess runs twice and the second run reuses the cached fragment.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onCoursePaySuccess() {
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    private void showSuccess() {
        // Result code 176 is set before the page swap, so the caller receives it however the
        // activity is closed afterwards.
        setResult(176);
        if (orderSuccessFragment == null) {
            // The success page receives the same business string the activity was started with.
            orderSuccessFragment = CreateOrderSuccessFragment.newInstance(getIntent().getStringExtra(EXTRA_BUSINESS));
        }
        replaceFragment(orderSuccessFragment);
    }
}
