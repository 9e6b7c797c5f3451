package com.ixdalio.rx.payment.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.ixdalio.rx.payment.R;

/**
 * The one waiting dialog of the order screens, shown while an order is created or its pay data is
 * fetched; a new one replaces the shown one.
 */
public class WaitingDialog {
    private static AlertDialog dialog;

    public static void showWaitingOrder(Context context) {
        show(context, R.string.payment_label_create_order_process);
    }

    public static void showWaitingPay(Context context) {
        show(context, R.string.payment_label_waiting_pay_data);
    }

    public static void hideWaiting() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private static void show(Context context, @StringRes int text) {
        if (context == null) {
            return;
        }
        hideWaiting();
        View view = View.inflate(context, R.layout.payment_dialog_waiting, null);
        ((TextView) view.findViewById(R.id.waiting_text)).setText(text);
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.show();
    }
}
