/*
 * Shows exam papers followed by one footer row that reports load-more status, using the same
 * layout scheme as the course list: the count is the list size plus one and the last position is
 * the footer. Each paper row shows its logo and title, and depending on the paper's status either
 * the last exam score with an analysis button or only a start or continue button. Taps on the row,
 * the main button and the analysis button all go to one listener with the position captured at
 * bind time, which tells them apart by the tapped view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalio.app.common.R;
import com.ixdalio.rx.network.questionbank.ExamRecord;
import com.ixdalio.rx.network.questionbank.PaperListModel;
import com.ixdalio.rx.network.questionbank.PaperStatus;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jallevo.app.rx.base.image.BaseImage;

import java.util.List;

public class ExamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE = 1001;
    private static final int FOOTER_TYPE = 1002;

    /**
     * Held by reference, so callers must notify after changing it; the footer's index always
     * equals its size.
     */
    private List<PaperListModel> examEntities;
    private OnItemClickListener onItemClickListener;
    // 0：加载中，1：有更多数据，2：没有更多数据
    private int loadingStatus = 1;

    public ExamAdapter(List<PaperListModel> examEntities) {
        this.examEntities = examEntities;
    }

    /**
     * With 8 papers the footer sits at position 8, so only that row is rebound; a status outside 0
     * to 2 leaves the footer text as it was.
     */
    public void setLoadingStatus(int status) {
        this.loadingStatus = status;
        notifyItemChanged(examEntities.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_more_layout, parent, false);
            return new ExamFooterViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(com.ixdalio.qx.R.layout.item_exam, parent, false);
        return new ExamViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Scans the records for the one whose id equals lastExamRecordId and returns its score, e.g.
     * records r1 = 60 and r2 = 85 with last id r2 give 85; no match or no records gives 0. A null
     * last id or record list throws.
     */
    private double getLastExamScore(@NonNull PaperListModel examEntity) {
        for (ExamRecord record : examEntity.getRecords()) {
            if (examEntity.getLastExamRecordId().equals(record.getId())) {
                return record.getScore();
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExamViewHolder) {
            PaperListModel paperListModel = examEntities.get(position);
            AppCompatImageView examImageView = holder.itemView.findViewById(com.ixdalio.qx.R.id.examImageView);
            AppCompatTextView examTitle = holder.itemView.findViewById(com.ixdalio.qx.R.id.examTitle);
            AppCompatTextView examDate = holder.itemView.findViewById(com.ixdalio.qx.R.id.examDate);
            AppCompatTextView examHours = holder.itemView.findViewById(com.ixdalio.qx.R.id.examHours);
            AppCompatTextView examResultsLabel = holder.itemView.findViewById(com.ixdalio.qx.R.id.examResultsLabel);
            AppCompatTextView examResultsView = holder.itemView.findViewById(com.ixdalio.qx.R.id.examResults);
            AppCompatButton examViewAnalysisBtn = holder.itemView.findViewById(com.ixdalio.qx.R.id.examViewAnalysisButton);
            AppCompatButton examButton = holder.itemView.findViewById(com.ixdalio.qx.R.id.examButton);

            BaseImage.showImage(paperListModel.getCourseLogoUrl(), examImageView);
            examTitle.setText(paperListModel.getName());
            examDate.setText(String.format(holder.itemView.getContext().getString(com.ixdalio.qx.R.string.exam_date_format), 11, 25, 11, 30));
            examHours.setText(String.format(holder.itemView.getContext().getString(com.ixdalio.qx.R.string.exam_time_format), 100));

            // Answered shows the score and analysis button, Unanswered offers to continue, and any
            // other status offers to start.
            if (paperListModel.getStatus() == PaperStatus.Answered) {
                examResultsLabel.setVisibility(View.VISIBLE);
                examResultsView.setVisibility(View.VISIBLE);
                examViewAnalysisBtn.setVisibility(View.VISIBLE);
                // String.valueOf on a double always prints a decimal part, e.g. 85 becomes "85.0".
                examResultsView.setText(String.valueOf(getLastExamScore(paperListModel)));
                examButton.setText(holder.itemView.getContext().getText(com.ixdalio.qx.R.string.re_exam));
                examViewAnalysisBtn.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick((ExamViewHolder) holder, v, position);
                    }
                });
            } else if (paperListModel.getStatus() == PaperStatus.Unanswered) {
                // INVISIBLE keeps the space of the hidden result views so the buttons stay in
                // place across statuses.
                examResultsLabel.setVisibility(View.INVISIBLE);
                examResultsView.setVisibility(View.INVISIBLE);
                examViewAnalysisBtn.setVisibility(View.INVISIBLE);
                examButton.setText(holder.itemView.getContext().getText(com.ixdalio.qx.R.string.continue_exam));
            } else {
                examResultsLabel.setVisibility(View.INVISIBLE);
                examResultsView.setVisibility(View.INVISIBLE);
                examViewAnalysisBtn.setVisibility(View.INVISIBLE);
                examButton.setText(holder.itemView.getContext().getText(com.ixdalio.qx.R.string.start_exam));
            }

            // The main button gets a listener for every status; only its text differs between the
            // branches above.
            examButton.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((ExamViewHolder) holder, v, position);
                }
            });

            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((ExamViewHolder) holder, view, position);
                }
            });

        } else if (holder instanceof ExamFooterViewHolder) {
            Context context = holder.itemView.getContext();

            // No default case, so an unknown status keeps whatever footer text this recycled view
            // last had.
            switch (loadingStatus) {
                case 0:
                    ((AppCompatTextView) holder.itemView.findViewById(R.id.loadingMoreLabel)).setText(context.getText(R.string.footer_more_loading));
                    ((CircularProgressIndicator) holder.itemView.findViewById(R.id.loadingMoreProgressIndicator)).setVisibility(View.VISIBLE);
                    break;

                case 1:
                    ((AppCompatTextView) holder.itemView.findViewById(R.id.loadingMoreLabel)).setText(context.getText(R.string.footer_more_data));
                    ((CircularProgressIndicator) holder.itemView.findViewById(R.id.loadingMoreProgressIndicator)).setVisibility(View.GONE);
                    break;

                case 2:
                    ((AppCompatTextView) holder.itemView.findViewById(R.id.loadingMoreLabel)).setText(context.getText(R.string.footer_more_no_more));
                    ((CircularProgressIndicator) holder.itemView.findViewById(R.id.loadingMoreProgressIndicator)).setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still shows the footer alone at position
        // 0.
        return examEntities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return FOOTER_TYPE;
        }
        return ITEM_TYPE;
    }

    public static class ExamFooterViewHolder extends RecyclerView.ViewHolder {

        public ExamFooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ExamViewHolder extends RecyclerView.ViewHolder {

        public ExamViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * position is captured at bind time, and view is the row, the exam button or the analysis
     * button, whichever was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(@NonNull ExamViewHolder holder, @NonNull View view, int position);
    }
}
