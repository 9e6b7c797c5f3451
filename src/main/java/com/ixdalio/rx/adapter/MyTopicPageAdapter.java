package com.ixdalio.rx.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixdalio.rx.activity.MyTopicActivity;
import com.ixdalio.rx.fragment.MyTopicCommentsFragment;
import com.ixdalio.rx.fragment.MyTopicFragment;

/**
 * The two pages of MyTopicActivity, my topics and my comments, titled by titles. The pages are
 * kept in the activity's fragments list, where its delete button reaches them.
 */
public class MyTopicPageAdapter extends FragmentPagerAdapter {
    private final MyTopicActivity activity;
    private final String[] titles;

    public MyTopicPageAdapter(Activity activity, FragmentManager manager, String[] titles) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = (MyTopicActivity) activity;
        this.titles = titles;
        this.activity.fragments.clear();
        this.activity.fragments.add(MyTopicFragment.newInstance(activity));
        this.activity.fragments.add(MyTopicCommentsFragment.Companion.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        activity.fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
