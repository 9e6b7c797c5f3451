/*
 * Shows a list of courses followed by one extra footer row that reports load-more status.
 * getItemCount adds one for the footer, getItemViewType marks the last position as the footer, and
 * onCreateViewHolder and onBindViewHolder inflate and fill a footer or a course row to match. Five
 * visibility flags decide which parts of every course row are drawn; their setters don't notify,
 * so a change shows only on rows bound afterwards. setLoadingStatus changes the footer state and
 * refreshes only that last row. Clicks on a row and on its study button go to one shared
 * OnItemClickListener.
 */
package com.ixdalio.rx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalio.app.common.R;
import com.ixdalio.rx.network.course.CourseEntity;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jallevo.app.rx.base.image.BaseImage;

import java.text.MessageFormat;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view types must differ so RecyclerView keeps footer and course holders in separate
     * recycle pools and never hands a footer view to the course branch of onBindViewHolder.
     */
    private static final int ITEM_TYPE = 1001;
    private static final int FOOTER_TYPE = 1002;

    /**
     * Internal codes that onBindViewHolder derives from progress_percent for one row; they are
     * never stored on the entity or exposed outside this class.
     */
    private static final int STATUS_NOT_STUDIED = 100;
    private static final int STATUS_STUDYING = 101;
    private static final int STATUS_STUDIED = 102;

    /**
     * The constructor stores the caller's list reference, so the caller must notify the adapter
     * after changing it; the footer's position always equals this list's size.
     */
    private final List<CourseEntity> courseEntities;

    /**
     * All flags start true and are read on every bind, so after calling a setter the caller must
     * notify the adapter for rows already on screen to change.
     */
    private boolean studyProgressVisible = true;
    private boolean institutionVisible = true;
    private boolean studyButtonVisible = true;
    private boolean studyStatusVisible = true;
    private boolean courseLimitationPeriodVisible = true;
    /**
     * May stay null; every click handler checks it before calling, so taps are simply ignored
     * until a listener is set.
     */
    private OnItemClickListener onItemClickListener;
    // 0：加载中，1：有更多数据，2：没有更多数据
    private int loadingStatus = 1;

    public CourseAdapter(List<CourseEntity> courseEntities) {
        this.courseEntities = courseEntities;
    }

    public void setStudyProgressVisible(boolean studyProgressVisible) {
        this.studyProgressVisible = studyProgressVisible;
    }

    public void setInstitutionVisible(boolean institutionVisible) {
        this.institutionVisible = institutionVisible;
    }

    public void setStudyButtonVisible(boolean studyButtonVisible) {
        this.studyButtonVisible = studyButtonVisible;
    }

    public void setStudyStatusVisible(boolean studyStatusVisible) {
        this.studyStatusVisible = studyStatusVisible;
    }

    public void setCourseLimitationPeriodVisible(boolean courseLimitationPeriodVisible) {
        this.courseLimitationPeriodVisible = courseLimitationPeriodVisible;
    }

    /**
     * Footer index equals the list size, e.g. 10 courses put the footer at position 10, so only
     * that row is rebound. Values other than 0, 1 and 2 match no case in onBindViewHolder and
     * leave the footer's current text.
     */
    public void setLoadingStatus(int status) {
        this.loadingStatus = status;
        notifyItemChanged(courseEntities.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns FOOTER_TYPE only for the last
        // position.
        if (viewType == FOOTER_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_more_layout, parent, false);
            return new CourseFooterViewHolder(view);
        }

        // Course rows use a layout from the qx resource package while the footer uses the shared
        // common layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.ixdalio.qx.R.layout.item_course, parent, false);
        return new CourseViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseFooterViewHolder) {
            Context context = holder.itemView.getContext();

            // The switch has no default, so an unknown loadingStatus leaves the label and
            // indicator as they were last set on this recycled view.
            switch (loadingStatus) {
                case 0:
                    ((AppCompatTextView) holder.itemView.findViewById(R.id.loadingMoreLabel)).setText(context.getText(R.string.footer_more_loading));
                    holder.itemView.findViewById(R.id.loadingMoreProgressIndicator).setVisibility(View.VISIBLE);
                    break;

                case 1:
                    ((AppCompatTextView) holder.itemView.findViewById(R.id.loadingMoreLabel)).setText(context.getText(R.string.footer_more_data));
                    holder.itemView.findViewById(R.id.loadingMoreProgressIndicator).setVisibility(View.GONE);
                    break;

                case 2:
                    ((AppCompatTextView) holder.itemView.findViewById(R.id.loadingMoreLabel)).setText(context.getText(R.string.footer_more_no_more));
                    holder.itemView.findViewById(R.id.loadingMoreProgressIndicator).setVisibility(View.GONE);
                    break;
            }
        } else if (holder instanceof CourseViewHolder) {
            // Safe to index here because the only position equal to the list size is the footer,
            // which never reaches this branch.
            CourseEntity courseEntity = courseEntities.get(position);

            AppCompatTextView courseStatusView = holder.itemView.findViewById(com.ixdalio.qx.R.id.courseStatusView);
            AppCompatTextView courseLimitationPeriod = holder.itemView.findViewById(com.ixdalio.qx.R.id.courseLimitationPeriod);
            AppCompatImageView courseImageView = holder.itemView.findViewById(com.ixdalio.qx.R.id.courseImageView);
            AppCompatTextView courseTitle = holder.itemView.findViewById(com.ixdalio.qx.R.id.courseTitle);
            AppCompatTextView courseTestHours = holder.itemView.findViewById(com.ixdalio.qx.R.id.courseTestStudyHours);
            LinearProgressIndicator courseProgressIndicator = holder.itemView.findViewById(com.ixdalio.qx.R.id.courseStudyProgressIndicator);
            AppCompatTextView courseProgress = holder.itemView.findViewById(com.ixdalio.qx.R.id.courseStudyProgress);
            AppCompatButton courseStudyButton = holder.itemView.findViewById(com.ixdalio.qx.R.id.courseStudyButton);
            AppCompatTextView courseInstitution = holder.itemView.findViewById(com.ixdalio.qx.R.id.courseInstitution);
            View marginView = holder.itemView.findViewById(com.ixdalio.qx.R.id.courseStudyButtonMarginView);

            if (studyStatusVisible) {
                courseStatusView.setVisibility(View.VISIBLE);
                // 处理课程状态
                int status;
                // progress_percent is read as a fraction: exactly 0 means not studied, exactly 1
                // means studied, and anything else, e.g. 0.35, counts as studying.
                if (courseEntity.getProgress_percent() == 0) {
                    status = STATUS_NOT_STUDIED;
                } else if (courseEntity.getProgress_percent() == 1) {
                    status = STATUS_STUDIED;
                } else {
                    status = STATUS_STUDYING;
                }

                // Each case sets the status label, its background and text style, and the study
                // button's text, so a recycled row never keeps another course's status.
                switch (status) {
                    case STATUS_NOT_STUDIED:
                        courseStatusView.setText(com.ixdalio.qx.R.string.not_studied);
                        courseStatusView.setBackgroundDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), com.ixdalio.qx.R.drawable.bg_light_red_red_solid_lt_2dp_lb_8dp));
                        courseStatusView.setTextAppearance(com.ixdalio.qx.R.style.NotStudiedStatus);
                        courseStudyButton.setText(com.ixdalio.qx.R.string.start_study);
                        break;

                    case STATUS_STUDIED:
                        courseStatusView.setText(com.ixdalio.qx.R.string.studied);
                        courseStatusView.setBackgroundDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), com.ixdalio.qx.R.drawable.bg_light_green_green_solid_lt_2dp_lb_8dp));
                        courseStatusView.setTextAppearance(com.ixdalio.qx.R.style.StudiedStatus);
                        courseStudyButton.setText(com.ixdalio.qx.R.string.Look_back);
                        break;

                    case STATUS_STUDYING:
                        courseStatusView.setText(com.ixdalio.qx.R.string.studying);
                        courseStatusView.setBackgroundDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), com.ixdalio.qx.R.drawable.bg_light_blue_blue_solid_lt_2dp_lb_8dp));
                        courseStatusView.setTextAppearance(com.ixdalio.qx.R.style.StudyingStatus);
                        courseStudyButton.setText(com.ixdalio.qx.R.string.continue_study);
                        break;
                }

                // 处理课程的是否过期的问题
                if (courseEntity.is_expired()) {
                    // Expiry runs after the status switch and overrides only the label, background
                    // and style; the button keeps the text chosen from progress but turns grey.
                    courseStatusView.setText(com.ixdalio.qx.R.string.expired);
                    courseStatusView.setBackgroundDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), com.ixdalio.qx.R.drawable.bg_light_gray_gray_solid_lt_2dp_lb_8dp));
                    courseStatusView.setTextAppearance(com.ixdalio.qx.R.style.ExpiredStatus);
                    courseStudyButton.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.ixdalio.rx.base.R.color.color_ADADAD));
                    courseStudyButton.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), com.ixdalio.qx.R.drawable.bg_gray_radius_14dp));
                } else {
                    // The non-expired colours must be set explicitly because a recycled view may
                    // last have shown an expired course with the grey button.
                    courseStudyButton.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), com.ixdalio.rx.base.R.color.white));
                    courseStudyButton.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), com.ixdalio.qx.R.drawable.bg_red_radius_14dp));
                }
            } else {
                // INVISIBLE rather than GONE keeps the label's space so the rest of the row does
                // not shift when status is hidden.
                courseStatusView.setVisibility(View.INVISIBLE);
            }

            if (courseLimitationPeriodVisible) {
                // Both dates must be non-null and non-empty; if either is missing the period line
                // is removed with GONE instead of showing a half-filled format.
                if (courseEntity.getValidityStartDate() != null && !courseEntity.getValidityStartDate().isEmpty()
                        && courseEntity.getValidityEndDate() != null && !courseEntity.getValidityEndDate().isEmpty()) {
                    courseLimitationPeriod.setVisibility(View.VISIBLE);
                    courseLimitationPeriod.setText(holder.itemView.getContext().getString(com.ixdalio.qx.R.string.limitation_period_format, courseEntity.getValidityStartDate(), courseEntity.getValidityEndDate()));
                } else{
                    courseLimitationPeriod.setVisibility(View.GONE);
                }
            } else{
                courseLimitationPeriod.setVisibility(View.GONE);
            }

            BaseImage.showImage(courseEntity.getImage_url(), courseImageView);
            courseTitle.setText(courseEntity.getName());

            // A test_hours string equal to "0" falls back to getTestHours; whichever is chosen
            // goes through Double.valueOf, so a null or non-numeric string throws. For example
            // test_hours "0" with testHours "2.5" formats 2.5.
            if (courseEntity.getTest_hours().equals("0")){
                courseTestHours.setText(String.format(holder.itemView.getContext().getString(com.ixdalio.qx.R.string.test_hours_format), Double.valueOf(courseEntity.getTestHours())));
            } else{
                courseTestHours.setText(String.format(holder.itemView.getContext().getString(com.ixdalio.qx.R.string.test_hours_format), Double.valueOf(courseEntity.getTest_hours())));
            }

            if (studyProgressVisible) {
                courseProgressIndicator.setVisibility(View.VISIBLE);
                courseProgress.setVisibility(View.VISIBLE);
                // The fraction is scaled and truncated to an int, e.g. 0.456 gives 45 for both the
                // indicator and the text below.
                courseProgressIndicator.setProgress((int) (courseEntity.getProgress_percent() * 100d));
                // The label is the already-studied string, the whole percent number, then the
                // percent-sign string, joined with no separators.
                courseProgress.setText(MessageFormat.format("{0}{1}{2}", holder.itemView.getContext().getString(com.ixdalio.qx.R.string.already_studied),
                        (int) (courseEntity.getProgress_percent() * 100), holder.itemView.getContext().getString(com.ixdalio.qx.R.string.percentages)));
            } else {
                courseProgressIndicator.setVisibility(View.GONE);
                courseProgress.setVisibility(View.GONE);
            }

            if (institutionVisible) {
                // getOrg_name must not be null here; an empty name hides the label but keeps its
                // space.
                if (courseEntity.getOrg_name().isEmpty()) {
                    courseInstitution.setVisibility(View.INVISIBLE);
                    marginView.setVisibility(View.GONE);
                } else {
                    courseInstitution.setText(MessageFormat.format("{0}{1}", holder.itemView.getContext().getString(com.ixdalio.qx.R.string.affiliation_with_colon), courseEntity.getOrg_name()));
                    courseInstitution.setVisibility(View.VISIBLE);
                    marginView.setVisibility(View.VISIBLE);
                }
            } else {
                courseInstitution.setVisibility(View.INVISIBLE);
                marginView.setVisibility(View.GONE);
            }

            // This block runs after the institution block, so its marginView setting wins: the
            // margin shows whenever the button shows, even with no institution, and is removed
            // whenever the button is hidden.
            if (studyButtonVisible) {
                marginView.setVisibility(View.VISIBLE);
                courseStudyButton.setVisibility(View.VISIBLE);
                // The button and the whole row (below) report to the same listener with the
                // position captured at bind time. The listener tells them apart by the view
                // argument.
                courseStudyButton.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick((CourseViewHolder) holder, v, position);
                    }
                });

            } else {
                marginView.setVisibility(View.GONE);
                courseStudyButton.setVisibility(View.GONE);
            }

            // 整个item添加点击事件: the row opens the course also where no study button shows
            // (favourites).
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((CourseViewHolder) holder, view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer, so an empty list still yields one row at position 0
        // holding only the footer.
        return courseEntities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, index equal to the list size, is the footer.
        if ((position + 1) == getItemCount()) {
            return FOOTER_TYPE;
        }
        return ITEM_TYPE;
    }

    /**
     * Holds no view references; onBindViewHolder tells footer and course rows apart with
     * instanceof and looks up views with findViewById on every bind.
     */
    public static class CourseFooterViewHolder extends RecyclerView.ViewHolder {

        public CourseFooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class CourseViewHolder extends RecyclerView.ViewHolder {

        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * position is the adapter position captured when the row was bound, and view is whichever view
     * was tapped, the study button or the whole row.
     */
    public interface OnItemClickListener {
        void onItemClick(@NonNull CourseViewHolder holder, @NonNull View view, int position);
    }
}
