/*
 * Asks for the nickname a user must set after login and saves it with ApiUser.updateNickName for
 * the login name in the LOGIN_NAME extra. The field is prefilled from the NIKE_NAME extra through
 * Tool.getStringButNum, and its clear button shows only while it holds non-blank text. The submit
 * button and the back key both run the same checks and request. On success the returned user is
 * stored in UserManager and UserTitleActivity opens if the title is not yet updated. The screen
 * then finishes and a "LOGIN_ACTION" broadcast is sent.
 */
package com.ixdalio.rx.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.ixdalio.qx.R;
import com.ixdalio.qx.databinding.ActivityUserSureBinding;
import com.ixdalio.rx.base.BaseActivity;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.user.ApiUser;
import com.ixdalio.rx.network.user.UserModel;
import com.ixdalio.rx.utils.NetUtil;
import com.ixdalio.rx.utils.StringUtils;
import com.ixdalio.rx.utils.ToastUtils;
import com.ixdalio.rx.utils.Tool;
import com.ixdalio.rx.utils.UserManager;

public class UserSureActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "UserSureActivity";
    /**
     * Intent extra keys callers must use; the value strings are matched exactly as written.
     */
    public static final String KEY_LOGIN_NAME = "LOGIN_NAME";
    public static final String KEY_NIKE_NAME = "NIKE_NAME";
    private ActivityUserSureBinding binding;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.procotol_text1) {// 协议
            Intent intent = new Intent(context, ProcotolActivity.class);
            intent.putExtra("ProtocolType", 9990);
            context.startActivity(intent);
        } else if (id == R.id.buttonLogin) {
            sendPostRequest();
        } else if (id == R.id.nickname_clear) {
            binding.editRegisterUName.setText("");
        }
    }

    private void sendPostRequest() {

        // The name is trimmed before checks and sending, so " Ann " is sent as "Ann".
        String username = binding.editRegisterUName.getText().toString().trim();
        // 判断昵称是否为空
        if (StringUtils.isBlank(username)) {
            ToastUtils.showToast(context, R.string.login_nickname_notnull_tip);
            binding.editRegisterUName.requestFocus();
        } else if (Tool.isStringlegal(username)) {
            //判断昵称是否输入的合法字符
            ToastUtils.showToast(context, R.string.forgot_username_ilegel_tip);
            binding.editRegisterUName.requestFocus();
        } else if (NetUtil.isNetworkAvalibleService(context)) {
            requestCharge(username);
        } else {
            ToastUtils.showToast(context, R.string.net_unavailable);
        }
    }

    private void requestCharge(String nickName) {
        showLoading();
        String loginName = getIntent().getStringExtra(KEY_LOGIN_NAME);


        ApiUser.updateNickName(loginName, nickName,
                new Network.OnResponseModelListener<UserModel.UserInfoModel>() {

                    @Override
                    public void onSuccess(UserModel.UserInfoModel userInfoModel) {
                        hideLoading();
                        UserManager.INSTANCE.setUser(context, userInfoModel);
                        if (!userInfoModel.isUpdateTitle()) {
                            Intent intent = new Intent(context, UserTitleActivity.class);
                            startActivity(intent);
                        }
                        // Finish happens after starting UserTitleActivity, so that screen replaces
                        // this one; the broadcast is sent in both cases.
                        UserSureActivity.this.finish();
                        Intent intent = new Intent("LOGIN_ACTION");
                        context.sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        Log.d(TAG, "onFailure: "+code+" "+message);
                        // On failure or error the screen stays open with the typed name, so the
                        // user can submit again.
                        hideLoading();
                        ToastUtils.showToast(context, message);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.d(TAG, "onError: "+errorMsg);
                        hideLoading();
                        ToastUtils.showToast(context, errorMsg);
                    }
                });
    }

    @Override
    protected void onCreateViewBinding() {
        binding = ActivityUserSureBinding.inflate(getLayoutInflater());
        baseBinding.baseContent.addView(binding.getRoot());

        binding.procotolText1.setOnClickListener(this);
        binding.buttonLogin.setOnClickListener(this);

        binding.nicknameClear.setOnClickListener(this);
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void initSubView() {

    }

    @Override
    protected void initData() {
        baseBinding.baseCommonTitle.commonTitleTv.setText("完善信息");
        binding.editRegisterUName.addTextChangedListener(new EditTextWatcher(R.id.editRegisterUName));
        String nickName = getIntent().getStringExtra(KEY_NIKE_NAME);
        // Prefills only when a login name is already stored and the passed nickname is not blank.
        if (!TextUtils.isEmpty(UserManager.INSTANCE.getLoginName(context)) && !StringUtils.isBlank(nickName)) {
            final String defaultNickname = Tool.getStringButNum(nickName);
            binding.editRegisterUName.setText(defaultNickname);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never closes the screen directly: it submits the nickname and consumes the key, and
        // finish() is called only on the success path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendPostRequest();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts only when created for editRegisterUName; any other view id is ignored.
     */
    private class EditTextWatcher implements TextWatcher {

        private int viewId;

        EditTextWatcher(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (viewId == R.id.editRegisterUName) {
                String nickName = binding.editRegisterUName.getText().toString().trim();
                // Text made only of spaces counts as blank after trimming, so the clear button
                // stays hidden.
                binding.nicknameClear.setVisibility(StringUtils.isBlank(nickName) ? View.GONE : View.VISIBLE);
            }
        }
    }

}
