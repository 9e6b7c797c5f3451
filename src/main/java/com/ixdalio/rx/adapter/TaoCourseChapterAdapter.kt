/*
 * Renders a course as a collapsible two-level list on top of SectionedRecyclerViewAdapter. Each
 * chapter in course.chapters becomes a section header, and that chapter's sections are the rows
 * beneath it. Collapse state is kept in mBooleanMap, keyed by chapter index. Tapping a header
 * flips that entry and refreshes everything, after which getItemCountForSection reports zero rows
 * for collapsed chapters. Row binding colors each section by its study status and playing flag,
 * and a row tap passes the chapter, the section and this adapter to the fragment listener.
 */
package com.ixdalio.rx.adapter

import android.app.AlertDialog
import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R
import com.ixdalio.rx.fragment.TaoCourseChapterFragment
import com.ixdalio.rx.network.course.CourseInfoModel
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.TimeUtils
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter
import java.util.ArrayList

/**
 * Headers use ChapterViewHolder and rows use SectionViewHolder, which matches chapters as headers
 * and their sections as rows.
 */
class TaoCourseChapterAdapter(var course: CourseInfoModel.CourseModel, var listener: TaoCourseChapterFragment.OnListFragmentInteractionListener?) :
    SectionedRecyclerViewAdapter<TaoCourseChapterAdapter.ChapterViewHolder,TaoCourseChapterAdapter.SectionViewHolder, TaoCourseChapterAdapter.FooterViewHolder>(){

    /**
     * Kept across calls to networkAlertDialog so that one dialog instance is reused.
     */
    private var dialog: AlertDialog? = null

	// 不展开为true
	private var mBooleanMap = SparseBooleanArray()
	private var values: List<CourseInfoModel.ChapterModel>
    private var currentChapterId = ""
    private var currentSectionId = ""

    init{
        // A null chapters list becomes an empty list, which gives zero sections instead of a
        // failure.
        values=if(course.chapters==null) ArrayList() else course.chapters
    }

    override fun getSectionCount(): Int {
        return values.size
    }

    inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view)
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_course_section_item, parent, false)
        return SectionViewHolder(view)
    }

    override fun getItemCountForSection(section: Int): Int {
        // A chapter whose key maps to true shows only its header. For example, chapter 2 with 5
        // sections reports 0 rows while collapsed and 5 once its key is removed. Missing keys read
        // as false, so every chapter starts expanded.
        if(mBooleanMap.get(section)){
		return 0
        }else{
		return values[section].sections.size
        }

    }

    inner class ChapterViewHolder(view: View) : RecyclerView.ViewHolder(view)
    override fun onCreateSectionHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChapterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_course_chapter_item, parent, false)
        return ChapterViewHolder(view)
    }

    override fun onBindItemViewHolder(
        holder: SectionViewHolder,
        section_index: Int,
        position: Int
    ) {
        val itemView=holder.itemView
        val obj = values[section_index]
        val section = obj.sections[position]
        itemView.findViewById<TextView>(R.id.section_title_tv).text = section.name
        // duration is treated as seconds and turned into milliseconds before formatting, so 90
        // becomes 90000.
        val time = "" + TimeUtils.getShortTimeStr(section.duration.toLong() * 1000)
        itemView.findViewById<TextView>(R.id.section_duration_tv).text = time
        itemView.findViewById<TextView>(R.id.section_status_tv).text = section.studyStatus
        // studyStatus must equal one of these localized strings exactly. Any other value leaves
        // whatever text color the recycled view already had.
        when (section.studyStatus) {
            holder.itemView.context.getString(R.string.not_studied) -> {
                itemView.findViewById<TextView>(R.id.section_status_tv).setTextColor(ContextCompat.getColor(holder.itemView.context,
                    com.ixdalio.rx.base.R.color.color_DC0000))
            }
            holder.itemView.context.getString(R.string.studying) -> {
                itemView.findViewById<TextView>(R.id.section_status_tv).setTextColor(ContextCompat.getColor(holder.itemView.context,
                    com.ixdalio.rx.base.R.color.color_2E56D5))
            }
            holder.itemView.context.getString(R.string.studied) -> {
                itemView.findViewById<TextView>(R.id.section_status_tv).setTextColor(ContextCompat.getColor(holder.itemView.context,
                    com.ixdalio.rx.base.R.color.color_999999))
            }
        }
        // Both branches set the icon tint, the title color and the duration color, so a recycled
        // view never keeps the playing look.
        if (section.isPlaying) {
            val icon = ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_video)
            icon?.setTint(ContextCompat.getColor(holder.itemView.context,com.ixdalio.rx.base.R.color.color_2E56D5))
            itemView.findViewById<AppCompatImageView>(R.id.sectionIcon).setImageDrawable(icon)
            itemView.findViewById<TextView>(R.id.section_title_tv).setTextColor(
                ContextCompat.getColor(itemView.context, com.ixdalio.rx.base.R.color.color_2E56D5)
            )
            itemView.findViewById<TextView>(R.id.section_duration_tv).setTextColor(
                ContextCompat.getColor(itemView.context, com.ixdalio.rx.base.R.color.color_2E56D5)
            )
        }else{
            val icon = ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_video)
            icon?.setTint(ContextCompat.getColor(holder.itemView.context,com.ixdalio.rx.base.R.color.black))
            itemView.findViewById<AppCompatImageView>(R.id.sectionIcon).setImageDrawable(icon)
            itemView.findViewById<TextView>(R.id.section_title_tv).setTextColor(
                ContextCompat.getColor(itemView.context, com.ixdalio.rx.base.R.color.color_555555)
            )
            itemView.findViewById<TextView>(R.id.section_duration_tv).setTextColor(
                ContextCompat.getColor(itemView.context, com.ixdalio.rx.base.R.color.color_999999)
            )
        }

        // The listener is replaced on every bind, so it captures the chapter and section currently
        // bound to this view.
        itemView.setOnClickListener {
            listener?.onListFragmentInteraction(obj, section,this)
        }
    }

    /**
     * Stores the given ids, then rebinds every header and row through notifyDataSetChanged.
     */
    fun updateCurrentItem(chapterId: String,sectionId: String){
        currentChapterId=chapterId
        currentSectionId=sectionId
        notifyDataSetChanged()
    }

    override fun onBindSectionHeaderViewHolder(holder: ChapterViewHolder, section: Int) {
        val itemView = holder.itemView
        val obj = values[section]
        itemView.findViewById<TextView>(R.id.chapterTitle).text=
            String.format(holder.itemView.resources.getString(R.string.chapter_title_format),values[section].sort, obj.name)
        val collapsed = mBooleanMap.get(section)
        itemView.findViewById<ImageView>(R.id.chapterTitleIcon).setImageResource(if(collapsed) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up)
        // collapsed is captured at bind time. Expanding deletes the key, since an absent key reads
        // as false, and collapsing stores true. The icon flips immediately, then
        // notifyDataSetChanged recomputes the row counts and rebinds, which also refreshes the
        // captured value.
        itemView.setOnClickListener {
            if (collapsed) {
                mBooleanMap.delete(section)
            } else {
                mBooleanMap.put(section, !collapsed)
            }
            itemView!!.findViewById<ImageView>(R.id.chapterTitleIcon).setImageResource(if(collapsed) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
            notifyDataSetChanged()
        }

    }


	/**
	 * No chapter has a footer, so the footer create and bind methods do nothing.
	 */
	override fun hasFooterInSection(section: Int): Boolean {
		return false
	}

	override fun onBindSectionFooterViewHolder(holder: FooterViewHolder, section: Int) {
	}

	override fun onCreateSectionFooterViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder? {
		return null
	}

	inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Asks the user to allow downloads on a mobile network. Confirming saves
     * saveCanUse3gDownload(true), performs a click on the given layout and dismisses the dialog if
     * it is showing. Cancelling only dismisses.
     */
    private fun networkAlertDialog(context: Context, button: LinearLayout) {
        var view = LayoutInflater.from(context).inflate(R.layout.dialog_commit, null)
        val message = view!!.findViewById<Button>(R.id.dialog_commit_button)
        message.setOnClickListener {
            val data = PreferenceUtils(context)
            data.saveCanUse3gDownload(true)
            button.performClick()
            if (null != dialog) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
        }
        val cancelButton = view.findViewById<Button>(R.id.dialog_cancel_im)
        cancelButton.setOnClickListener {
            dialog!!.dismiss()
        }
        val titleText = view.findViewById<TextView>(R.id.dialog_commit_message)
        titleText.text = "当前网络为2G/3G/4G\n是否确定开启允许下载?"
        if (null == dialog) {
            dialog = AlertDialog.Builder(context).create()
        }
        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
        /**
         * The custom view is set after show because AlertDialog installs its own layout when it is
         * first shown, which would replace a view set earlier.
         */
        dialog!!.setContentView(view)
        dialog!!.setCanceledOnTouchOutside(false)
    }

}
