/*
 * Shows a paged, filterable course list, with a row of four filter fields (category, sort, price,
 * pick) that each open a choice panel above the list. All network work goes through a single
 * Handler: a LOAD_LIST message sends the shared queryParameter to ApiCourse.list, and a
 * LOAD_CATEGORY message fetches the sub-categories of the category passed in the Intent.
 * Pull-to-refresh, every filter choice and startup reset queryParameter to its first page before
 * sending LOAD_LIST, while scrolling to the bottom moves it to the next page. Results are added to
 * courseList, which the adapter reads directly, so the list must be changed before
 * notifyDataSetChanged is called.
 */
package com.ixdalio.rx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil;
import com.ixdalio.app.base.inter.OnRecyclerViewItemClickListener;
import com.ixdalio.qx.R;
import com.ixdalio.rx.fragment.CourseFilterCategoryFragment;
import com.ixdalio.rx.fragment.CourseFilterPickFragment;
import com.ixdalio.rx.fragment.CourseFilterPriceFragment;
import com.ixdalio.rx.fragment.CourseFilterSortFragment;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.course.ApiCourse;
import com.ixdalio.rx.network.course.CourseCategoryModel;
import com.ixdalio.rx.network.course.CourseListModel;
import com.ixdalio.rx.network.course.RequestCourseListQueryParameter;
import com.ixdalio.rx.utils.UserManager;
import com.google.android.material.snackbar.Snackbar;
import com.jallevo.app.rx.base.image.BaseImage;

import org.jetbrains.annotations.NotNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 本类显示课程列表和课程过滤条件
 * </pre>
 */

