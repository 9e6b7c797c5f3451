/*
 * Builds a two-level course category browser. It fetches the category tree for the logged-in user
 * and flattens it into categoryList, which holds one header item per top-level category followed
 * by content rows, each row carrying a list of tags. That list goes to a linkage recycler view:
 * PrimaryAdapterConfig renders the group titles and SecondaryAdapterConfig renders each row as a
 * title over a flow of tags. Tapping a tag opens GlobalSearchActivity with the tag's title as the
 * keyword. The activity then marks that tag as the only checked one by indexing categoryList with
 * the position the secondary adapter reported.
 */
package com.ixdalio.rx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.idl.face.platform.ui.utils.StatusBarUtil;
import com.ixdalio.qx.R;
import com.ixdalio.qx.databinding.ActivityCourseCategoryBinding;
import com.ixdalio.rx.adapter.CourseCategoryAdapter;
import com.ixdalio.rx.adapter.TagAdapter;
import com.ixdalio.rx.entity.ElemeGroupedItem;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.course.ApiCourse;
import com.ixdalio.rx.network.course.CourseCategoryModel;
import com.ixdalio.rx.utils.UserManager;
import com.ixdalio.rx.view.FlowLayout;
import com.ixdalio.rx.view.TagFlowLayout;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Single screen; the only data it renders comes from the one request issued in onCreate.
 */
public class CourseCategoryActivity extends AppCompatActivity {

    private static final String TAG = "CourseCategoryActivity";
    private List<CourseCategoryModel.ListModel> primaryCategories = new ArrayList<>();
    private List<CourseCategoryModel.ListModel> secondaryCategories = new ArrayList<>();
    private CourseCategoryModel.ListModel selectedMainCategory;
    private RecyclerView mainCategoryListView;
    private RecyclerView subCategoryListView;
    private CourseCategoryAdapter mainListAdapter, subListAdapter;
    private ActivityCourseCategoryBinding binding;

    /**
     * Returned by SecondaryAdapterConfig as its grid span count; it is a static constant so the
     * static nested config class can read it.
     */
    private static final int SPAN_COUNT_FOR_GRID_MODE = 2;

    /**
     * Flat display list: a header item, then that category's content rows, then the next header.
     * The tag-click handler uses secondary-adapter positions as indexes into this list, so the
     * adapter must keep the same order.
     */
    private List<ElemeGroupedItem> categoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the request starts, because the success callback reads
        // binding to initialise the linkage view.
        binding = ActivityCourseCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtil.setDarkMode(this);

        binding.cCategoryAppbar.setNavigationOnClickListener(v -> finish());
        // Both search buttons open the search screen without a keyword extra, unlike tag taps,
        // which pass one.
        binding.cCategoryButton.setOnClickListener(v -> startActivity(new Intent(CourseCategoryActivity.this, GlobalSearchActivity.class)));
        binding.cCategorySearchButton.setOnClickListener(v -> startActivity(new Intent(CourseCategoryActivity.this, GlobalSearchActivity.class)));

