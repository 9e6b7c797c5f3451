/*
 * Shows the courses of one module in a paged list with pull-to-refresh and load-more, and opens a
 * course's detail screen on tap. Every load goes through a LOAD_LIST message to the handler, which
 * sends the current page of queryParameter to ApiCourse.moduleList and merges the reply into
 * courseList. The refresh gesture resets the page to the first and the scroll listener advances
 * it, so the page must be set before the message is sent. courseList is shared by reference with
 * the adapter, and the loading and hasMore flags decide when the end of the list may ask for more.
 */
package com.ixdalio.rx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdalio.app.base.inter.OnRecyclerViewItemClickListener;
import com.ixdalio.qx.R;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.course.ApiCourse;
import com.ixdalio.rx.network.course.CourseListModel;
import com.ixdalio.rx.network.course.RequestCourseListQueryParameter;
import com.ixdalio.rx.utils.UserManager;
import com.google.android.material.snackbar.Snackbar;
import com.jallevo.app.rx.base.image.BaseImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the module id and display name from the MODULE_ID and MODULE_NAME extras, and passes an
 * optional "from" extra on to the query.
 */
public class CourseModuleListActivity extends AppCompatActivity {
    public static final String MODULE_NAME = "ModuleName";
    public static final String MODULE_ID = "ModuleId";

    private TextView titleView;
    private TextView noDataView;
    private SwipeRefreshLayout refreshView;
    private RecyclerView listView;
    private LinearLayoutManager layoutManager;
    private List<CourseListModel.ListModel> courseList = new ArrayList<>();
    /**
     * The adapter holds the same list object as courseList, so the handler's clear and addAll show
     * after notifyDataSetChanged; a tapped row's id and name go to TaoCourseInfoActivity as the
     * course_id and title extras.
     */
    private CourseListAdapter listAdapter = new CourseListAdapter(courseList, position -> {
        CourseListModel.ListModel courseEntity = courseList.get(position);
        Intent intent = new Intent(CourseModuleListActivity.this, TaoCourseInfoActivity.class);
        intent.putExtra("course_id", courseEntity.getId());
        intent.putExtra("title", courseEntity.getName());
        startActivity(intent);
    });
    /**
     * Carries the filters and the current page between requests; it is the only page state, moved
     * by firstPage, nextPage and previousPage.
     */
    private RequestCourseListQueryParameter queryParameter = new RequestCourseListQueryParameter();
    private static final int LOAD_LIST = 1;
    /** A page is on its way; the end of the list asks for the next one only after it. */
    private boolean loading;
    /** False once a page came back empty, the end of the list. */
    private boolean hasMore = true;
    /**
     * Built in a field initializer, the handler uses the looper of the thread that creates the
     * activity, so LOAD_LIST is handled there; any other message code returns false and is not
     * consumed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_LIST:
                    // Captured before the call, because a refresh or scroll can move the page in
                    // queryParameter again before the reply arrives, and the reply must be judged
                    // by the page it answers.
                    final boolean firstPage = queryParameter.isFirstPage();
                    // Set before the request goes out so the scroll listener cannot start a second
                    // page while this one is pending.
                    loading = true;
                    ApiCourse.moduleList(queryParameter, new Network.OnResponseListListener<CourseListModel.ListModel>() {
                        @Override
                        public void onSuccess(List<? extends CourseListModel.ListModel> response) {
                            loading = false;
                            // A null or empty page stops load-more; any later reply with items,
                            // such as a refresh, sets it back to true.
                            hasMore = response != null && !response.isEmpty();
                            if (firstPage) {
                                // A first page replaces the list, while later pages append to it.
                                courseList.clear();
                            }
                            if (response == null || response.isEmpty()) {
                                // An empty later page leaves the shown items in place; only an
                                // empty first page switches to the no-data view.
                                if (firstPage) {
                                    showList(false);
                                }
                            } else {
                                courseList.addAll(response);
                                showList(true);
                            }
                            listAdapter.notifyDataSetChanged();
                            refreshView.setRefreshing(false);
                        }

                        @Override
                        public void onFailure(int code, String errorMsg) {
                            // The failed page is asked for again at the next end of the list.
                            loading = false;
                            // Example: scrolling from page 2 made the counter 3; this failure puts
                            // it back to 2, so the next nextPage gives 3 again. A first page is
                            // not stepped back since no page comes before it.
                            if (!firstPage) queryParameter.previousPage();
                            // With nothing on screen the error text takes the list's place; with
                            // items shown they stay and a snackbar reports the code and message.
                            if (courseList.isEmpty()) {
                                showList(false);
                                noDataView.setText(errorMsg);
                            } else {
                                Snackbar.make(listView, code + " " + errorMsg, Snackbar.LENGTH_SHORT).show();
                            }
                            refreshView.setRefreshing(false);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            // Same handling as onFailure, with only the message to show since no
                            // code is given.
                            loading = false;
                            if (!firstPage) queryParameter.previousPage();
                            if (courseList.isEmpty()) {
                                showList(false);
                                noDataView.setText(errorMsg);
                            } else {
                                Snackbar.make(listView, errorMsg, Snackbar.LENGTH_SHORT).show();
                            }
                            refreshView.setRefreshing(false);
                        }
                    });
                    break;
                default:
                    return false;
            }
            return true;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        initAppBar();
        findViewById(R.id.course_filter_layout).setVisibility(View.GONE);
        noDataView = findViewById(R.id.no_data_tips);
        refreshView = findViewById(R.id.swipe_container);
        refreshView.setColorSchemeResources(com.ixdalio.rx.base.R.color.colorPrimary);
        // Pull to refresh always restarts at the first page, whose successful reply then replaces
        // courseList.
        refreshView.setOnRefreshListener(() -> {
            queryParameter.firstPage();
            handler.sendEmptyMessage(LOAD_LIST);
        });

        layoutManager = new LinearLayoutManager(this);
        listView = findViewById(R.id.course_lv);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(listAdapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so the idle check sees the last row on screen.
            private int lastVisibleItemPosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the last row visible, the list size is
                // a multiple of 10, the last page was not empty and no request is pending.
                // Example: 20 rows asks for the next page, while 23 rows is taken as a short last
                // page and nothing more is asked.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItemPosition + 1 == listAdapter.getItemCount()
                        && courseList.size() % 10 == 0 && hasMore && !loading) {
                    queryParameter.nextPage();
                    handler.sendEmptyMessage(LOAD_LIST);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // With no module id the query uses an empty category and the title is left as it is;
        // otherwise the MODULE_NAME extra becomes the title through onTitleChanged.
        String moduleId = getIntent().getStringExtra(MODULE_ID);
        if (TextUtils.isEmpty(moduleId)) {
            moduleId = "";
        } else {
            setTitle(getIntent().getStringExtra(MODULE_NAME));
        }
        // All filters are set and the page reset before the first LOAD_LIST, because the handler
        // reads queryParameter as it stands when the message runs.
        queryParameter.setLoginName(UserManager.INSTANCE.getLoginName(this));
        queryParameter.setCategoryId(moduleId);
        queryParameter.setWord(null);
        queryParameter.setIsPackage("");
        queryParameter.firstPage();
        queryParameter.setFrom(getIntent().getStringExtra("from"));
        handler.sendEmptyMessage(LOAD_LIST);
    }

    /**
     * Shows either the list or the no-data view, never both at once.
     */
    private void showList(boolean isShow) {
        listView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the stock action bar title so titleView inside the toolbar shows it instead, and turns
     * the home button into a back arrow.
     */
    private void initAppBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen rather than navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);

