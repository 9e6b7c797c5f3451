/*
 * Lets the user pick a corner module to post or share into. The module list is fetched for the
 * logged-in user and shown in a list view. Picking a row forwards the incoming intent, with its
 * extras, either to the new-topic screen or to the share screen, depending on the "from" extra,
 * and then closes this picker.
 */
package com.ixdalio.rx.activity;

import android.content.Intent;

import com.ixdalio.qx.R;
import com.ixdalio.qx.databinding.ActivityShareCornerBinding;
import com.ixdalio.rx.adapter.CornerModuleAdapter;
import com.ixdalio.rx.base.BaseActivity;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.corner.ApiCorner;
import com.ixdalio.rx.network.corner.CornerModuleModel;
import com.ixdalio.rx.utils.ToastUtils;
import com.ixdalio.rx.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ShareCornerActivity extends BaseActivity {
    private ActivityShareCornerBinding binding;
    /**
     * Reused on every response; its contents are replaced in place, not appended.
     */
    private List<CornerModuleModel.CornerModule> cornerModules = new ArrayList<>();

    @Override
    protected void onCreateViewBinding() {
        binding = ActivityShareCornerBinding.inflate(getLayoutInflater());
        baseBinding.baseContent.addView(binding.getRoot());
    }

    @Override
    protected void initData() {
        getCornerModule();

        final String from = getIntent().getStringExtra("from");

        // The listener is set before the list arrives; rows exist only after onSuccess attaches an
        // adapter.
        binding.shareCornerLv.setOnItemClickListener((parent, view, position, id) -> {
            CornerModuleModel.CornerModule module = (CornerModuleModel.CornerModule) parent.getItemAtPosition(position);
            if (module != null) {
                // Reusing the launching intent carries its extras, such as the shared item's
                // details, on to the next screen.
                Intent intent = getIntent();
                // Only the value "postCorner" leads to the new-topic screen; null or any other
                // value goes to sharing, which also needs the corner name for its title.
                if (from != null && from.equals("postCorner")) {
                    intent.setClass(context, AddMyTopicActivity.class);
                    intent.putExtra("corner_id", module.getId());
                } else {
                    intent.setClass(context, ShareToCornerActivity.class);
                    intent.putExtra("corner_id", module.getId());
                    intent.putExtra("corner_name", module.getTitle());
                }
                startActivity(intent);
                finish();
            }
        });
    }

    public void getCornerModule() {
        ApiCorner.cornerModule(UserManager.INSTANCE.getLoginName(context),
            new Network.OnResponseListListener<CornerModuleModel.CornerModule>() {
                @Override
                public void onSuccess(List<? extends CornerModuleModel.CornerModule> list) {
                    cornerModules.clear();
                    cornerModules.addAll(list);
                    // A new adapter is created and set for each successful response.
                    CornerModuleAdapter adapter = new CornerModuleAdapter(cornerModules, R.layout.share_corner_head_item);
                    binding.shareCornerLv.setAdapter(adapter);
                }

                @Override
                public void onFailure(int i, String s) {
                    // Both failure paths show the message from the callback and leave the list as
                    // it was.
                    ToastUtils.showToast(context, s);
                }

                @Override
                public void onError(String s) {
                    ToastUtils.showToast(context, s);
                }
            });
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initSubView() {

    }
}
