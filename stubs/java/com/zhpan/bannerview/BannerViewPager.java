// Stand-in for zhpan's bannerview BannerViewPager (not served): a ViewPager2 of the adapter's pages, optionally looping and turning pages by itself, with an indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 pager;
    private BaseBannerAdapter<T> adapter;
    /**
     * This stays null unless setIndicatorView is called, so no indicator shows by default; the
     * library's banner adds its own indicator when none is given.
     */
    private IndicatorView indicator;
    private int indicatorVisibility = View.VISIBLE;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private int interval = 3000;
    /**
     * Pages keep turning while the user drags, unlike the library's banner, which stops its loop
     * on touch and resumes it on release.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(adapter.realPosition(position));
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** Milliseconds between pages when playing by itself. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Ignored: ViewPager2 keeps its own page-turn animation. */
    public BannerViewPager<T> setScrollDuration(int duration) {
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        if (indicator != null) {
            indicator.setVisibility(visibility);
        }
        return this;
    }

    /** Uses a view laid out elsewhere as the indicator. */
    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        indicator = indicatorView;
        return setIndicatorVisibility(indicatorVisibility);
    }

    /** Ignored: the indicator only marks the current page. */
    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        if (indicator != null) {
            indicator.setSliderColor(normalColor, checkedColor);
        }
        return this;
    }

    /** position is the clicked page's index in the data. */
    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        // setAdapter must come first, because the listener is stored on the adapter; the library
        // keeps it on the banner itself.
        adapter.pageClickListener = listener;
        return this;
    }

    /** Shows the pages, starting at the first; a looping banner starts far from both ends. */
    public void create(List<T> data) {
        adapter.setData(data, canLoop);
        pager.setAdapter(adapter);
        int size = adapter.getListSize();
        if (adapter.getItemCount() > size) {
            int middle = Integer.MAX_VALUE / 2;
            pager.setCurrentItem(middle - middle % size, false);
        }
        if (indicator != null) {
            indicator.setPageSize(size);
            indicator.onPageSelected(0);
        }
        play();
    }

    private void play() {
        removeCallbacks(nextPage);
        if (autoPlay && adapter != null && adapter.getListSize() > 1) {
            postDelayed(nextPage, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
