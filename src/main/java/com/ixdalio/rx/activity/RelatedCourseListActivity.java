/*
 * Lists courses related to a given course, category, tag or teacher passed in as intent extras.
 * initData copies the extras into fields and wires one list and adapter to the swipe container and
 * list view. It then builds the request parameters once and fires the first request through the
 * base class listener. Pull-to-refresh repeats the same request with the same parameter map, while
 * loading more only marks the footer as having nothing further, so the list is never paged.
 * Tapping a row opens that course and closes this screen.
 */
package com.ixdalio.rx.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixdalio.qx.R;
import com.ixdalio.qx.databinding.ActivityRelatedCourseListBinding;
import com.ixdalio.rx.adapter.CommonAdapter;
import com.ixdalio.rx.base.BaseActivity;
import com.ixdalio.rx.network.course.ApiCourse;
import com.ixdalio.rx.network.course.CourseEntity;
import com.ixdalio.rx.utils.ViewHolder;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 相关课程
 */
public class RelatedCourseListActivity extends BaseActivity {

    /**
     * Extra keys read in initData; each extra is optional, and a missing one leaves its field as
     * an empty string.
     */
    public static final String COURSE_CATEGORY = "CourseCategory";
    public static final String COURSE_ID = "CourseId";
    public static final String COURSE_NAME = "CourseName";
    public static final String COURSE_TAG = "CourseTag";
    public static final String COURSE_TEACHER = "CourseTeacher";

    private ActivityRelatedCourseListBinding binding;

    private String courseCategoryId = "";
    private String courseId = "";
    private String courseName = "";
    private String courseTag = "";
    private String courseTeacher = "";

    private ArrayList<CourseEntity> courseList;

    /**
     * Built once in initData and reused by every refresh, so changing a field after that does not
     * change later requests.
     */
    private HashMap<String, String> map;

    @Override
    protected void onCreateViewBinding() {
        binding = ActivityRelatedCourseListBinding.inflate(getLayoutInflater());
        baseBinding.baseContent.addView(binding.getRoot());
    }

    @Override
    protected void initData() {
        baseBinding.baseCommonTitle.commonTitleTv.setText(R.string.label_related_course);

        Intent intent = getIntent();
        if (intent == null) {
            Toast.makeText(this, R.string.label_data_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (intent.hasExtra(COURSE_CATEGORY)) {
            courseCategoryId = intent.getStringExtra(COURSE_CATEGORY);
        }
        if (intent.hasExtra(COURSE_ID)) {
            courseId = intent.getStringExtra(COURSE_ID);
        }
        if (intent.hasExtra(COURSE_NAME)) {
            courseName = intent.getStringExtra(COURSE_NAME);
        }
        if (intent.hasExtra(COURSE_TAG)) {
            courseTag = intent.getStringExtra(COURSE_TAG);
        }
        if (intent.hasExtra(COURSE_TEACHER)) {
            courseTeacher = intent.getStringExtra(COURSE_TEACHER);
        }

        courseList = new ArrayList<>();

        context = this;

        CourseListAdapter courseLsAdapter = new CourseListAdapter(courseList);

        // Two separate listener instances are created, one for pull-to-refresh and one for
        // scrolling.
        binding.swipeContainer.setOnRefreshListener(new LvOnScrollListener());
        binding.courseLv.setOnScrollListener(new LvOnScrollListener());
        binding.courseLv.setAdapter(courseLsAdapter);
        binding.courseLv.setOnItemClickListener((parent, view, position, id) -> {
            Intent mintent = new Intent(this, TaoCourseInfoActivity.class);
            // position indexes courseList directly, which is the same list the adapter shows, so
            // the tapped row and the entry match.
            mintent.putExtra("course_id", courseList.get(position).getId());
            mintent.putExtra("title", courseList.get(position).getName());
            startActivity(mintent);
            // Because this screen closes, going back from the course page skips the related list.
            finish();
        });

        // The TypeToken keeps the generic type List<CourseEntity> at runtime, which erasure would
        // otherwise drop. It is handed over together with the list and adapter that display the
        // results.
        initListWrapper(binding.swipeContainer, binding.courseLv, courseList, courseLsAdapter, "list", new TypeToken<List<CourseEntity>>() {
        }.getType());

        map = getStringHashMap();
        ApiCourse.relatedCourse(map, refreshAndLoadMoreListener);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initSubView() {

    }

    /**
     * Collects the request parameters from the fields; only the tag is URL-encoded, and the others
     * go in as read.
     */
    private HashMap<String, String> getStringHashMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", courseId);
        map.put("title", courseName);
        try {
            // URLEncoder.encode throws on a null argument, so a null or empty tag is turned into
            // an empty one first.
            if (TextUtils.isEmpty(courseTag)) {
                courseTag = "";
            }
            // Encoding follows UTF-8 form rules, so a tag such as "a b" is sent as "a+b".
            map.put("tag", URLEncoder.encode(courseTag, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        map.put("category_id", courseCategoryId);
        map.put("teacher", courseTeacher);
        return map;
    }

    class LvOnScrollListener extends MoreRefreshListener {
        @Override
        public void onLoadMore() {
            super.onLoadMore();
            // Runs after the base handling and sets the footer to the no-more text, so scrolling
            // to the end never requests another page.
            setFooterMoreView(false, com.ixdalio.app.common.R.string.footer_more_no_more);
        }

        @Override
        public void onRefresh() {
            super.onRefresh();
            // Reuses the map built in initData, so a refresh sends exactly the first request
            // again.
            ApiCourse.relatedCourse(map, refreshAndLoadMoreListener);
        }
    }

    private class CourseListAdapter extends CommonAdapter<CourseEntity> {

        CourseListAdapter(List<CourseEntity> courseEntities) {
            super(courseEntities, R.layout.item_course_list);
        }

        @Override
        public void convert(ViewHolder viewHolder, CourseEntity item) {
            // The play count is inserted into a formatted string resource before display.
            viewHolder.setText(R.id.course_plays, getString(R.string.format_view_count, item.getPlays()));
            viewHolder.setText(R.id.course_title, item.getName());
            viewHolder.setImage(R.id.course_list_iv, item.getImage_url());
        }
    }
}
