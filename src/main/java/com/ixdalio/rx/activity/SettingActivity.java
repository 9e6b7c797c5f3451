/*
 * Settings screen showing the phone number, a push-message switch and the app cache size, with
 * entries for changing the phone or password, opening the about page and signing out. onCreate
 * fills these from the user and push helpers and routes row clicks to onClick. Sign-out asks for
 * confirmation through a dialog fragment, whose positive button calls back into
 * onDialogPositiveClick. That method tells the actions apart by comparing the dialog title with
 * the two title constants, so the text passed to showDialog must be one of these same strings.
 */
package com.ixdalio.rx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil;
import com.ixdalio.app.base.inter.utils.BarUtils;
import com.ixdalio.mediakit.MediaKit;
import com.ixdalio.qx.databinding.ActivitySettingBinding;
import com.ixdalio.rx.base.R;
import com.ixdalio.rx.fragment.MyDialogFragment;
import com.ixdalio.rx.helper.RxDbHelp;
import com.ixdalio.rx.push.Push;
import com.ixdalio.rx.push.PushSetting;
import com.ixdalio.rx.utils.DataCleanManager;
import com.ixdalio.rx.utils.UserManager;

/**
 * 设置
 */
public class SettingActivity extends AppCompatActivity
        implements MyDialogFragment.OnFragmentInteractionListener, View.OnClickListener {
    /**
     * These dialog titles double as action keys in onDialogPositiveClick, so both the dialog and
     * the check must use the same field for a match.
     */
    public static String CLEANCACHTITLE = "你确定清除缓存吗？";
    public static String EXITTITLE = "退出可能会丢失您现有学习进度,确定退出?";
    private ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtil.setDarkMode(this);
        if (BarUtils.Companion.getInstance().isNotGestureNav(this))
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));

        binding.settingsAppbar.setNavigationOnClickListener(v -> SettingActivity.this.finish());

        // No stored login name means no signed-in user, so the sign-out card is hidden.
        if (TextUtils.isEmpty(UserManager.INSTANCE.getLoginName(this))) {
            binding.settingSignOutCardView.setVisibility(View.GONE);
        }

        binding.settingsPhoneNumber.setText(UserManager.INSTANCE.getMobile(this));

        // The initial state is set before the listener is attached, so loading it does not call
        // Push.updateStatus.
        binding.settingsReceivePushMessageSwitchCompat.setChecked(new PushSetting().isAvailable(this));
        binding.settingsReceivePushMessageSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView == binding.settingsReceivePushMessageSwitchCompat) {
                Push.updateStatus(SettingActivity.this, isChecked);
            }
        });

        try {
            // Any exception while measuring the cache is printed, the label keeps its layout text,
            // and the screen still opens.
            binding.settingsAppCacheSize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.settingsPhoneNumberLayout.setOnClickListener(this);
        binding.settingsModifyPasswordLayout.setOnClickListener(this);
        binding.settingsAppVersionLayout.setOnClickListener(this);
        binding.settingSignOutCardView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.ixdalio.qx.R.id.settingsPhoneNumberLayout) {
            // Phone and password changes open only for a signed-in user; otherwise the tap does
            // nothing.
            if (UserManager.INSTANCE.isLogin(this))
                startActivity(new Intent(this, MobileChangeActivity.class));
        } else if (id == com.ixdalio.qx.R.id.settingsModifyPasswordLayout) {
            if (UserManager.INSTANCE.isLogin(this))
                startActivity(new Intent(this, ChangePasswordActivity.class));
        } else if (id == com.ixdalio.qx.R.id.settingsAppVersionLayout) {
            startActivityForResult(new Intent(this, AboutActivity.class), 123);
        } else if (id == com.ixdalio.qx.R.id.settingSignOutCardView) {//退出登录
            // Checked here as well as by hiding the card, so the confirmation dialog is not shown
            // without a login name.
            if (TextUtils.isEmpty(UserManager.INSTANCE.getLoginName(this))) return;
            showDialog(EXITTITLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showDialog(String title) {
        MyDialogFragment dialogFragment = MyDialogFragment.newInstance(title);
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onDialogPositiveClick(MyDialogFragment dialog, String title) {
        // Clears all cached data and shows 0K directly instead of measuring again.
        if (title.equals(CLEANCACHTITLE)) {
            DataCleanManager.clearAllCache(getApplicationContext());
            dialog.dismiss();
            try {
                binding.settingsAppCacheSize.setText("0K");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (title.equals(EXITTITLE)) {
            // User data is cleared before the logout broadcast goes out, so receivers already see
            // a signed-out state.
            UserManager.INSTANCE.clearUser(this);
            sendBroadcast(new Intent("LOGOUT_ACTION"));

            RxDbHelp.getHelper(this).clear();
            try {
                // A failure while clearing playback progress is printed and does not stop the
                // screen from finishing.
                MediaKit.clearProgressRecord();
            } catch (Exception e) {
                e.printStackTrace();
            }

            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
