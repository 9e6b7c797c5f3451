/*
 * Base fragment that reports when it first becomes visible and when its visibility changes, and
 * runs a paged ListView with pull-to-refresh and load-more. Visibility comes from two sources:
 * setUserVisibleHint and the first onViewCreated, sharing the flags that initVariable resets in
 * onCreate and onDestroy. For the list, a subclass calls initListWrapper first.
 * MoreRefreshListener then marks each request as a refresh or a load-more, and
 * refreshAndLoadMoreListener merges the results into listData and updates the footer from the page
 * size.
 */
package com.ixdalio.rx.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdalio.rx.network.Network;

import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseFragment extends Fragment {
    /**
     * 宿主Activity
     */
    protected Context context;

    /**
     * Fragment的View加载完毕的标记
     * <p>
     * 用户对于Fragment的第一次的可见状态的标记
     * <p>
     * 所有viewpager中fragment页面是会保留前后一个切换的fragment，所以第一次可见之后，后续就不会在调用setUserVisibleHint
     * 因此使用此值
     * <p>
     * 使是否第一次可见
     */
    private boolean isFirstVisible, isFragmentVisible, isReuseView;
    /**
     * 布局View
     */
    private View rootView;

    private ListView lv;

    private BaseAdapter adapter;

    private List listData;

    private Type typeOfT;

    private String node;

    private SwipeRefreshLayout swipeContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the existing context when getActivity() returns null.
        context = null != getActivity() ? getActivity() : context;
        initVariable();
    }

    /**
     * 显示与影藏Fragment的时候会回调此方法
     *
     * @param isVisibleToUser true 可见
     *                        false 不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Returns before the view exists; onViewCreated replays the visible state once the view is
        // ready.
        if (rootView == null)
            return;
        // 如果第一次可见，并且显示出来了
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        // Reports true on every visible hint, even when already visible, but reports false only
        // after a visible state.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }

    }

    /**
     * 初始化的操作
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the first created view is captured, so the first-visible callback cannot run twice
        // for one fragment instance.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        // With reuse on, the default, super always gets the first captured view rather than the
        // new one.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    /**
     * Fragment被销毁的时候，重置所有的全局标志信息
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the flags so a recreated instance fires its first-visible callback again.
        initVariable();
    }

    /**
     * 第一次可见的回调，当Fragment第一次可见会回调此方法
     */
    protected void onFragmentFirstVisible() {

    }

    /**
     * 当Fragment可见状态改变的时候调用此方法
     *
     * @param isVisible true:当前可见 false：不可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * 初始化变量信息
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;

    }

    protected void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * Must run before any footer or load-more call, since those use lv, listData and adapter
     * without null checks.
     */
    public void initListWrapper(SwipeRefreshLayout swipeContainer, ListView lv, List<?> listData, BaseAdapter adapter, String node, Type typeOfT) {
        // Switching to another ListView drops the old footer, so the next setFooterMoreView
        // inflates and attaches a new one.
        if (this.lv != lv)
            mLvFooterMoreV = null;
        this.lv = lv;
        this.swipeContainer = swipeContainer;
        this.listData = listData;
        this.adapter = adapter;
        this.node = node;
        this.typeOfT = typeOfT;
    }

    private View mLvFooterMoreV = null;

    public class MoreRefreshListener implements AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (null != swipeContainer && swipeContainer.isRefreshing()) return;
                // The count includes the footer, so this fires only when the footer row, or the
                // last row if no footer is attached yet, is visible after scrolling stops.
                if (lv.getLastVisiblePosition() == lv.getCount() - 1) {
                    // Once a short page has arrived, load-more is blocked until onRefresh clears
                    // noMore.
                    if (noMore) return;
                    setFooterMoreView(true, com.ixdalio.app.common.R.string.footer_more_loading);
                    isRefresh = false;
                    // Empty hook; a subclass overrides it to send the next page request.
                    onLoadMore();
                }
            }
        }

        /**
         * Only sets the mode and the spinner; it does not send any request itself.
         */
        public void onRefresh() {
            isRefresh = true;
            noMore = false;
            if (null != swipeContainer)
                swipeContainer.setRefreshing(true);
        }

        public void onLoadMore() {

        }

    }

    public void setFooterMoreView(boolean isloading, int resid) {
        // Needs a non-null context to resolve the string resource.
        setFooterMoreView(isloading, context.getString(resid));
    }

    public void setFooterMoreView(boolean isloading, String content) {
        // The footer is inflated and added once per ListView. Later calls only switch the progress
        // bar and text, and the footer is not selectable.
        if (mLvFooterMoreV == null) {
            mLvFooterMoreV = View.inflate(context, com.ixdalio.qx.R.layout.inc_v_more, null);
            lv.addFooterView(mLvFooterMoreV, null, false);
        }
        mLvFooterMoreV.findViewById(com.ixdalio.qx.R.id.pb_more).setVisibility(isloading ? View.VISIBLE : View.GONE);
        ((TextView) mLvFooterMoreV.findViewById(com.ixdalio.qx.R.id.tv_more)).setText(content);
    }

    protected boolean isRefresh = true;

    public boolean noMore = false;

    protected Network.OnResponseListListener refreshAndLoadMoreListener = new Network.OnResponseListListener() {

        @Override
        public void onSuccess(List result) {
            if (null != swipeContainer && swipeContainer.isRefreshing())
                swipeContainer.setRefreshing(false);

            // A refresh replaces the list and a load-more appends to it; isRefresh is the last
            // mode set by the listener.
            if (isRefresh)
                listData.clear();

            if (null != result)
                listData.addAll(result);

            // Pages of fewer than 10 items end paging. For example, 7 items sets noMore, and
            // exactly 10 items still offers more.
            if (null == result || result.size() < 10) {
                noMore = true;
                setFooterMoreView(false, com.ixdalio.app.common.R.string.footer_more_no_more);
            } else {
                setFooterMoreView(false, com.ixdalio.app.common.R.string.footer_more_data);
            }

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int errorCode, String em) {
            if (null != swipeContainer && swipeContainer.isRefreshing())
                swipeContainer.setRefreshing(false);

            // noMore is left unchanged here, so scrolling to the bottom again retries the load.
            setFooterMoreView(false, "加载失败");
        }

        @Override
        public void onError(String em) {
            if (null != swipeContainer && swipeContainer.isRefreshing())
                swipeContainer.setRefreshing(false);

            setFooterMoreView(false, "加载失败");
        }
    };
}
