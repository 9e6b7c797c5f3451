/*
 * Searches courses and topics by keyword and keeps a list of recent searches. A keyword can come
 * from the launching intent, the keyboard's Done action, the search button or a tapped history
 * tag. Each path sets keyWord and calls doSearch, which moves the keyword to the head of the
 * history, saves it and asks ApiHome for matching courses and topics. Each result is tagged with a
 * type title and shown in a RecyclerView, and that tag decides whether a tap opens a topic page or
 * a course detail. History is kept as JSON in private SharedPreferences by the nested
 * SearchHistory helper, and one list instance, searchEntityList, is shared by the tag layout and
 * those save calls.
 */
package com.ixdalio.rx.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil;
import com.ixdalio.qx.R;
import com.ixdalio.qx.databinding.ActivityGlobalSearchBinding;
import com.ixdalio.rx.adapter.OnItemClickListener;
import com.ixdalio.rx.adapter.TagAdapter;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.home.ApiHome;
import com.ixdalio.rx.network.home.SearchEntity;
import com.ixdalio.rx.utils.StringUtils;
import com.ixdalio.rx.utils.SystemUtils;
import com.ixdalio.rx.utils.ToastUtils;
import com.ixdalio.rx.utils.UserManager;
import com.ixdalio.rx.view.FlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallevo.app.rx.base.image.BaseImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class GlobalSearchActivity extends AppCompatActivity {
    /**
     * TOPIC and COURSE are written into each result's typeTitle in doSearch and compared again
     * when a result is tapped; HISTORY marks entries in the recent-search list.
     */
    private static final String TOPIC = "帖子";
    private static final String COURSE = "课程";
    private static final String HISTORY = "搜索历史";
    private ActivityGlobalSearchBinding binding;
    private TagAdapter<SearchEntity> searchEntityTagAdapter;
    private SearchAdapter searchAdapter;
    /**
     * Recent searches, newest first. The tag adapter and SearchHistory both use this same list, so
     * every edit must be followed by refreshData and a save to stay in sync.
     */
    private List<SearchEntity> searchEntityList;
    /**
     * Current results. SearchAdapter holds this same list instance, so it is cleared and refilled
     * in place and never replaced.
     */
    private List<SearchEntity> searchEntities;
    private String keyWord;
    /**
     * Incremented by each search that runs. A response whose captured value no longer matches is
     * dropped, so a slow older request cannot overwrite newer results.
     */
    private int searchSeq;

    /**
     * Loads saved history and binds it to the flow layout. A tap on an entry's cleanup button
     * deletes that keyword; a tap anywhere else on the entry searches for it again.
     */
    private void initSearchRecentRecyclerView() {
        searchEntityList = SearchHistory.getSearchHistory(this);
        searchEntityTagAdapter = new TagAdapter<SearchEntity>(searchEntityList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchEntity bean) {
                View convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_history, parent, false);
                AppCompatTextView title = convertView.findViewById(R.id.searchItemTitle);
                title.setText(searchEntityList.get(position).getTitle());
                return convertView;
            }
        };
        binding.gSearchRecentTagFlowLayout.setAdapter(searchEntityTagAdapter);
        binding.gSearchRecentTagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            if (view.getId() == R.id.searchItemCleanupButton) {
                Log.d(getClass().getSimpleName(), "点击了 " + position);
                // Every entry with the tapped title is removed, not only the tapped position; for
                // example, two saved "java" entries both go. Removing through the iterator keeps
                // the loop valid while the list shrinks.
                Iterator<SearchEntity> iterator = searchEntityList.iterator();
                String keyWord = searchEntityList.get(position).getTitle();
                while (iterator.hasNext()) {
                    if (Objects.equals(iterator.next().getTitle(), keyWord)) {
                        iterator.remove();
                        // An emptied list has to be cleared in storage explicitly, because
                        // saveSearchHistory writes nothing for an empty list and the old JSON
                        // would otherwise stay.
                        if (searchEntityList.isEmpty()) {
                            SearchHistory.clearSearchHistory(this);
                        } else {
                            SearchHistory.saveSearchHistory(this, searchEntityList);
                        }
                        searchEntityTagAdapter.refreshData(searchEntityList);
                    }
                }
            } else {
                // Assigns the field, not the local variable of the same name declared in the other
                // branch, so doSearch sees the tapped keyword.
                this.keyWord = searchEntityList.get(position).getTitle();
                binding.gSearchEditText.setText(this.keyWord);
                doSearch();
            }
            return false;
        });
    }

    /**
     * Sets up the results list. The typeTitle that doSearch gives each result decides which screen
     * a tap opens.
     */
    private void initSearchRecyclerView() {
        searchEntities = new ArrayList<>();
        searchAdapter = new SearchAdapter(this, searchEntities);
        searchAdapter.setOnItemClickListener((holder, view, position) -> {
            // A topic opens its own page; a course its detail.
            if (TOPIC.equals(searchEntities.get(position).getTypeTitle())) {
                Intent intent = new Intent(GlobalSearchActivity.this, TopicInfoActivity.class);
                intent.putExtra("topic_id", searchEntities.get(position).getId());
                intent.putExtra("from", getClass().getSimpleName());
                startActivity(intent);
                return;
            }
            // Any result not tagged as a topic, which means courses, opens the course detail
            // screen; that screen also receives the title.
            Intent intent = new Intent(GlobalSearchActivity.this, TaoCourseInfoActivity.class);
            intent.putExtra("course_id", searchEntities.get(position).getId());
            intent.putExtra("title", searchEntities.get(position).getTitle());
            intent.putExtra("from", getClass().getSimpleName());
            startActivity(intent);
        });
        binding.gSearchRecyclerView.setAdapter(searchAdapter);
    }

    /**
     * The soft keyboard's Done action reads the typed text and searches. Returning false leaves
     * the event unconsumed, so the default handling still runs.
     */
    private void initSearchEditeText() {
        if (binding.gSearchEditText != null) {
            binding.gSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    keyWord = binding.gSearchEditText.getEditableText().toString();
                    doSearch();
                }
                return false;
            });
        }
    }

    /**
     * Searches at once with the keyword from the launching intent. getStringExtra gives null when
     * the extra is absent, and doSearch's blank check then decides whether anything runs.
     */
    private void initSearchByIntentData() {
        Intent intent = getIntent();
        keyWord = intent.getStringExtra("keyKeyword");
        if (binding.gSearchEditText != null) {
            binding.gSearchEditText.setText(keyWord);
            doSearch();
        }
    }

    /**
     * Empties the shared list first so the tags disappear, then overwrites the stored JSON with an
     * empty string.
     */
    private void clearSearchHistory() {
        searchEntityList.clear();
        searchEntityTagAdapter.refreshData(searchEntityList);
        SearchHistory.clearSearchHistory(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGlobalSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setDarkMode(this);
        // The empty-state view starts hidden and is shown only after a search returns no matches.
        hideEmptyView();
        binding.gSearchAppbar.setNavigationOnClickListener(view -> finish());
        binding.gSearchCleanupButton.setOnClickListener(v -> {
            binding.gSearchEditText.setText("");
        });
        binding.gSearchRecentCleanupButton.setOnClickListener(v -> clearSearchHistory());
        initSearchEditeText();
        initSearchRecyclerView();
        initSearchRecentRecyclerView();
        // This must run after the three init calls above, because its doSearch uses
        // searchEntities, searchAdapter, searchEntityList and searchEntityTagAdapter, which those
        // calls create.
        initSearchByIntentData();
        binding.gSearchSearchButton.setOnClickListener(v -> {
            keyWord = binding.gSearchEditText.getEditableText().toString();
            doSearch();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Saves history when the user leaves with Back. saveSearchHistory skips an empty list, so
        // a cleared history stays cleared.
        SearchHistory.saveSearchHistory(this, searchEntityList);
        super.onBackPressed();
    }

    private void showEmptyView() {
        binding.gSearchEmptyLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        binding.gSearchEmptyLayout.getRoot().setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the history block with the result count and list. INVISIBLE, unlike GONE, keeps
     * each view's layout space, so the screen does not shift.
     */
    private void showSearchResult() {
        binding.gSearchRecentLabel.setVisibility(View.INVISIBLE);
        binding.gSearchRecentCleanupButton.setVisibility(View.INVISIBLE);
        binding.gSearchRecentTagFlowLayout.setVisibility(View.INVISIBLE);
        binding.gSearchResult.setVisibility(View.VISIBLE);
        binding.gSearchRecyclerView.setVisibility(View.VISIBLE);
    }

    private void hideSearchResult() {
        binding.gSearchRecentLabel.setVisibility(View.VISIBLE);
        binding.gSearchRecentCleanupButton.setVisibility(View.VISIBLE);
        binding.gSearchRecentTagFlowLayout.setVisibility(View.VISIBLE);
        binding.gSearchResult.setVisibility(View.INVISIBLE);
        binding.gSearchRecyclerView.setVisibility(View.INVISIBLE);
    }

    private void showLoadingView() {
        binding.gSearchLoadingView.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        binding.gSearchLoadingView.getRoot().setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing for a blank keyword. Otherwise it clears old results at once, records the
     * keyword in history, hides the keyboard and sends the request; the listener then fills
     * searchEntities and switches the views.
     */
    private void doSearch() {
        if (!StringUtils.isBlank(keyWord)) {
            showLoadingView();
            searchEntities.clear();
            searchAdapter.notifyDataSetChanged();
            // Captured so the callback can tell whether a newer search started while this one was
            // running.
            final int seq = ++searchSeq;
            // 添加搜索历史
            SearchEntity searchEntity = new SearchEntity();
            searchEntity.setTypeTitle(HISTORY);
            searchEntity.setTitle(keyWord);
            // Moves the keyword to the front and drops older entries with the same title; only the
            // first 20 entries are written on save.
            SearchHistory.addSearchHistory(searchEntityList, searchEntity);
            SearchHistory.saveSearchHistory(this, searchEntityList);
            SystemUtils.hideSoftInput(this);
            searchEntityTagAdapter.refreshData(searchEntityList);
            // 网络搜索
            ApiHome.doGlobalSearch(UserManager.INSTANCE.getLoginName(this), keyWord, new Network.OnResponseList2Listener<SearchEntity, SearchEntity>() {
                @Override
                public void onSuccess(List<? extends SearchEntity> courseList, List<? extends SearchEntity> topicList) {
                    if (seq != searchSeq) {
                        return;
                    }
                    // Courses are appended before topics, so courses always come first in the
                    // results. Either list may be null and is then skipped.
                    if (courseList != null) {
                        for (SearchEntity entity : courseList) {
                            entity.setTypeTitle(COURSE);
                            searchEntities.add(entity);
                        }
                    }
                    if (topicList != null) {
                        for (SearchEntity entity : topicList) {
                            entity.setTypeTitle(TOPIC);
                            searchEntities.add(entity);
                        }
                    }
                    hideLoadingView();
                    // When nothing matched, the history block comes back together with the empty
                    // view; otherwise the results replace it.
                    if (searchEntities.isEmpty()) {
                        hideSearchResult();
                        showEmptyView();
                    } else {
                        hideEmptyView();
                        showSearchResult();
                    }
                    // The count label is set even when it is zero. For example, 3 courses and 2
                    // topics give a count of 5.
                    binding.gSearchResult.setText(String.format(getString(R.string.search_result_format), searchEntities.size()));
                    searchAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On failure or error the loading and empty views are hidden and a toast shows
                    // the message; the results list, cleared earlier, stays empty. In onFailure
                    // the code is joined directly to the text, so 500 and "x" show as "500x".
                    hideLoadingView();
                    hideEmptyView();
                    ToastUtils.showToast(GlobalSearchActivity.this, code + msg);
                }

                @Override
                public void onError(String msg) {
                    hideLoadingView();
                    hideEmptyView();
                    ToastUtils.showToast(GlobalSearchActivity.this, msg);
                }
            });
        }
    }

    /**
     * Stores the history list as one JSON array under a single key in a private preferences file.
     */
    private static class SearchHistory {
        private static final String GLOBAL_SEARCH_HISTORY = "GLOBAL_SEARCH_HISTORY";
        private static final String KEY_GLOBAL_SEARCH_HISTORY = "KEY_GLOBAL_SEARCH_HISTORY";

        private static SharedPreferences getSP(Context context) {
            return context.getSharedPreferences(GLOBAL_SEARCH_HISTORY, Context.MODE_PRIVATE);
        }

        /**
         * Removes any entry that is the same object or has an equal title, then inserts the new
         * entity at index 0; for example, [a, b, c] plus b becomes [b, a, c]. If either argument
         * is null, the list is left unchanged. Stored titles must be non-null, because equals is
         * called on them.
         */
        static List<SearchEntity> addSearchHistory(List<SearchEntity> historyList, SearchEntity searchEntity) {
            if (historyList != null && searchEntity != null) {
                if (!historyList.isEmpty()) {
                    for (Iterator<SearchEntity> i = historyList.iterator(); i.hasNext(); ) {
                        SearchEntity entity = i.next();
                        if (entity == searchEntity || entity.getTitle().equals(searchEntity.getTitle())) {
                            i.remove();
                        }
                    }
                }
                historyList.add(0, searchEntity);
            }
            return historyList;
        }

        static void saveSearchHistory(Context context, List<SearchEntity> historyList) {
            if (historyList != null && !historyList.isEmpty()) {
                Gson gson = new Gson();
                // Only the first 20 entries are written, so any beyond that are lost on the next
                // load. A null or empty list writes nothing and leaves the stored value as it was.
                String history = gson.toJson(historyList.subList(0, Math.min(20, historyList.size())));
                getSP(context)
                        .edit()
                        .putString(KEY_GLOBAL_SEARCH_HISTORY, history)
                        .apply();
            }
        }

        public static void clearSearchHistory(Context context) {
            getSP(context)
                    .edit()
                    .putString(KEY_GLOBAL_SEARCH_HISTORY, "")
                    .apply();
        }

        /**
         * Returns a new empty list when the stored string is blank. Otherwise it parses the JSON
         * and sets each entry's searchId to its position, with 0 for the newest.
         */
        static List<SearchEntity> getSearchHistory(Context context) {
            String result = getSP(context)
                    .getString(KEY_GLOBAL_SEARCH_HISTORY, "");
            if (StringUtils.isBlank(result)) {
                return new ArrayList<>();
            }
            Gson gson = new Gson();
            List<SearchEntity> list = gson.fromJson(result, new TypeToken<List<SearchEntity>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSearchId(i);
            }
            return list;
        }
    }

    /**
     * Binds results, both courses and topics, to the course card layout. It holds the activity's
     * results list by reference, so changes to that list show after notifyDataSetChanged.
     */
    class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
        private List<SearchEntity> searchEntities;
        private OnItemClickListener<SearchViewHolder> onItemClickListener;
        private Context context;

        SearchAdapter(Context context, List<SearchEntity> searchEntities) {
            this.searchEntities = searchEntities;
            this.context = context;
        }

        @Override
        public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_course_item, parent, false);
            return new SearchViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SearchViewHolder holder, final int position) {
            SearchEntity entity = searchEntities.get(position);
            BaseImage.showImage(entity.getImage(), holder.courseImage);
            holder.courseTitle.setText(entity.getTitle());
            holder.coursePrice.setText(String.valueOf(entity.getPrice()));
            // Formats the study hours with the study_hours_format resource, using the enclosing
            // activity's getString.
            holder.courseLearnHours.setText(String.format(getString(R.string.study_hours_format), entity.getTestHours()));
        }

        @Override
        public int getItemCount() {
            return searchEntities.size();
        }

        public void setOnItemClickListener(OnItemClickListener<SearchViewHolder> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            AppCompatImageView courseImage;
            AppCompatTextView courseTitle;
            AppCompatTextView coursePrice;
            AppCompatTextView courseLearnHours;

            public SearchViewHolder(View itemView) {
                super(itemView);
                courseImage = itemView.findViewById(R.id.homeCourseImage);
                courseTitle = itemView.findViewById(R.id.homeCourseTitle);
                courseLearnHours = itemView.findViewById(R.id.homeCourseLearnHours);
                coursePrice = itemView.findViewById(R.id.homeCoursePrice);
                View view = itemView.findViewById(R.id.homeCourseCard);
                // Only the card view is clickable. A click reports the holder's current layout
                // position, which the activity's listener uses as an index into searchEntities.
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, getLayoutPosition());
                }
            }
        }
    }
}
