/*
 * Sets up the toolbar-only layout with a dark status bar and a back arrow that closes the screen.
 * The navigation bar is made white unless gesture navigation is on. The screen then adds a frame
 * below the toolbar at run time and places a CourseListFragment in it.
 */
package com.ixdalio.rx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil;
import com.ixdalio.app.base.inter.utils.BarUtils;
import com.ixdalio.qx.databinding.ActivityMyCourseBinding;
import com.ixdalio.rx.base.R;
import com.ixdalio.rx.fragment.CourseListFragment;

/**
 * 我的课程: the signed-in user's courses, listed by CourseListFragment under the toolbar.
 */
public class MyCourseActivity extends AppCompatActivity {

    private ActivityMyCourseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setDarkMode(this);

        // With gesture navigation the navigation bar colour is left as it is.
        if (BarUtils.Companion.getInstance().isNotGestureNav(this))
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));

        binding.myCourseAppbar.setNavigationOnClickListener(view -> finish());

        // The layout holds only the toolbar: the list goes in a frame below it.
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs a container id, and a generated one cannot clash with the
        // layout's own ids.
        container.setId(View.generateViewId());
        // A size of 0 means match constraints, so the four constraints below stretch the frame
        // from the toolbar's bottom to the parent's bottom, across the full width.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.topToBottom = binding.myCourseAppbar.getId();
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        binding.getRoot().addView(container, params);

        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), CourseListFragment.newInstance("", "", CourseListFragment.default_))
                .commit();
    }
}
