/*
 * Supplies one collapsible chapter to a SectionedRecyclerViewAdapter: a header row for the chapter
 * and, while expanded, one child row per section in its list. Tapping the header of a chapter that
 * has children flips the expanded flag and makes the shared adapter redraw, so the library reads
 * getContentItemsTotal again and shows or hides the children. A chapter with no children acts as a
 * leaf row instead: its header shows the chapter's own status and reports taps through
 * groupListener, while child rows report taps through childListener.
 */
package com.ixdalio.questionbank.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.questionbank.R
import com.ixdalio.rx.network.questionbank.PaperStatus
import com.ixdalio.rx.network.questionbank.SectionModel

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

class ExpandChapterSection(
    private val chapter: SectionModel,
    private var sectionAdapter: SectionedRecyclerViewAdapter?
) : StatelessSection(
    SectionParameters.builder().itemResourceId(R.layout.item_child)
        .headerResourceId(R.layout.item_group).build()
) {

    /**
     * Starts collapsed, so a new section shows only its header until the first tap.
     */
    private var expanded = false

    /**
     * Called only when a header with an empty child list is tapped; by default it does nothing.
     */
    var groupListener: () -> Unit = {}

    /**
     * Receives the child's index within this section, where 0 is the first section of the chapter,
     * not the adapter-wide position.
     */
    var childListener: (position: Int) -> Unit = {}

    /**
     * Filled once at construction, so the child count follows this copy, while the header still
     * checks chapter.list itself.
     */
    private val sections = mutableListOf<SectionModel>().apply {
        addAll(chapter.list)
    }

    /**
     * Returning zero while collapsed is what hides the children; a chapter with 3 sections gives 0
     * rows, then 3 after one tap.
     */
    override fun getContentItemsTotal(): Int = if (expanded) sections.size else 0

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolderItem
        val model = sections[position]
        viewHolder.childNameView.text = model.name
        viewHolder.childNumInfoView.text = model.numberInfo
        viewHolder.isEmphasisView.visibility = if (model.isEmphasis) View.VISIBLE else View.GONE
        // A child whose status is None gets no status badge, and Unanswered shows a fixed prompt
        // in place of its description.
        viewHolder.childStatusView.visibility =
            if (model.status == PaperStatus.None) View.GONE else View.VISIBLE
        viewHolder.childStatusView.text =
            if (model.status == PaperStatus.Unanswered) "继续答题" else model.status.description
        // The position captured here is relative to this section, which matches how sections is
        // indexed above.
        viewHolder.itemView.setOnClickListener { childListener(position) }
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = ViewHolderItem(view)

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = ViewHolderHead(view)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolderHead
        viewHolder.groupNameView.text = chapter.name
        viewHolder.groupNumInfoView.text = chapter.numberInfo
        viewHolder.isEmphasisView.visibility =
            if (chapter.isEmphasis) View.VISIBLE else View.GONE
        // An empty list makes the header a leaf: it shows a chevron plus the chapter status,
        // following the same rules as a child row.
        if (chapter.list.isEmpty()) {
            viewHolder.imageBtn.setImageResource(R.drawable.ic_chevron)
            viewHolder.groupStatusView.visibility =
                if (chapter.status == PaperStatus.None) View.GONE else View.VISIBLE
            viewHolder.groupStatusView.text =
                if (chapter.status == PaperStatus.Unanswered) "继续答题" else chapter.status.description
        } else {
            // A chapter with children shows an arrow for the current state and never shows a
            // status.
            viewHolder.imageBtn.setImageResource(if (expanded) R.drawable.expand_less else R.drawable.expand_more)
            viewHolder.groupStatusView.visibility = View.GONE
        }

        viewHolder.itemView.setOnClickListener {
            if (chapter.list.isNotEmpty()) {
                expanded = !expanded
                // The whole adapter is refreshed, so this header rebinds with the new arrow and
                // the child count is read again.
                sectionAdapter?.notifyDataSetChanged()
            } else {
                groupListener()
            }
        }
    }

    /**
     * Holds the header row's views, which are looked up once for each inflated header.
     */
    inner class ViewHolderHead(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val groupNameView: TextView = itemView.findViewById(R.id.group_name)
        internal val groupNumInfoView: TextView = itemView.findViewById(R.id.group_number_info)
        internal val isEmphasisView: TextView = itemView.findViewById(R.id.is_emphasis)
        internal val imageBtn: ImageView = itemView.findViewById(R.id.expand_image_btn)
        internal val groupStatusView: TextView = itemView.findViewById(R.id.group_status)
    }

    inner class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val childNameView: TextView = itemView.findViewById(R.id.child_name)
        internal val isEmphasisView: TextView = itemView.findViewById(R.id.child_is_emphasis)
        internal val childStatusView: TextView = itemView.findViewById(R.id.status)
        internal val childNumInfoView: TextView = itemView.findViewById(R.id.child_number_info)
    }


}
