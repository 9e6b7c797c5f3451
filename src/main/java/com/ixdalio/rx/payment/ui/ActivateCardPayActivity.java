/*
 * Lets a user pay for a plan with an activation card. It reads a plan id and login name from the
 * launching intent, collects a card number and an activation code, and sends all four through
 * ApiOrder.cardPay. A missing plan id or login name cancels the activity before any input is
 * taken. A successful call returns RESULT_OK to the caller and closes the screen; a failure or
 * error only shows a toast, so the user can try again. The window is marked secure, so its
 * contents are kept out of screenshots and the recent-apps preview.
 */
package com.ixdalio.rx.payment.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.order.ApiOrder;
import com.ixdalio.rx.payment.Payment;
import com.ixdalio.rx.payment.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.leaf.library.StatusBarUtil;

public class ActivateCardPayActivity extends AppCompatActivity {

    /**
     * Intent extra keys the caller must fill; checkOrderBasicInfo requires both values.
     */
    public final static String KEY_PLAN_ID = "PLAN_ID";
    public final static String KEY_LOGIN_NAME = "LOGIN_NAME";

    private String planId;
    private String loginName;
    private TextInputLayout activateCardView;
    private TextInputLayout activationCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity_activate_card_pay);
        StatusBarUtil.setDarkMode(this);
        MaterialToolbar appbar = findViewById(R.id.activateCardPayAppbar);
        appbar.setNavigationOnClickListener(v -> finish());
        // Runs before the views are wired. Calling finish() inside it does not end onCreate, so
        // the rest of setup still runs before the activity closes.
        checkOrderBasicInfo();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        activateCardView = findViewById(R.id.payment_card_number);
        activationCodeView = findViewById(R.id.payment_activation_code);
        Button activateCardButton = findViewById(R.id.paymentBuyPayButton);
        activateCardButton.setText(R.string.payment_label_activate_plan);
        activateCardButton.setOnClickListener(v -> verifyActivateCard());
        Payment.getCustomerServeiceInterface().page("激活卡支付", "", "");
    }

    private void checkOrderBasicInfo() {
        loginName = getIntent().getStringExtra(KEY_LOGIN_NAME);
        planId = getIntent().getStringExtra(KEY_PLAN_ID);
        // TextUtils.isEmpty treats null and an empty string alike, so an absent extra and an empty
        // one both cancel with RESULT_CANCELED.
        if (TextUtils.isEmpty(planId) || TextUtils.isEmpty(loginName)) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one, so an empty card number sets
     * only the card field's error and leaves the code field untouched. Clearing the error on a
     * field that passes removes a message left over from an earlier attempt.
     */
    private void verifyActivateCard() {
        String cardNo = getInputText(activateCardView);
        if (TextUtils.isEmpty(cardNo)) {
            activateCardView.setError(getString(R.string.payment_label_empty_activate_card_number));
            return;
        }
        activateCardView.setError(null);

        String activationCode = getInputText(activationCodeView);
        if (TextUtils.isEmpty(activationCode)) {
            activationCodeView.setError(getString(R.string.payment_label_empty_activation_code));
        } else {
            activationCodeView.setError(null);
            ApiOrder.cardPay(loginName, planId, cardNo, activationCode, new Network.OnResponseBaseListener() {
                @Override
                public void onSuccess() {
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failure shows its code and message together; for example, code 400 with
                    // msg "bad" shows "400 bad".
                    Toast.makeText(ActivateCardPayActivity.this, (code + " " + msg), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String msg) {
                    Toast.makeText(ActivateCardPayActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Returns null, not an empty string, when the layout has no EditText; callers rely on
     * TextUtils.isEmpty to treat that as blank.
     */
    private String getInputText(TextInputLayout inputLayout) {
        String text = null;
        EditText view = inputLayout.getEditText();
        if (view != null) {
            text = view.getText().toString();
        }
        return text;
    }
}