        // Loads the tree asynchronously; the linkage view stays uninitialised until onSuccess
        // runs.
        getCourseCategory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
    }

    /**
     * Clears the checked flag on every tag in every row, so the caller can then check exactly one.
     * Items with a null info or a null or empty tag list are skipped, which lets rows without tags
     * pass through.
     */
    private void resetCategoryListCheckedStatus() {
        for (BaseGroupedItem item : categoryList) {
            if (item instanceof ElemeGroupedItem) {
                ElemeGroupedItem entity = (ElemeGroupedItem) item;
                if (null != entity.info && null != entity.info.getItemSubEntities() && !entity.info.getItemSubEntities().isEmpty()) {
                    for (ElemeGroupedItem.ItemSubEntity subEntity : entity.info.getItemSubEntities()) {
                        subEntity.setChecked(false);
                    }
                }
            }
        }

    }

    /**
     * Requests categories for the current login name and, on success, appends the flattened tree
     * to categoryList before initialising the linkage view. A level-three entry becomes a tag, and
     * a level-two entry becomes a tag or a row title, depending on whether it has children.
     */
    private void getCourseCategory() {
        ApiCourse.category(UserManager.INSTANCE.getLoginName(CourseCategoryActivity.this),
                new Network.OnResponseListListener<CourseCategoryModel.ListModel>() {
                    @Override
                    public void onSuccess(List<? extends CourseCategoryModel.ListModel> data) {
                        // With an empty response nothing is added, but init below still runs with
                        // the current categoryList.
                        if (!data.isEmpty()) {
                            for (int position = 0; position < data.size(); position++) {
                                CourseCategoryModel.ListModel entity = data.get(position);
                                List<CourseCategoryModel.ListModel> list = entity.getList();
                                String categoryName = entity.getName();
                                String categoryId = entity.getId();
                                // One header per top-level category; its name is the group title
                                // shown in the primary list.
                                ElemeGroupedItem groupedItem = new ElemeGroupedItem(true, categoryName);
                                groupedItem.header = categoryName;
                                groupedItem.isHeader = true;
                                categoryList.add(groupedItem);
                                //二级列表项(以及下面)
                                List<ElemeGroupedItem.ItemSubEntity> info = new ArrayList<>();
                                // A top-level category with no children becomes one row, titled
                                // with its own name, that holds a single tag for itself at level
                                // 1, so it is still tappable.
                                if (list.isEmpty()) {
                                    //当前分类项为单独分类
                                    ElemeGroupedItem.ItemSubEntity secondLevelCategory = new ElemeGroupedItem.ItemSubEntity(categoryId, categoryName);
                                    secondLevelCategory.setLevel(1);
                                    //添加分类名称项目
                                    info.add(secondLevelCategory);
                                    //二级列表项
                                    ElemeGroupedItem.ItemInfo itemInfo = new ElemeGroupedItem.ItemInfo(categoryName, categoryName, info);
                                    ElemeGroupedItem tertiaryElemeGroupedItem = new ElemeGroupedItem(itemInfo);
                                    tertiaryElemeGroupedItem.header = categoryName;
                                    tertiaryElemeGroupedItem.isHeader = false;
                                    categoryList.add(tertiaryElemeGroupedItem);
                                } else {
                                    //当前分类项并非单独分类，存在子类
                                    for (int i = 0; i < list.size(); i++) {
                                        // Logs how many childless siblings are currently buffered.
                                        Log.d(getClass().getSimpleName(), "" + info.size());
                                        //二级列表第三级
                                        List<CourseCategoryModel.ListModel> children = list.get(i).getList();
                                        if (children.isEmpty()) {
                                            //当前二级列表项为单独分类
                                            info.add(new ElemeGroupedItem.ItemSubEntity(list.get(i).getId(), list.get(i).getName()));
                                        } else {
                                            //创建二级列表项
                                            if (!info.isEmpty()) {
                                                // Flushes the buffered leaf tags as a row titled
                                                // with the top-level name before the subgroup row,
                                                // so tags keep their server order.
                                                ElemeGroupedItem.ItemInfo itemInfo = new ElemeGroupedItem.ItemInfo(categoryName, categoryName, info);
                                                ElemeGroupedItem itemSubGroupedItem = new ElemeGroupedItem(itemInfo);
                                                itemSubGroupedItem.header = categoryName;
                                                itemSubGroupedItem.isHeader = false;
                                                categoryList.add(itemSubGroupedItem);
                                                // A fresh list is needed because the flushed row
                                                // keeps a reference to the old one.
                                                info = new ArrayList<>();
                                            }
                                            //二级列表第三级
                                            List<ElemeGroupedItem.ItemSubEntity> itemSubEntities = new ArrayList<>();
                                            //非空，意味着存在三级分类
                                            for (int j = 0; j < children.size(); j++) {
                                                itemSubEntities.add(new ElemeGroupedItem.ItemSubEntity(children.get(j).getId(), children.get(j).getName()));
                                            }

                                            // The row title is the level-two name, but header is
                                            // set to the top-level name so the row is grouped
                                            // under that category.
                                            ElemeGroupedItem.ItemInfo itemInfo = new ElemeGroupedItem.ItemInfo(list.get(i).getName(), categoryName, itemSubEntities);
                                            ElemeGroupedItem tertiaryElemeGroupedItem = new ElemeGroupedItem(itemInfo);
                                            tertiaryElemeGroupedItem.header = categoryName;
                                            tertiaryElemeGroupedItem.isHeader = false;
                                            categoryList.add(tertiaryElemeGroupedItem);
                                        }
                                    }

                                    // Flushes leaf tags that came after the last entry with
                                    // children; without this they would be dropped.
                                    if (!info.isEmpty()) {
                                    ElemeGroupedItem.ItemInfo itemInfo = new ElemeGroupedItem.ItemInfo(categoryName, categoryName, info);
                                    ElemeGroupedItem itemSubGroupedItem = new ElemeGroupedItem(itemInfo);
                                    itemSubGroupedItem.header = categoryName;
                                    itemSubGroupedItem.isHeader = false;
                                    categoryList.add(itemSubGroupedItem);
                                    }
                                }

                            }
                        }

                        // Passes new config instances; the secondary config is fetched back below
                        // to attach the click listener.
                        binding.cCategoryLinkageRecyclerView
                                .init(categoryList, new PrimaryAdapterConfig(), new SecondaryAdapterConfig());


                        ((SecondaryAdapterConfig) binding.cCategoryLinkageRecyclerView
                                .getSecondaryAdapter()
                                .getConfig()).setOnSecondaryTagClickListener((View view, int groupPosition, int itemPosition, ViewParent parent) -> {
                            // Single selection: clear all, then check the tapped tag.
                            // groupPosition is the row's adapter position, so it indexes
                            // categoryList directly. notifyDataSetChanged rebinds the rows, so
                            // each TagAdapter reads isChecked again and picks the checked or
                            // unchecked style.
                            resetCategoryListCheckedStatus();
                            //标记被点击的标签为选中
                            categoryList.get(groupPosition)
                                    .info
                                    .getItemSubEntities()
                                    .get(itemPosition)
                                    .setChecked(true);
                            binding.cCategoryLinkageRecyclerView.getSecondaryAdapter().notifyDataSetChanged();

                            // The tag click handler in onBindTagFlow ignores this value and
                            // returns true itself.
                            return false;
                        });

                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Styles group titles in the primary list. mContext is only set through setContext, so it must
     * be called before onBindViewHolder, which dereferences it.
     */
    private static class PrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {

        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_course_primary_category;
        }

        @Override
        public int getGroupTitleViewId() {
            return R.id.itemPrimaryTitle;
        }

        @Override
        public int getRootViewId() {
            return R.id.itemPrimaryTitleLayout;
        }

        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected,
                                     String groupTitle) {
            holder.getBindingAdapterPosition();
            TextView tv = (TextView) holder.getGroupTitle();
            tv.setText(groupTitle);
            ConstraintLayout rootLayout = holder.getView(R.id.itemPrimaryTitleLayout);


            // Selected group gets a white background; the others get the grey one.
            rootLayout.setBackgroundColor(
                    mContext.getResources().getColor(isSelected
                            ? com.ixdalio.rx.base.R.color.white
                            : com.ixdalio.rx.base.R.color.color_f2f2f2));
            // The icon stays INVISIBLE rather than GONE, so the title keeps the same position
            // whether selected or not.
            View icon = holder.getView(R.id.itemPrimaryTitleIcon);
            icon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            tv.setTextColor(ContextCompat.getColor(
                    mContext, isSelected
                            ? com.ixdalio.rx.base.R.color.black
                            : com.ixdalio.rx.base.R.color.color_555555
            ));
            // Only the selected title scrolls as a marquee, and a marquee runs only on a focused
            // view, hence the focusable flags. Unselected titles are cut off with an ellipsis.
            tv.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            tv.setFocusable(isSelected);
            tv.setFocusableInTouchMode(isSelected);
        }

        @Override
        public void onItemClick(LinkagePrimaryViewHolder holder, View view, String title) {

        }
    }

    /**
     * Renders each content row as a title plus a TagFlowLayout of its tags and forwards tag taps
     * to an optional listener set by the activity.
     */
    private static class SecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<ElemeGroupedItem.ItemInfo> {

        private Context mContext;
        /**
         * Set by the activity after init; it may be null when a tag is tapped, which the click
         * handler checks.
         */
        private OnSecondaryTagClickListener onSecondaryTagClickListener;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getLinearLayoutId() {
            return R.layout.item_course_secondary_category;
        }

        @Override
        public int getGridLayoutId() {
            return 0;
        }

        @Override
        public int getSpanCountOfGridMode() {
            return SPAN_COUNT_FOR_GRID_MODE;
        }

        @Override
        public int getHeaderLayoutId() {
            return R.layout.secondary_header_layout;
        }

        @Override
        public int getFooterLayoutId() {
            return R.layout.secondary_header_layout;
        }

        @Override
        public int getHeaderTextViewId() {
            return R.id.secondaryHeader;
        }

        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder,
                                           BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
        }

        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder,
                                           BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
        }

        public OnSecondaryTagClickListener getOnSecondaryTagClickListener() {
            return onSecondaryTagClickListener;
        }

        public void setOnSecondaryTagClickListener(OnSecondaryTagClickListener onSecondaryTagClickListener) {
            this.onSecondaryTagClickListener = onSecondaryTagClickListener;
        }

        /**
         * Installs a new TagAdapter on every bind, so the flow always reflects the current checked
         * flags of mVals. groupPosition is captured here, so the listener reports the position at
         * the moment of binding.
         */
        private void onBindTagFlow(TagFlowLayout tagFlowLayout, int groupPosition,
                                   List<ElemeGroupedItem.ItemSubEntity> mVals) {
            tagFlowLayout.setAdapter(new TagAdapter<ElemeGroupedItem.ItemSubEntity>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, ElemeGroupedItem.ItemSubEntity s) {
                    // Each tag view is inflated fresh, with no reuse, and is attached later by the
                    // flow layout (attachToRoot is false).
                    View itemView = LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.item_course_tertiary_category, parent, false);
                    AppCompatCheckedTextView itemTertiaryLabel = itemView.findViewById(R.id.itemTertiaryLabel);

                    itemTertiaryLabel.setText(s.getTitle());
                    itemTertiaryLabel.setChecked(s.isChecked());
                    // The style is set on both branches because the check state can change between
                    // binds.
                    if (s.isChecked()) {
                        itemTertiaryLabel.setTextAppearance(parent.getContext(), R.style.TextViewChecked);
                    } else {
                        itemTertiaryLabel.setTextAppearance(parent.getContext(), R.style.TextViewUnChecked);
                    }

                    return itemView;
                }
            });

            // Opens search with the tapped tag's title under the extra key "keyKeyword", then
            // notifies the activity with the row and tag indexes so it can update the checked
            // state.
            tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                Intent intent = new Intent(view.getContext(), GlobalSearchActivity.class);
                intent.putExtra("keyKeyword", mVals.get(position).getTitle());
                view.getContext().startActivity(intent);

                if (null != onSecondaryTagClickListener) {
                    onSecondaryTagClickListener.onTagClick(view, groupPosition, position, parent);
                }
                // Returning true marks the tap as handled regardless of the listener's return
                // value.
                return true;
            });


        }

        /**
         * item.info is assumed non-null here, since it is read without a check; the flattening
         * code sets info on every content row.
         */
        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
            AppCompatTextView itemSecondaryTitle = holder.getView(R.id.itemSecondaryTitle);
            itemSecondaryTitle.setText(item.info.getTitle());
            TagFlowLayout itemSecondaryTagFlowLayout = holder.getView(R.id.itemSecondaryTagFlowLayout);
            // This adapter position becomes the groupPosition later used to index categoryList.
            int position = holder.getBindingAdapterPosition();

            onBindTagFlow(itemSecondaryTagFlowLayout, position, item.info.getItemSubEntities());
        }

        /**
         * itemPosition is the tag's index within the row's sub-entity list, and groupPosition is
         * the row's adapter position.
         */
        public interface OnSecondaryTagClickListener {
            boolean onTagClick(View view, int groupPosition, int itemPosition, ViewParent parent);
        }
    }


}
