/*
 * Shows the user's favourite courses by placing a CourseListFragment in favorite mode under an app
 * bar whose back arrow closes the screen.
 */
package com.ixdalio.rx.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil;
import com.ixdalio.app.base.inter.utils.BarUtils;
import com.ixdalio.qx.databinding.ActivityMyFavorBinding;
import com.ixdalio.rx.base.R;
import com.ixdalio.rx.fragment.CourseListFragment;

public class MyFavorActivity extends AppCompatActivity {

    private ActivityMyFavorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFavorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setDarkMode(this);

        // The white navigation bar is set only when the device is not using gesture navigation.
        if(BarUtils.Companion.getInstance().isNotGestureNav(this))
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));

        binding.myFavoriteAppbar.setNavigationOnClickListener(view -> finish());

        // The container id comes from the com.ixdalio.qx R, while the colour above comes from the
        // imported base R. Using replace puts this fragment in place of whatever the container
        // holds instead of stacking another one on top.
        getSupportFragmentManager().beginTransaction()
                .replace(
                        com.ixdalio.qx.R.id.myFavoriteFragment,
                        CourseListFragment.newInstance("", "", CourseListFragment.favorite)
                )
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
