/*
 * Posts a shared item into a chosen corner. initData reads the item's source type, business id,
 * corner id and preview fields from the intent. It shows the preview and turns the title bar's
 * next button into a post button. onClick sends the user's comment, or a default one, with those
 * ids to the server, and blocks repeat taps until a callback arrives.
 */
package com.ixdalio.rx.activity;

import android.content.Intent;
import android.view.View;

import com.ixdalio.qx.R;
import com.ixdalio.qx.databinding.ActivityShareToCornerBinding;
import com.ixdalio.rx.base.BaseActivity;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.corner.ApiCorner;
import com.ixdalio.rx.utils.StringUtils;
import com.ixdalio.rx.utils.ToastUtils;
import com.ixdalio.rx.utils.UserManager;
import com.jallevo.app.rx.base.image.BaseImage;

public class ShareToCornerActivity extends BaseActivity implements View.OnClickListener {

    private ActivityShareToCornerBinding binding;
    /**
     * Source type of the shared item, taken from the "source" extra and sent unchanged with the
     * post.
     */
    private String type;
    private String business_id;
    private String corner_id;

    @Override
    protected void onCreateViewBinding() {
        binding = ActivityShareToCornerBinding.inflate(getLayoutInflater());
        baseBinding.baseContent.addView(binding.getRoot());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("source");
        business_id = intent.getStringExtra("business_id");
        corner_id = intent.getStringExtra("corner_id");
        String title = intent.getStringExtra("title");
        String text = intent.getStringExtra("text");
        String image = intent.getStringExtra("image");

        BaseImage.showImage(binding.shareImageIv, image, R.mipmap.ic_launcher);
        binding.shareInfo.setText(title);
        binding.shareContent.setText(text);
        baseBinding.baseCommonTitle.nextButton.setVisibility(View.VISIBLE);
        // The title reads "share to" followed by the corner name passed in by the picker.
        baseBinding.baseCommonTitle.commonTitleTv.setText("分享到" + intent.getStringExtra("corner_name"));
        baseBinding.baseCommonTitle.nextButton.setText("发表");
        baseBinding.baseCommonTitle.nextButton.setOnClickListener(this);
    }

    @Override
    protected void initTitleBar() {

    }


    @Override
    protected void initSubView() {

    }

    @Override
    public void onClick(View v) {
        // The comment typed by the user is sent as the post title; blank input is replaced by "分享"
        // ("share").
        String title = binding.topicContent.getText().toString();
        if (StringUtils.isBlank(title)) {
            title = "分享";
        }
        // Without a login, the tap does nothing and no request is sent.
        if (UserManager.INSTANCE.isLogin(context)) {
            showLoading();
            // The button stays unclickable while the request is pending, so one tap posts only
            // once; every callback turns it back on and hides the loading view.
            baseBinding.baseCommonTitle.nextButton.setClickable(false);
            ApiCorner.shareToTopic(
                UserManager.INSTANCE.getLoginName(context),
                title,
                corner_id,
                type,
                business_id,
                new Network.OnResponseBaseListener() {

                    @Override
                    public void onSuccess() {
                        hideLoading();
                        baseBinding.baseCommonTitle.nextButton.setClickable(true);
                        ToastUtils.showToast(context, "分享成功");
                        // Success closes this screen after the toast.
                        finish();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        hideLoading();
                        baseBinding.baseCommonTitle.nextButton.setClickable(true);
                        // On failure, the screen stays open so the user can tap post again.
                        ToastUtils.showToast(context, s);
                    }

                    @Override
                    public void onError(String s) {
                        hideLoading();
                        baseBinding.baseCommonTitle.nextButton.setClickable(true);
                        ToastUtils.showToast(context, s);
                    }

                });
        }
    }
}