public class CourseListActivity extends AppCompatActivity
        implements CourseFilterSortFragment.OnCourseFilterSortSelectedListener,
            CourseFilterPriceFragment.OnCourseFilterPriceSelectedListener,
            CourseFilterPickFragment.OnCourseFilterPickSelectedListener,
        CourseFilterCategoryFragment.OnCourseFilterCategorySelectedListener {
    private static final String TAG = "CourseListActivity";
    /**
     * Message codes handled by the handler below, one for the course list and one for the
     * sub-category list.
     */
    private final static int LOAD_LIST = 1;
    private final static int LOAD_CATEGORY = 2;
    /**
     * Intent extra keys read in onCreate and when the category filter panel is first built.
     */
    public static final String CATEGORY_ID = "CategoryId";
    public static final String CATEGORY_NAME = "CategoryName";
    public static final String CATEGORY_SUB_ID = "CategorySubId";
    public static final String CATEGORY_SUB_NAME = "CategorySubName";
    private TextView titleView;
    private TextView noDataView;
    private SwipeRefreshLayout refreshView;
    private RecyclerView listView;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter holds this same list object, so it must only be changed in place (clear/addAll),
     * never reassigned.
     */
    private List<CourseListModel.ListModel> courseList = new ArrayList<>();
    /**
     * Holds every current filter plus the paging state; each LOAD_LIST request reads it as it is
     * when the message is handled.
     */
    private RequestCourseListQueryParameter queryParameter = new RequestCourseListQueryParameter();
    private TextView filterCategoryView;
    private TextView filterSortView;
    private TextView filterPriceView;
    private View filterFrameView;
    private TextView filterPickView;
    private CourseFilterSortFragment filterSortFragment;
    private CourseFilterPriceFragment filterPriceFragment;
    private CourseFilterPickFragment filterPickFragment;
    private CourseFilterCategoryFragment filterCategoryFragment;
    /**
     * Filled by LOAD_CATEGORY and handed to the category filter panel only when that panel is
     * first created.
     */
    private List<CourseCategoryModel.ListModel> subCategories = new ArrayList<>();

    /**
     * The callback runs on the Looper of the thread that creates the activity, so both loads start
     * on that thread in the order their messages were sent.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case LOAD_LIST:
                    //本样式用于装载课程列表数据。
                    //根据手势返回的刷新指令，请求查询课程列表条件。
                    final boolean firstPage = queryParameter.isFirstPage();
                    ApiCourse.list(queryParameter, new Network.OnResponseListListener<CourseListModel.ListModel>() {
                        @Override
                        public void onSuccess(@NotNull List<? extends CourseListModel.ListModel> list) {
                            // A first-page reply replaces the old rows; a later page is appended.
                            if (firstPage) {
                                courseList.clear();
                            }
                            if (list != null && !list.isEmpty()) {
                                courseList.addAll(list);
                                showList(true);
                            } else if (firstPage) {
                                showList(false);
                            }
                            // Runs in every success case so the cleared or grown courseList is
                            // redrawn, and the refresh spinner is always stopped.
                            listAdapter.notifyDataSetChanged();
                            refreshView.setRefreshing(false);
                        }

                        @Override
                        public void onFailure(int i, @NotNull String s) {
                            // With nothing on screen the error text goes into the no-data view;
                            // otherwise the rows stay visible and the code and message appear in a
                            // Snackbar.
                            if (courseList.isEmpty()) {
                                showList(false);
                                CourseListActivity.this.noDataView.setText(s);
                             } else {
                                Snackbar.make(listView, String.valueOf(i) + " " + s,
                                        Snackbar.LENGTH_SHORT).show();
                            }
                            refreshView.setRefreshing(false);
                        }

                        @Override
                        public void onError(@NotNull String s) {
                            // Same choice as onFailure, but there is no status code to show.
                            if (courseList.isEmpty()) {
                                showList(false);
                                CourseListActivity.this.noDataView.setText(s);
                            } else {
                                Snackbar.make(listView, s, Snackbar.LENGTH_SHORT).show();
                            }
                            refreshView.setRefreshing(false);
                        }
                    });
                    return true;
                case LOAD_CATEGORY:
                    //本样式用于装载课程二级分类列表数据。
                    //请求时所携带的参数为一级分类的ID，该ID需要从本Activity的Intent中获取。
                    ApiCourse.category(queryParameter.getLoginName(),
                            getIntent().getStringExtra(CATEGORY_ID),
                            new Network.OnResponseListListener<CourseCategoryModel.ListModel>() {
                                @Override
                                public void onSuccess(@NotNull List<? extends CourseCategoryModel.ListModel> list) {
                                    // An empty or failed reply keeps the previous sub-categories;
                                    // failures are only logged.
                                    if (list != null && !list.isEmpty()) {
                                        subCategories.clear();
                                        subCategories.addAll(list);
                                    }
                                }

                                @Override
                                public void onFailure(int code, @NotNull String message) {
                                    Log.i(TAG, "ApiCourse.category -> onFailure: " + code + " " + message);
                                }

                                @Override
                                public void onError(@NotNull String message) {
                                    Log.i(TAG, "ApiCourse.category -> onError: " + message);
                                }
                            });
                    return true;
            }
            return false;
        }
    });

    /**
     * Maps a tapped row position back to courseList and opens the course detail page with that
     * course's id and name as extras.
     */
    private CourseListAdapter listAdapter = new CourseListAdapter(courseList, position -> {
        CourseListModel.ListModel listModel = courseList.get(position);
        Intent intent = new Intent(CourseListActivity.this, TaoCourseInfoActivity.class);
        intent.putExtra("course_id", listModel.getId());
        intent.putExtra("title", listModel.getName());
        startActivity(intent);
    });

    @Override
    protected void onCreate(@Nullable Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_course_list);
        String categoryId;
        String categoryName;
        String categorySubId;
        String categorySubName;

        // initAppBar must run before setTitle below so titleView exists, and initFilter before
        // filterCategoryView is given its text.
        initAppBar();
        initFilter();
        noDataView = findViewById(R.id.no_data_tips);
        refreshView = findViewById(R.id.swipe_container);
        refreshView.setColorSchemeResources(com.ixdalio.rx.base.R.color.colorPrimary);
        // A pull-down always goes back to the first page, so the reply replaces the list.
        refreshView.setOnRefreshListener(() -> {
            queryParameter.firstPage();
            handler.sendEmptyMessage(LOAD_LIST);
        });
        layoutManager = new LinearLayoutManager(this);
        listView = findViewById(R.id.course_lv);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(listAdapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Both values are updated in onScrolled and read when scrolling stops.
            private int lastVisibleItemPosition;
            private boolean isLoad = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                int childCount = 0, itemCount = 0;
                if (manager != null) {
                    childCount = manager.getChildCount();
                    itemCount = manager.getItemCount();
                }
                // 判断RecyclerView是否到达底部, 到底部时触发加载更多
                if (isLoad && childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                        && itemCount <= lastVisibleItemPosition + 2) {
                    queryParameter.nextPage();
                    handler.sendEmptyMessage(LOAD_LIST);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Set from the most recent scroll step, so a final upward movement stops the
                // next-page load.
                isLoad = dy > 0;
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        categoryId = getIntent().getStringExtra(CATEGORY_ID);
        // Without a top category id the query uses "" and the title and category label stay at
        // their defaults; otherwise the label shows the category name followed by the "all"
        // suffix.
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "";
        } else {
            categoryName = getIntent().getStringExtra(CATEGORY_NAME);
            setTitle(categoryName);
            String all = categoryName + getString(R.string.label_all);
            filterCategoryView.setText(all);
        }
        categorySubId = getIntent().getStringExtra(CATEGORY_SUB_ID);
        // A sub-category id, when given, replaces the top category id in the query and its name
        // replaces the label, e.g. top "5" with sub "12" queries "12".
        if (!TextUtils.isEmpty(categorySubId)) {
            categoryId = categorySubId;
            categorySubName = getIntent().getStringExtra(CATEGORY_SUB_NAME);
            filterCategoryView.setText(categorySubName);
        }
        queryParameter.setLoginName(UserManager.INSTANCE.getLoginName(this));
        queryParameter.setCategoryId(categoryId);
        queryParameter.setWord(null);
        queryParameter.setIsPackage("");
        queryParameter.firstPage();

        String from = "";
        try {
            // The source tag is URL-encoded as UTF-8 before use; if encoding throws, the raw value
            // read on the previous line is kept.
            if (getIntent().hasExtra("from")) {
                from = getIntent().getStringExtra("from");
                from = URLEncoder.encode(from, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        queryParameter.setFrom(from);

        // Both messages are queued here, so the first list page and the sub-category list are
        // requested at the same time when the activity opens.
        handler.sendEmptyMessage(LOAD_LIST);
        handler.sendEmptyMessage(LOAD_CATEGORY);
    }

    /**
     * <h2>初始化过滤器相关的事件监听器</h2>
     */
    private void initFilter() {
        // All four click handlers follow one pattern: open the panel area, highlight only the
        // clicked field, create its fragment once and reuse it on later clicks.
        filterFrameView = findViewById(R.id.course_filter_frame);
        filterCategoryView = findViewById(R.id.course_filter_category);
        filterCategoryView.setOnClickListener(view -> {
            filterFrameView.setVisibility(View.VISIBLE);
            setFilterFieldPointer(filterCategoryView, true);
            setFilterFieldPointer(filterSortView, false);
            setFilterFieldPointer(filterPriceView, false);
            setFilterFieldPointer(filterPickView, false);
            if (filterCategoryFragment == null) {
                filterCategoryFragment = CourseFilterCategoryFragment.newInstance(getIntent().getStringExtra(CATEGORY_ID),
                        getIntent().getStringExtra(CATEGORY_NAME));
                // Whatever sub-categories have loaded by the first click are added once; later
                // LOAD_CATEGORY results are not passed to an existing panel.
                if (subCategories != null) {
                    filterCategoryFragment.addSubCategories(subCategories);
                }
            }
            showFilterFragment(filterCategoryFragment);
        });
        filterSortView = findViewById(R.id.course_filter_sort);
        filterSortView.setOnClickListener(view -> {
            filterFrameView.setVisibility(View.VISIBLE);
            setFilterFieldPointer(filterCategoryView, false);
            setFilterFieldPointer(filterSortView, true);
            setFilterFieldPointer(filterPriceView, false);
            setFilterFieldPointer(filterPickView, false);
            if (filterSortFragment == null) {
                filterSortFragment = CourseFilterSortFragment.newInstance();
            }
            showFilterFragment(filterSortFragment);
        });
        filterPriceView = findViewById(R.id.course_filter_price);
        filterPriceView.setOnClickListener(view -> {
            filterFrameView.setVisibility(View.VISIBLE);
            setFilterFieldPointer(filterCategoryView, false);
            setFilterFieldPointer(filterSortView, false);
            setFilterFieldPointer(filterPriceView, true);
            setFilterFieldPointer(filterPickView, false);
            if (filterPriceFragment == null) {
                filterPriceFragment = CourseFilterPriceFragment.newInstance();
            }
            showFilterFragment(filterPriceFragment);
        });
        filterPickView = findViewById(R.id.course_filter_pick);
        filterPickView.setOnClickListener(view -> {
            filterFrameView.setVisibility(View.VISIBLE);
            setFilterFieldPointer(filterCategoryView, false);
            setFilterFieldPointer(filterSortView, false);
            setFilterFieldPointer(filterPriceView, false);
            setFilterFieldPointer(filterPickView, true);
            if (filterPickFragment == null) {
                filterPickFragment = CourseFilterPickFragment.newInstance();
            }
            showFilterFragment(filterPickFragment);
        });
    }

    /**
     * <h2>显示过滤器组件内的某一个选项卡</h2>
     * <p>根据过滤器上所选的选项，此处会显示对应的列表，供使用者选择。</p>
     * @param fragment 过滤器组件内的一个选项卡对象，用于显示该选项卡内容。
     */
    private void showFilterFragment(Fragment fragment) {
        // Replaces whichever panel is in the frame, with no transition animation, so only one
        // filter panel is shown at a time.
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .replace(R.id.course_filter_frame, fragment)
                .commit();
    }

    /**
     * <h2>设置课程列表是否显示</h2>
     * <p>如果当前课程列表为空，则不显示课程列表，并显示相应的提示信息。</p>
     * @param isShowList 如果该参数的值为true则表示显示课程列表，否则不显示课程列表。
     */
    private void showList(boolean isShowList) {
        // The list and the no-data text are always shown as opposites.
        listView.setVisibility(isShowList ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(isShowList ? View.GONE : View.VISIBLE);
    }

    /**
     * <h2>用于初始化导航栏</h2>
     */
    private void initAppBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The built-in title is turned off below; the title is instead shown in the toolbar's own
        // TextView through onTitleChanged.
        StatusBarUtil.setGradientColor(this, toolbar);
        setSupportActionBar(toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_topbar_back);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_course_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/up button closes the activity; the search action opens the course search
        // screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_search) {
            Intent intent = new Intent(this, CourseSearchActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onTitleChanged(CharSequence charSequence, int color) {
        super.onTitleChanged(charSequence, color);
        // Guards against a call before initAppBar has looked up the title view.
        if (titleView != null) {
            titleView.setText(charSequence);
        }
    }

    /**
     * A null choice means the panel closed without a selection: the field is un-highlighted and
     * the panel hidden, but the query is left alone. A non-null sort starts over at the first page
     * and reloads.
     */
    @Override
    public void onCourseFilterSortSelected(@Nullable String sort, @Nullable String name) {
        if (sort != null) {
            queryParameter.setSort(sort);
            queryParameter.firstPage();
            handler.sendEmptyMessage(LOAD_LIST);
            filterSortView.setText(name);
        }
        setFilterFieldPointer(filterSortView, false);
        filterFrameView.setVisibility(View.GONE);
    }

    /**
     * Same pattern as the sort callback, for the price filter.
     */
    @Override
    public void onCourseFilterPriceSelected(@Nullable String price, @Nullable String name) {
        if (price != null) {
            queryParameter.setPrice(price);
            queryParameter.firstPage();
            handler.sendEmptyMessage(LOAD_LIST);
            filterPriceView.setText(name);
        }
        setFilterFieldPointer(filterPriceView, false);
        filterFrameView.setVisibility(View.GONE);
    }

    /**
     * The pick panel's choice is stored as the query's package flag, then the list reloads from
     * the first page.
     */
    @Override
    public void onCourseFilterTypeSelected(@Nullable String type, @Nullable String name) {
        if (type != null) {
            queryParameter.setIsPackage(type);
            queryParameter.firstPage();
            handler.sendEmptyMessage(LOAD_LIST);
            filterPickView.setText(name);
        }
        setFilterFieldPointer(filterPickView, false);
        filterFrameView.setVisibility(View.GONE);
    }

    @Override
    public void onCourseFilterCategorySelected(@Nullable String categoryId, @Nullable String categoryName) {
        // Unlike the other callbacks, both the id and the name must be non-null before the
        // category filter is applied.
        if (categoryId != null && categoryName != null) {
            queryParameter.setCategoryId(categoryId);
            queryParameter.firstPage();
            handler.sendEmptyMessage(LOAD_LIST);
            filterCategoryView.setText(categoryName);
        }
        setFilterFieldPointer(filterCategoryView, false);
        filterFrameView.setVisibility(View.GONE);
    }

    /**
     * <h2>设置过滤字段的箭头指示符</h2>
     * @param textView 该参数是一个TextView用于显示过滤字段的文字。
     * @param isPointerUp 该参数用于指示该过滤字段是否处于选中状态。
     */
    private void setFilterFieldPointer(TextView textView, boolean isPointerUp) {
        // Puts the arrow at the end of the text: the selected arrow and primary color while its
        // panel is open, the normal arrow and regular text color otherwise.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isPointerUp
                        ? R.drawable.ic_course_filter_pointer_selected :
                        R.drawable.ic_course_filter_pointer_normal, 0);
        textView.setTextColor(ContextCompat.getColor(this, isPointerUp
                        ? com.ixdalio.rx.base.R.color.colorPrimary : com.ixdalio.rx.base.R.color.text_color1));
    }

    private class CourseListAdapter
            extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {
        /**
         * The same list object as courseList, so rows added or cleared by the activity show after
         * notifyDataSetChanged.
         */
        private List<CourseListModel.ListModel> entityList;
        private OnRecyclerViewItemClickListener listener;

        CourseListAdapter(List<CourseListModel.ListModel> entityList,
                                 OnRecyclerViewItemClickListener listener) {
            this.entityList = entityList;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.item_course_list,
                    viewGroup, false);
            return new ViewHolder(view, listener);
        }

        @Override
        public void onBindViewHolder(@NonNull CourseListAdapter.ViewHolder viewHolder, int i) {
            CourseListModel.ListModel entity = entityList.get(i);
            // Play count, hours and organisation name are each placed into a format string
            // resource; the image is loaded from its URL by BaseImage.
            viewHolder.playView.setText(getString(R.string.format_view_count,
                    entity.getPlays()));
            viewHolder.titleView.setText(entity.getName());
            BaseImage.showImage(entity.getImageUrl(), viewHolder.imageView);
            viewHolder.hoursView.setText(getString(R.string.format_hours,
                    entity.getTestHours()));
            viewHolder.orgNameView.setText(getString(R.string.format_org_name,
                    entity.getOrgName()));
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows rather than an exception.
            if (entityList == null) {
                return 0;
            } else {
                return entityList.size();
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView playView;
            private final TextView titleView;
            private final ImageView imageView;
            private final TextView hoursView;
            private final TextView orgNameView;

            public ViewHolder(View view, OnRecyclerViewItemClickListener listener) {
                super(view);
                playView = view.findViewById(R.id.course_plays);
                titleView = view.findViewById(R.id.course_title);
                hoursView = view.findViewById(R.id.item_hours);
                orgNameView = view.findViewById(R.id.item_org_name);
                imageView = view.findViewById(R.id.course_list_iv);
                // Reports the holder's current layout position, which the activity's listener uses
                // as an index into courseList.
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(getLayoutPosition());
                    }
                });
            }
        }
    }
}
