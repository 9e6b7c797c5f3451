package com.ixdalio.rx.payment.ui;

/**
 * What the plan order fragments tell their host (CreateOrderActivity): a tips page instead of the
 * order, or the payment done.
 */
public interface OnCreateOrderListener {

    void showTips(String msg);

    void onPaySuccess();
}
