/*
 * Composes a new post for a corner: text plus up to 8 pictures, shown in a grid whose first item
 * may be a "+" placeholder that opens the gallery. On send, the placeholder is removed so only
 * file paths are uploaded. The uploaded image list is then posted with the text and corner id. On
 * any failure the placeholder is put back and the send button is enabled again. picList is shared
 * by the activity and its adapter and holds the placeholder at index 0 only while fewer than 8
 * pictures are chosen.
 */
package com.ixdalio.rx.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixdalio.qx.R;
import com.ixdalio.qx.databinding.ActivityAddMyTopicBinding;
import com.ixdalio.rx.adapter.CommonAdapter;
import com.ixdalio.rx.base.BaseActivity;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.corner.ApiCorner;
import com.ixdalio.rx.utils.DisplayUtil;
import com.ixdalio.rx.utils.StringUtils;
import com.ixdalio.rx.utils.ToastUtils;
import com.ixdalio.rx.utils.UploadUtil;
import com.ixdalio.rx.utils.UserManager;
import com.ixdalio.rx.utils.ViewHolder;
import com.jallevo.app.rx.base.image.BaseImage;

import java.util.ArrayList;
import java.util.List;

public class AddMyTopicActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAddMyTopicBinding binding;
    /**
     * The "+" entry marks the add-picture cell in picList; it is not a file path.
     */
    private String addMediaBean = "+";
    /**
     * Taken from the "corner_id" intent extra and sent with the post.
     */
    private String corner_id;
    public List<String> picList;
    public PicSelectAdapter adapter;

    @Override
    protected void onCreateViewBinding() {
        binding = ActivityAddMyTopicBinding.inflate(getLayoutInflater());
        baseBinding.baseContent.addView(binding.getRoot());

    }

    @Override
    protected void initData() {
        // Reuses the base title bar's next button as the send button.
        baseBinding.baseCommonTitle.commonTitleTv.setText("发帖");
        baseBinding.baseCommonTitle.nextButton.setText("发送");
        baseBinding.baseCommonTitle.nextButton.setVisibility(View.VISIBLE);
        corner_id = getIntent().getStringExtra("corner_id");
        picList = new ArrayList<>();
        picList.add(addMediaBean);
        adapter = new PicSelectAdapter(picList, R.layout.add_gridview_item);
        binding.mainGridView.setAdapter(adapter);
        baseBinding.baseCommonTitle.nextButton.setOnClickListener(this);
    }


    @Override
    protected void initSubView() {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    @Override
    public void onClick(View v) {
        if (v==baseBinding.baseCommonTitle.nextButton) {
            String content = binding.topicContent.getText().toString();
            // A blank post stops here, before any upload or UI lock.
            if(StringUtils.isBlank(content)){
                ToastUtils.showToast(context, "帖子内容不能为空");
                binding.topicContent.requestFocus();
                return;
            }

            showLoading();
            // Removes the placeholder so the upload list holds only picture paths.
            if (picList.size() > 0 && picList.get(0).equals("+")) {
                picList.remove(picList.get(0));
            }
            // Disabled until a callback finishes, so a second tap cannot start a duplicate upload.
            baseBinding.baseCommonTitle.nextButton.setClickable(false);
            UploadUtil.upload(UserManager.INSTANCE.getLoginName(context), "topic", picList, new UploadUtil.UploadListener() {
                @Override
                public void success(String imgList) {//图片上传成功
                    // Runs only after the pictures are uploaded, passing the list string the
                    // upload returned.
                    ApiCorner.addTopic(UserManager.INSTANCE.getLoginName(context), content, corner_id, imgList, new Network.OnResponseBaseListener() {
                        @Override
                        public void onSuccess() {
                            hideLoading();
                            baseBinding.baseCommonTitle.nextButton.setClickable(true);
                            ToastUtils.showToast(context, "发帖成功");
                            // On success the placeholder is not restored because the screen
                            // closes.
                            finish();
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            hideLoading();
                            baseBinding.baseCommonTitle.nextButton.setClickable(true);
                            restoreAddItem();
                            ToastUtils.showToast(context, errorCode + " " + errorMessage);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            hideLoading();
                            baseBinding.baseCommonTitle.nextButton.setClickable(true);
                            restoreAddItem();
                            ToastUtils.showToast(context, errorMessage);
                        }
                    });
                }

                @Override
                public void fail(String errorMessage) {
                    //在图片上传失败回调中处理任务
                    hideLoading();
                    baseBinding.baseCommonTitle.nextButton.setClickable(true);
                    restoreAddItem();
                    ToastUtils.showToast(context, "图片上传失败");
                }
            });

        }
    }

    /**
     * Puts the "+" back at index 0 only when fewer than 8 pictures remain and it is not already
     * there. Example: with 8 pictures the list has size 8, so no placeholder is added and the grid
     * stays full.
     */
    private void restoreAddItem() {
        if (picList.size() < 8 && (picList.isEmpty() || !picList.get(0).equals(addMediaBean))) {
            picList.add(0, addMediaBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds each entry of picList: the placeholder becomes the add button, and any other entry
     * becomes a thumbnail with a delete button.
     */
    class PicSelectAdapter extends CommonAdapter<String> {

        PicSelectAdapter(List<String> dataList, int layoutRes) {
            super(dataList, layoutRes);
        }

        @Override
        public void convert(ViewHolder holder, String item) {
            // Each cell is a square of a quarter of the screen width minus 20 px, for example 1080
            // / 4 − 20 = 250 px.
            int p_width = DisplayUtil.getScreenWidth(context) / 4 - 20;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(p_width, p_width);
            holder.getView(R.id.add_picture_button).setLayoutParams(layoutParams);
            holder.getView(R.id.add_grid_item_iv).setLayoutParams(layoutParams);
            if ("+".equals(item)) {
                holder.setVisibility(R.id.add_picture_button, View.VISIBLE);
                holder.setVisibility(R.id.item_photo_layout, View.GONE);
                holder.getView(R.id.add_picture_button).setOnClickListener(v -> {
                    // 最多可选8张图片
                    BaseImage.openGallery(AddMyTopicActivity.this.context, 8 - (picList.size() - 1), pathLis -> {
                        picList.addAll(pathLis);
                        // A size of 9 means "+" plus 8 pictures, so the placeholder is dropped at
                        // the limit.
                        if (picList.size() == 9) {
                            picList.remove(0);
                        }
                        adapter.notifyDataSetChanged();
                    });
                });
            } else {
                holder.setVisibility(R.id.add_picture_button, View.GONE);
                holder.setVisibility(R.id.item_photo_layout, View.VISIBLE);
                holder.setImage(R.id.add_grid_item_iv, "file:///" + item);
                holder.getView(R.id.add_grid_item_del_btn).setOnClickListener(view -> {
                    // Removes the first entry equal to this path; the "+" is then put back in
                    // front if it had been dropped at the limit.
                    picList.remove(item);
                    if (!picList.get(0).equals(addMediaBean)) {
                        picList.add(0, addMediaBean);
                    }
                    adapter.notifyDataSetChanged();
                });
            }
        }
    }
}
