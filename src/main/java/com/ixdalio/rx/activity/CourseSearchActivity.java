/*
 * Searches courses by a typed keyword and lists the results with pull-to-refresh and load-more,
 * opening a course's detail screen on tap. Submitting the keyboard's search action resets
 * queryParameter to the first page with the new word, wires the list through initListWrapper and
 * calls ApiCourse.list with the base class's refreshAndLoadMoreListener. Later refreshes and
 * load-more calls reuse the same queryParameter, moving only its page, so they repeat the last
 * search.
 */
package com.ixdalio.rx.activity;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.ixdalio.qx.R;
import com.ixdalio.qx.databinding.ActivityCourseSearchBinding;
import com.ixdalio.qx.databinding.GlobalSearchTitleLayoutBinding;
import com.ixdalio.rx.adapter.CommonAdapter;
import com.ixdalio.rx.base.BaseActivity;
import com.ixdalio.rx.network.course.ApiCourse;
import com.ixdalio.rx.network.course.CourseEntity;
import com.ixdalio.rx.network.course.CourseListModel;
import com.ixdalio.rx.network.course.RequestCourseListQueryParameter;
import com.ixdalio.rx.utils.UserManager;
import com.ixdalio.rx.utils.ViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchActivity extends BaseActivity {
    private ActivityCourseSearchBinding binding;
    private GlobalSearchTitleLayoutBinding searchTitleLayoutBinding;
    private List<CourseListModel.ListModel> searchList = new ArrayList<>();
    private CourseListAdapter searchAdapter = new CourseListAdapter(searchList);
    private RequestCourseListQueryParameter queryParameter = new RequestCourseListQueryParameter();

    /**
     * getLayoutId keeps BaseActivity's 0, so that BaseActivity calls this and the binding exists.
     */
    @Override
    protected void onCreateViewBinding() {
        binding = ActivityCourseSearchBinding.inflate(getLayoutInflater());
        baseBinding.baseContent.addView(binding.getRoot());
    }

    @Override
    protected void initSubView() {
        // The toolbar's own views and back icon are removed so the search box layout, whose cancel
        // button closes the screen, fills the toolbar.
        baseBinding.toolbar.removeAllViews();
        baseBinding.toolbar.setNavigationIcon(null);
        searchTitleLayoutBinding = GlobalSearchTitleLayoutBinding.inflate(getLayoutInflater(), null, false);
        searchTitleLayoutBinding.globalSearchCancelTv.setOnClickListener(v -> {
            finish();
        });
        baseBinding.toolbar.addView(searchTitleLayoutBinding.getRoot());
    }

    @Override
    protected void initData() {
        binding.searchCourseLv.setAdapter(searchAdapter);
        // Two separate instances serve the refresh gesture and list scrolling; both move the same
        // queryParameter.
        binding.swipeContainer.setOnRefreshListener(new LvOnScrollListener());
        binding.searchCourseLv.setOnScrollListener(new LvOnScrollListener());
        searchTitleLayoutBinding.globalSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action starts a search; other editor actions return false and keep
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput();
                // Old results are cleared first so the new word's first page does not mix with the
                // previous search. Category and package filters are empty, so only the word and
                // login name narrow the results.
                searchList.clear();
                queryParameter.setLoginName(UserManager.INSTANCE.getLoginName(context));
                queryParameter.setCategoryId("");
                queryParameter.setWord(searchTitleLayoutBinding.globalSearchEt.getText().toString());
                queryParameter.setIsPackage("");
                queryParameter.firstPage();
                initListWrapper(binding.swipeContainer, binding.searchCourseLv,
                        searchList, searchAdapter, "list", new TypeToken<List<CourseEntity>>() {
                        }.getType());
                ApiCourse.list(queryParameter, refreshAndLoadMoreListener);
                // From the first search on, the no-data layout shows whenever the adapter has no
                // rows.
                binding.searchCourseLv.setEmptyView(binding.noDataLayout.getRoot());
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initTitleBar() {

    }

    /**
     * Both callbacks call super first, then set the page and send the request again with the last
     * search's filters.
     */
    class LvOnScrollListener extends MoreRefreshListener {
        @Override
        public void onLoadMore() {
            super.onLoadMore();
            // Advances from the last page asked for; onRefresh instead returns to the first page
            // with the same keyword.
            queryParameter.nextPage();
            ApiCourse.list(queryParameter, refreshAndLoadMoreListener);
        }

        @Override
        public void onRefresh() {
            super.onRefresh();
            queryParameter.firstPage();
            ApiCourse.list(queryParameter, refreshAndLoadMoreListener);
        }
    }

    private class CourseListAdapter extends CommonAdapter<CourseListModel.ListModel> {
        CourseListAdapter(List<CourseListModel.ListModel> entityList) {
            super(entityList, R.layout.item_course_list);
        }

        @Override
        public void convert(ViewHolder holder, CourseListModel.ListModel entity) {
            holder.setText(R.id.course_plays, getString(R.string.format_view_count, entity.getPlays()));
            holder.setText(R.id.course_title, entity.getName());
            holder.setImage(R.id.course_list_iv, entity.getImageUrl());
            holder.setText(R.id.item_hours, getString(R.string.format_hours, entity.getTestHours()));
            holder.setText(R.id.item_org_name, getString(R.string.format_org_name, entity.getOrgName()));
            // The listener is set on each bind with the bound entity, so a reused row opens the
            // course it currently shows.
            holder.getConvertView().setOnClickListener(v -> {
                Intent intent = new Intent(CourseSearchActivity.this, TaoCourseInfoActivity.class);
                intent.putExtra("course_id", entity.getId());
                intent.putExtra("title", entity.getName());
                startActivity(intent);
            });
        }
    }
}
