/*
 * Base screen that places each subclass's content inside a shared frame with a toolbar, a
 * favourite button and a loading overlay that blocks touches. onCreate builds the frame and adds
 * the subclass view, either through onCreateViewBinding or by inflating getLayoutId into
 * baseContent. It then calls initTitleBar, initSubView and initData in that order. For paged
 * lists, a subclass calls initListWrapper, attaches a MoreRefreshListener, and passes
 * refreshAndLoadMoreListener to its requests; that listener fills listData and updates the footer
 * text.
 */
package com.ixdalio.rx.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil;
import com.ixdalio.qx.databinding.ActivityBaseBinding;
import com.ixdalio.rx.RxApplication;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.app.ApiApp;
import com.ixdalio.rx.utils.ToastUtils;
import com.ixdalio.rx.utils.UserManager;

import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected ActivityBaseBinding baseBinding;
    /**
     * Set by setBusinessIdAndType. The favourite button refuses to act while this or businessId is
     * empty.
     */
    private String type;
    private String businessId = "";
    // 底部加载更多View
    private View mLvFooterMoreV = null;

    // 是刷新还是获取下更多
    protected boolean isRefresh = true;
    // 所有数据都获取完毕了
    protected boolean noMore = false;

    private ListView lv;
    private SwipeRefreshLayout swipeContainer;
    /**
     * The list the adapter displays. On a refresh the response handler clears it, and it appends
     * each page to it, so notifyDataSetChanged shows the change.
     */
    private List listData;
    private BaseAdapter adapter;
    private String node;
    private Type typeOfT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before any view is inflated, because Android requires it before any WebView is
        // created. It lets a WebView draw its whole document, not just the visible part.
        WebView.enableSlowWholeDocumentDraw();
        baseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(baseBinding.getRoot());

        // A nonzero getLayoutId is inflated into baseContent. With the default 0, the subclass
        // must attach its own content in onCreateViewBinding.
        if (getLayoutId() == 0) {
            onCreateViewBinding();
        } else {
            View v = LayoutInflater.from(this).inflate(getLayoutId(), null);
            baseBinding.baseContent.addView(v);
        }

        // Returning true consumes every touch, so while the overlay is visible taps do not reach
        // the views beneath it.
        baseBinding.loading.setOnTouchListener((v, event) -> true);
        setSupportActionBar(baseBinding.toolbar);
        StatusBarUtil.setGradientColor(this, findViewById(com.ixdalio.qx.R.id.appBar));
        // context is assigned only after onCreateViewBinding has run, so that hook must not rely
        // on it.
        this.context = this;
        baseBinding.toolbar.setNavigationOnClickListener(new BackListener());

        baseBinding.baseCommonTitle.favorIb.setOnClickListener(view -> {
            if (UserManager.INSTANCE.isLogin(context)) {
                if (!TextUtils.isEmpty(businessId) && !TextUtils.isEmpty(type)) {
                    // The button's tag holds the favourite state. Null or false means "not a
                    // favourite", so a tap adds one; true means a tap removes it. The tag and icon
                    // change only on a successful response, and nothing happens when the user is
                    // not logged in.
                    if (baseBinding.baseCommonTitle.favorIb.getTag() == null || !(boolean) baseBinding.baseCommonTitle.favorIb.getTag()) {
                        ApiApp.addFavor(UserManager.INSTANCE.getLoginName(context), businessId, type, new Network.OnResponseBaseListener() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(context, "收藏成功");
                                baseBinding.baseCommonTitle.favorIb.setImageResource(com.ixdalio.qx.R.drawable.finance_help_favor_checked);
                                baseBinding.baseCommonTitle.favorIb.setTag(true);
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                ToastUtils.showToast(context, message);
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtils.showToast(context, message);
                            }
                        });
                    } else {
                        ApiApp.removeFavor(UserManager.INSTANCE.getLoginName(context), businessId, type, new Network.OnResponseBaseListener() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(context, "取消收藏");
                                baseBinding.baseCommonTitle.favorIb.setImageResource(com.ixdalio.qx.R.drawable.finance_help_favor_normal);
                                baseBinding.baseCommonTitle.favorIb.setTag(false);
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                ToastUtils.showToast(context, message);
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtils.showToast(context, message);
                            }
                        });
                    }
                } else {
                    ToastUtils.showToast(context, "信息为空,无法收藏.");
                }
            }
        });

        initTitleBar();
        initSubView();
        initData();
    }

    protected abstract void initTitleBar();

    protected abstract void initSubView();

    protected abstract void initData();

    protected abstract void onCreateViewBinding();

    protected int getLayoutId() {
        return 0;
    }

    protected class BackListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            RxApplication.isBack = false;
            onBackPressed();
        }
    }

    protected void hideSoftInput() {
        // Any exception here is swallowed. With no service or no focused view there is nothing to
        // hide.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View v = getCurrentFocus();
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void showLoading() {
        hideSoftInput();
        if (baseBinding.loading != null) {
            baseBinding.loading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (baseBinding.loading != null) {
            baseBinding.loading.setVisibility(View.GONE);
        }
    }

    /**
     * 设置底部加载更多View
     *
     * @param resId
     */
    protected void setFooterMoreView(boolean isBusy, int resId) {
        setFooterMoreView(isBusy, context.getString(resId));
    }

    /**
     * 设置底部加载更多View
     *
     * @param str
     */
    protected void setFooterMoreView(boolean isBusy, String str) {
        // The footer is inflated and added to lv once, on first use. Later calls only switch the
        // spinner and text. initListWrapper must have set lv before this runs, and passing false
        // for isSelectable makes the footer not selectable.
        if (mLvFooterMoreV == null) {
            mLvFooterMoreV = View.inflate(this, com.ixdalio.qx.R.layout.inc_v_more, null);
            lv.addFooterView(mLvFooterMoreV, null, false);
        }

        mLvFooterMoreV.findViewById(com.ixdalio.qx.R.id.pb_more).setVisibility(isBusy ? View.VISIBLE : View.GONE);
        ((TextView) mLvFooterMoreV.findViewById(com.ixdalio.qx.R.id.tv_more)).setText(str);
    }

    /**
     * Stores the pieces the paging listeners read. Call it before attaching MoreRefreshListener or
     * sending a request with refreshAndLoadMoreListener. swipeContainer may be null.
     */
    protected void initListWrapper(SwipeRefreshLayout swipeContainer, ListView lv, List<?> listData, BaseAdapter adapter, String node, Type typeOfT) {
        this.lv = lv;
        this.swipeContainer = swipeContainer;
        this.listData = listData;
        this.adapter = adapter;
        this.node = node;
        this.typeOfT = typeOfT;
    }

    public class MoreRefreshListener implements ListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // This base version only resets the paging flags and shows the spinner; it sends no
            // request. A subclass overriding it must load the first page.
            isRefresh = true;
            noMore = false;
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(true);
            }
        }

        /**
         * Empty hook, called when scrolling stops at the last row. A subclass overrides it to
         * request the next page.
         */
        public void onLoadMore() {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {// 当停止滚动时
                // Paging is skipped during a pull-to-refresh and once noMore is set. The end test
                // counts the footer once it exists: with 10 rows plus the footer, getCount() is
                // 11, so it fires when position 10 is visible.
                if (swipeContainer == null || !swipeContainer.isRefreshing()) {
                    if (lv.getLastVisiblePosition() == lv.getCount() - 1) {
                        if (!noMore) {
                            setFooterMoreView(true, com.ixdalio.app.common.R.string.footer_more_loading);
                            isRefresh = false;
                            onLoadMore();
                        }
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    public void setBusinessIdAndType(String id, String type) {
        this.businessId = id;
        this.type = type;
    }

    /**
     * One handler serves both refresh and paging. isRefresh, set by the listener above, decides
     * whether listData is replaced or appended to.
     */
    protected Network.OnResponseListListener refreshAndLoadMoreListener = new Network.OnResponseListListener() {
        @Override
        public void onSuccess(List list) {
            if (swipeContainer != null && swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);
            }
            if (isRefresh) {
                listData.clear();
            }
            if (list != null) {
                listData.addAll(list);
            }
            // A page of 10 or more items means more may follow. A smaller or null page sets
            // noMore, which stops paging until the next refresh: a page of 7 is appended and the
            // no-more footer is shown.
            if (list != null && list.size() >= 10) {
                setFooterMoreView(false, com.ixdalio.app.common.R.string.footer_more_data);
            } else {
                noMore = true;
                setFooterMoreView(false, com.ixdalio.app.common.R.string.footer_more_no_more);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int code, String message) {
            if (swipeContainer != null && swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);
            }
            // A failure leaves listData and noMore as they were, so scrolling to the end again
            // tries the same page once more.
            setFooterMoreView(false, "加载失败");
        }

        @Override
        public void onError(String message) {
            if (swipeContainer != null && swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);
            }
            setFooterMoreView(false, "加载失败");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
