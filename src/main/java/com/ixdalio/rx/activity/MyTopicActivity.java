/*
 * Two tabs list the user's topics and the user's comments, and a title-bar button toggles a delete
 * mode. The mode is kept in the static flag Constants.SHOW_DELETE. Each toggle calls showDelete in
 * the first tab's web page and redraws the comments tab's list. Selecting the comments tab reloads
 * its data, and Back clears the flag.
 */
package com.ixdalio.rx.activity;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixdalio.qx.databinding.ActivityMyTopicBinding;
import com.ixdalio.rx.adapter.MyTopicPageAdapter;
import com.ixdalio.rx.base.BaseActivity;
import com.ixdalio.rx.config.Constants;
import com.ixdalio.rx.fragment.MyTopicCommentsFragment;
import com.ixdalio.rx.fragment.MyTopicFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTopicActivity extends BaseActivity {

    private ActivityMyTopicBinding binding;
    /**
     * Read by position: the casts below expect index 0 to hold a MyTopicFragment and index 1 a
     * MyTopicCommentsFragment.
     */
    public List<Fragment> fragments = new ArrayList<>(2);
    private String[] titles = new String[]{"我的帖子","我的评论"};


    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onCreateViewBinding() {
        binding = ActivityMyTopicBinding.inflate(getLayoutInflater());
        baseBinding.baseContent.addView(binding.getRoot());
    }

    @Override
    protected void initData() {
        baseBinding.baseCommonTitle.nextButton.setVisibility(View.VISIBLE);

        baseBinding.baseCommonTitle.nextButton.setOnClickListener(view -> {
            // The button's label also serves as the mode state: "删除" turns delete mode on and
            // relabels the button "完成", and "完成" turns it off again.
            if(baseBinding.baseCommonTitle.nextButton.getText().equals("删除")) {
                Constants.SHOW_DELETE = true;
                baseBinding.baseCommonTitle.nextButton.setText("完成");
                MyTopicFragment myTopicFragment = (MyTopicFragment) fragments.get(0);
                myTopicFragment.binding.topicListWebview.loadUrl("javascript:showDelete(true)");
            }
            else if (baseBinding.baseCommonTitle.nextButton.getText().equals("完成")) {
                Constants.SHOW_DELETE = false;
                baseBinding.baseCommonTitle.nextButton.setText("删除");
                MyTopicFragment myTopicFragment = (MyTopicFragment) fragments.get(0);
                myTopicFragment.binding.topicListWebview.loadUrl("javascript:showDelete(false)");
            }

            // Runs after either branch, so the comments list redraws whenever the mode changes.
            MyTopicCommentsFragment myTopicCommentsFragment = (MyTopicCommentsFragment) fragments.get(1);
            myTopicCommentsFragment.getAdapter().notifyDataSetChanged();
        });

        baseBinding.baseCommonTitle.commonTitleTv.setText("我的帖子");

        baseBinding.baseCommonTitle.nextButton.setText("删除");

        // Reset here because the flag is static and can keep the value left by an earlier screen.
        Constants.SHOW_DELETE = false;

        MyTopicPageAdapter pageAdapter = new MyTopicPageAdapter((Activity) context,getSupportFragmentManager(), titles);

        binding.myPager.setAdapter(pageAdapter);

        // A limit of 2 keeps both pages alive, so switching tabs does not tear down either
        // fragment.
        binding.myPager.setOffscreenPageLimit(2);

        binding.tabLayout.setupWithViewPager(binding.myPager);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the comments tab reloads when selected; selecting the topics tab triggers
                // no reload here.
                if(tab.getPosition() == 1){
                    MyTopicCommentsFragment myTopicCommentsFragment = (MyTopicCommentsFragment) fragments.get(1);
                    myTopicCommentsFragment.loadData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    @Override
    public void onBackPressed() {
        // Clears delete mode on leaving so the static flag does not carry over into the next
        // screen that reads it.
        if(Constants.SHOW_DELETE)
            Constants.SHOW_DELETE = false;

        super.onBackPressed();
    }

    @Override
    protected void initSubView() {

    }
}
