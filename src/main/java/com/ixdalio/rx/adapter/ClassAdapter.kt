/*
 * Binds a list of class entities into a RecyclerView with one extra footer row that reports paging
 * state. The item count is the list size plus one, and getItemViewType marks the last position as
 * the footer. onCreateViewHolder inflates the matching holder for each type. Class rows are styled
 * by status code, and their two buttons forward taps to the OnItemClickListener with the tapped
 * view and position. Setting loadingStatus redraws only the footer.
 */
package com.ixdalio.rx.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.app.common.R
import com.ixdalio.qx.R as QxR
import com.ixdalio.rx.entity.ClassEntity
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * The adapter keeps the list it is given and reads it on every bind, so the owner must call a
 * notify method after changing it.
 */
class ClassAdapter(private val classEntities: MutableList<ClassEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional; while it is null, button taps do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Both layouts are inflated with attachToRoot false, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1002 gets a class row.
        return if (viewType == 1002) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.loading_more_layout, parent, false)

            ClassFooterViewHolder(itemView)
        } else {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(QxR.layout.item_class, parent, false)

            ClassViewHolder(itemView)
        }
    }

    // The last position is the loading-more footer (1002), all others are class items (1001)
    override fun getItemViewType(position: Int): Int {
        // E.g. with three classes itemCount is 4, so positions 0 to 2 are rows and position 3 is
        // the footer; an empty list yields only the footer at position 0.
        return if (position + 1 == itemCount) {
            1002
        } else {
            1001
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the footer row, which is present even when the list is empty.
        return classEntities.size + 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The item view's context supplies every string and drawable used in this bind.
        val context = viewHolder.itemView.context
        // Dispatch is on holder type, which mirrors the view type chosen in onCreateViewHolder.
        when (viewHolder) {
            is ClassFooterViewHolder -> {
                // Each branch sets both the label and the spinner, because the same footer holder
                // is rebound whenever loadingStatus changes.
                when (loadingStatus) {
                    // loading
                    0 -> {
                        viewHolder.itemView.findViewById<AppCompatTextView?>(R.id.loadingMoreLabel)
                            .text = context.getText(R.string.footer_more_loading)
                        viewHolder.itemView.findViewById<CircularProgressIndicator>(R.id.loadingMoreProgressIndicator)
                            .visibility = View.VISIBLE
                    }
                    // more data available
                    1 -> {
                        viewHolder.itemView.findViewById<AppCompatTextView?>(R.id.loadingMoreLabel)
                            .text = context.getText(R.string.footer_more_data)
                        viewHolder.itemView.findViewById<CircularProgressIndicator>(R.id.loadingMoreProgressIndicator)
                            .visibility = View.GONE
                    }
                    // no more data
                    2 -> {
                        viewHolder.itemView.findViewById<AppCompatTextView?>(R.id.loadingMoreLabel)
                            .text = context.getText(R.string.footer_more_no_more)
                        viewHolder.itemView.findViewById<CircularProgressIndicator>(R.id.loadingMoreProgressIndicator)
                            .visibility = View.GONE
                    }
                }
            }
            is ClassViewHolder -> {
                // Here position is always below the list size, because the only position equal to
                // the size is the footer.
                val classEntity: ClassEntity = classEntities[position]

                viewHolder.itemView
                    .findViewById<AppCompatTextView>(QxR.id.myClassStudyTitle)
                    .text = classEntity.title

                // 学习状态
                when (classEntity.status) {
                    // not studied
                    100 -> {
                        // Each status branch sets the label, background, text style and button
                        // text together, so a recycled row from another status is overwritten.
                        viewHolder.itemView
                            .findViewById<AppCompatTextView?>(QxR.id.myClassStudyStatusIcon)
                            .setText(QxR.string.not_studied)
                        viewHolder.itemView
                            .findViewById<AppCompatTextView>(QxR.id.myClassStudyStatusIcon)
                            .background = ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            QxR.drawable.bg_light_red_red_solid_lt_2dp_lb_8dp
                        )
                        viewHolder.itemView
                            .findViewById<AppCompatTextView>(QxR.id.myClassStudyStatusIcon)
                            .setTextAppearance(QxR.style.NotStudiedStatus)
                        viewHolder.itemView
                            .findViewById<AppCompatButton>(QxR.id.myClassStudyButton)
                            .text = context.getText(QxR.string.start_study)
                        viewHolder.itemView
                            .findViewById<AppCompatButton>(QxR.id.myClassStudyButton).isClickable = true
                    }
                    // studying
                    101 -> {
                        viewHolder.itemView
                            .findViewById<AppCompatTextView?>(QxR.id.myClassStudyStatusIcon)
                            .setText(QxR.string.studying)
                        viewHolder.itemView
                            .findViewById<AppCompatTextView>(QxR.id.myClassStudyStatusIcon)
                            .background = ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            QxR.drawable.bg_light_blue_blue_solid_lt_2dp_lb_8dp
                        )
                        viewHolder.itemView
                            .findViewById<AppCompatTextView>(QxR.id.myClassStudyStatusIcon)
                            .setTextAppearance(QxR.style.StudyingStatus)
                        viewHolder.itemView
                            .findViewById<AppCompatButton>(QxR.id.myClassStudyButton)
                            .text = context.getText(QxR.string.continue_study)
                        viewHolder.itemView
                            .findViewById<AppCompatButton>(QxR.id.myClassStudyButton).isClickable = true
                    }
                    // studied
                    102 -> {
                        viewHolder.itemView
                            .findViewById<AppCompatTextView?>(QxR.id.myClassStudyStatusIcon)
                            .setText(QxR.string.studied)
                        viewHolder.itemView
                            .findViewById<AppCompatTextView>(QxR.id.myClassStudyStatusIcon)
                            .background = ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            QxR.drawable.bg_light_green_green_solid_lt_2dp_lb_8dp
                        )
                        viewHolder.itemView
                            .findViewById<AppCompatTextView>(QxR.id.myClassStudyStatusIcon)
                            .setTextAppearance(QxR.style.StudiedStatus)
                        viewHolder.itemView
                            .findViewById<AppCompatButton>(QxR.id.myClassStudyButton)
                            .text = context.getText(QxR.string.studied)
                        // Studied rows get a button labelled studied that does not respond to
                        // taps.
                        viewHolder.itemView
                            .findViewById<AppCompatButton>(QxR.id.myClassStudyButton).isClickable = false
                    }
                    // expired
                    103 -> {
                        viewHolder.itemView
                            .findViewById<AppCompatTextView?>(QxR.id.myClassStudyStatusIcon)
                            .setText(QxR.string.expired)
                        viewHolder.itemView
                            .findViewById<AppCompatTextView>(QxR.id.myClassStudyStatusIcon)
                            .background = ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            QxR.drawable.bg_light_gray_gray_solid_lt_2dp_lb_8dp
                        )
                        viewHolder.itemView
                            .findViewById<AppCompatTextView>(QxR.id.myClassStudyStatusIcon)
                            .setTextAppearance(QxR.style.ExpiredStatus)
                        viewHolder.itemView
                            .findViewById<AppCompatButton>(QxR.id.myClassStudyButton)
                            .text = context.getText(QxR.string.expired)
                        viewHolder.itemView
                            .findViewById<AppCompatButton>(QxR.id.myClassStudyButton).isClickable = false
                    }
                }

                // The start and end dates fill study_date_format inside getString itself.
                viewHolder.itemView
                    .findViewById<AppCompatTextView?>(QxR.id.myClassStudyDate).text = String.format(
                    context.getString(
                        QxR.string.study_date_format,
                        classEntity.startStudyDate,
                        classEntity.endStudyDate
                    )
                )

                viewHolder.itemView
                    .findViewById<AppCompatTextView>(QxR.id.myClassAffiliation).text =
                    classEntity.affiliation

                // Province and city fill region_format in that order.
                viewHolder.itemView
                    .findViewById<AppCompatTextView?>(QxR.id.myClassRegion).text = String.format(
                    context.getString(QxR.string.region_format),
                    classEntity.province,
                    classEntity.city
                )

                viewHolder.itemView
                    .findViewById<AppCompatTextView?>(QxR.id.myClassStudyHours).text = String.format(
                    context.getString(QxR.string.study_hours_format, classEntity.studyHours)
                )
                // The bar and the label share studyProgress; e.g. 75 sets the bar's progress to 75
                // and shows 75 followed by the percentages string.
                viewHolder.itemView
                    .findViewById<LinearProgressIndicator>(QxR.id.myClassStudyProgressIndicator).progress =
                    classEntity.studyProgress
                viewHolder.itemView.findViewById<AppCompatTextView?>(QxR.id.myClassStudyProgress).text =
                    classEntity.studyProgress.toString() + context.getString(QxR.string.percentages)

                // Both buttons report through one callback, and the view argument is how the
                // listener tells them apart; position is the value captured at bind time.
                viewHolder.itemView
                    .findViewById<AppCompatButton>(QxR.id.myClassStudyButton)
                    .setOnClickListener {
                        onItemClickListener?.onItemClick(
                            viewHolder,
                            viewHolder.itemView.findViewById(QxR.id.myClassStudyButton),
                            position
                        )
                    }
                // This has to follow setOnClickListener, which marks the view clickable again;
                // placing it last is what leaves a status 102 button unclickable.
                viewHolder.itemView
                    .findViewById<AppCompatButton>(QxR.id.myClassStudyButton).isClickable =
                    classEntity.status != 102

                // The certificate button passes the tapped view and the bound position, and it is
                // wired for every status.
                viewHolder.itemView
                    .findViewById<AppCompatButton>(QxR.id.myClassCertificatePrintingButton)
                    .setOnClickListener {
                        onItemClickListener?.onItemClick(
                            viewHolder,
                            it,
                            position
                        )
                    }
            }
        }
    }

    /**
     * Neither holder class has fields; they exist only as types for the when in onBindViewHolder.
     */
    inner class ClassFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Called for both the study button and the certificate button; v tells which one was tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(viewHolder: RecyclerView.ViewHolder, v: View, position: Int)
    }

    /**
     * Footer state code: 0 shows the spinner, while 1 and 2 hide it; it starts at 1.
     */
    var loadingStatus: Int = 1
        set(value) {
            field = value
            // classEntities.size is the footer's position, e.g. 5 classes put it at 5, so only the
            // footer rebinds; the field is set first so that rebind reads the new value.
            notifyItemChanged(classEntities.size)
        }
}