        // titleView stays null until initAppBar has run, so title changes before then only reach
        // super.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {
        private List<CourseListModel.ListModel> entityList;
        private OnRecyclerViewItemClickListener listener;

        CourseListAdapter(List<CourseListModel.ListModel> courseEntities, OnRecyclerViewItemClickListener listener) {
            entityList = courseEntities;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_list, parent, false);
            return new ViewHolder(view, listener);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CourseListModel.ListModel entity = entityList.get(position);
            holder.playView.setText(getString(R.string.format_view_count, entity.getPlays()));
            holder.titleView.setText(entity.getName());
            holder.hoursTextView.setText(getString(R.string.format_hours, entity.getTestHours()));
            holder.orgNameTextView.setText(getString(R.string.format_org_name, entity.getOrgName()));

            BaseImage.showImage(entity.getImageUrl(), holder.imageView);
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows.
            return entityList == null ? 0 : entityList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView playView;
            private final TextView titleView;
            private final ImageView imageView;
            private final TextView hoursTextView;
            private final TextView orgNameTextView;

            public ViewHolder(View itemView, OnRecyclerViewItemClickListener listener) {
                super(itemView);
                playView = itemView.findViewById(R.id.course_plays);
                titleView = itemView.findViewById(R.id.course_title);
                imageView = itemView.findViewById(R.id.course_list_iv);
                hoursTextView = itemView.findViewById(R.id.item_hours);
                orgNameTextView = itemView.findViewById(R.id.item_org_name);

                // The position is read at click time, so a recycled holder reports the row it now
                // shows.
                itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(getLayoutPosition());
                    }
                });
            }
        }
    }
}
