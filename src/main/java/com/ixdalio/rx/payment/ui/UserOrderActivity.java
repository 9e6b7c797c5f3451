/*
 * Shows a user's orders as four swipeable pages, each an OrderListFragment filtered by a status
 * code and paired with a tab title. onCreate reads the login name from the launching Intent before
 * it builds the pages, because every fragment receives that name. Fragments report data changes
 * through onFragmentDataChange, which makes the adapter revisit each live page so that page can
 * refresh itself. A payment success, reported either by a fragment or by an activity result, moves
 * the view to the paid tab.
 */
package com.ixdalio.rx.payment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixdalio.app.base.inter.utils.BarUtils;
import com.ixdalio.rx.payment.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.leaf.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class UserOrderActivity extends AppCompatActivity implements OrderListFragment.OnPaySuccessListener, OnFragmentDataChangeListener {
    /**
     * 登录名
     */
    public static final String EXTRA_LOGIN_NAME = "LoginName";

    /**
     * 显示指定的选项卡
     */
    public static final String EXTRA_SHOW_TAB_PAGE = "ShowTabPage";

    private TabLayout userOrderTabLayout;

    private String loginName;

    /**
     * Null until initTabPagerView assigns it. Fragments are wired to this activity before that
     * happens, so a change they report in that gap is ignored.
     */
    private TabFragmentAdapter tabFragmentAdapter;

    @Override
    public void onFragmentDataChange() {
        if (tabFragmentAdapter != null)
            tabFragmentAdapter.notifyDataSetChanged();
    }

    /**
     * Pages come from fragmentList and titles from titleList by the same index, so both lists must
     * keep equal length and order. getCount checks only the fragment list.
     */
    private class TabFragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragmentList;

        private List<String> titleList;

        TabFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.titleList = titleList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * notifyDataSetChanged calls this for every live page. It asks an order list to refresh in
         * place, then returns the inherited answer, which keeps the page where it is instead of
         * recreating it.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            if (object instanceof OrderListFragment) {
                ((OrderListFragment) object).onNotifyUpdate();
            }
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity_user_order);
        StatusBarUtil.setDarkMode(this);
        if (BarUtils.Companion.getInstance().isNotGestureNav(this)) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, com.ixdalio.rx.base.R.color.white));
        }
        MaterialToolbar materialToolbar = findViewById(R.id.userOrderAppbar);
        materialToolbar.setNavigationOnClickListener(v -> finish());
        loginName = getIntent().getStringExtra(EXTRA_LOGIN_NAME);
        initTabPagerView();
    }

    private void initTabPagerView() {
        List<Fragment> fragmentList = getFragmentList();
        List<String> titleList = getTitleList();
        tabFragmentAdapter =
                new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList);
        ViewPager pagerFragment = findViewById(R.id.userOrderViewPager);
        pagerFragment.setAdapter(tabFragmentAdapter);
        // Keeps up to two pages on each side of the current one alive. With four pages, at most
        // one page is dropped at a time: from page 0, pages 0 to 2 stay alive.
        pagerFragment.setOffscreenPageLimit(2);
        userOrderTabLayout = findViewById(R.id.userOrderTabLayout);
        userOrderTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (String title : titleList) {
            userOrderTabLayout.addTab(userOrderTabLayout.newTab().setText(title));
        }
        // Styles the first tab's label as selected. Child index 1 of the tab's view is taken as
        // the text, and the style is applied only when that child is an AppCompatTextView.
        final TabLayout.Tab tab = userOrderTabLayout.getTabAt(0);
        if (tab != null) {
            TabLayout.TabView tabView = tab.view;
            View tabTextView = tabView.getChildAt(1);
            if (tabTextView instanceof AppCompatTextView) {
                ((AppCompatTextView) tabTextView).setTextAppearance(R.style.tabTextSelectedAppearance);
            }
        }
        userOrderTabLayout.setupWithViewPager(pagerFragment);
        // EXTRA_SHOW_TAB_PAGE picks the starting tab and defaults to 0 (all). For example, 2 opens
        // the paid page, while an index outside 0 to 3 yields no tab and leaves the pager where it
        // is.
        TabLayout.Tab selectTab = userOrderTabLayout.getTabAt(selectPage());
        if (selectTab != null) {
            selectTab.select();
        }
    }

    private int selectPage() {
        return getIntent().getIntExtra(EXTRA_SHOW_TAB_PAGE, 0);
    }

    protected List<Fragment> getFragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Status codes -1, 0, 1 and 2 line up with the titles all, unpaid, paid and canceled. Each
        // fragment reports its data changes back to this activity.
        fragmentList.add(OrderListFragment.newInstance(loginName, -1).setOnFragmentDataChangeListener(this));//全部
        fragmentList.add(OrderListFragment.newInstance(loginName, 0).setOnFragmentDataChangeListener(this));
        fragmentList.add(OrderListFragment.newInstance(loginName, 1).setOnFragmentDataChangeListener(this));
        fragmentList.add(OrderListFragment.newInstance(loginName, 2).setOnFragmentDataChangeListener(this));
        return fragmentList;
    }

    protected List<String> getTitleList() {
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.payment_label_all));//全部
        titleList.add(getString(R.string.payment_label_unpaid));
        titleList.add(getString(R.string.payment_label_paid));
        titleList.add(getString(R.string.payment_label_canceled));
        return titleList;
    }

    /**
     * Called by a fragment after payment and by onActivityResult. It uses the tab layout, so it
     * must not run before initTabPagerView.
     */
    @Override
    public void onPaySuccess() {
        // Index 2 is the tab that getTitleList labels as paid.
        TabLayout.Tab tab = userOrderTabLayout.getTabAt(2);
        if (null != tab) {
            tab.select();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only this request code is handled. RESULT_OK is treated like a payment reported by a
            // fragment; other results and codes do nothing.
            case 10000:
                if (resultCode == RESULT_OK) {
                    onPaySuccess();
                }
                break;
        }
    }
}
