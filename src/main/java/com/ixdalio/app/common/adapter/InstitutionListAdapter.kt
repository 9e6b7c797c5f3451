/*
 * Shows a list of Institution entries followed by one extra footer row that reports the paging
 * state. getItemCount adds one slot beyond the list, getItemViewType marks the last position as
 * the footer, and onCreateViewHolder and onBindViewHolder inflate and fill the matching holder
 * type. Callers change loadingStatus to redraw only the footer, and set onItemClickListener to
 * hear taps on an item's card. The adapter reads the list it was given and keeps no copy of it.
 */
package com.ixdalio.app.common.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.app.common.R
import com.ixdalio.app.common.entity.Institution
import com.google.android.material.progressindicator.CircularProgressIndicator

class InstitutionListAdapter(private val institutionList: MutableList<Institution>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * item and footer are view type codes, while loading, loadingComplete and loadingEnd are the
     * footer states that onBindViewHolder reads.
     */
    companion object {
        const val item = 1001
        const val footer = 1002

        const val loading = 0
        const val loadingComplete = 1
        const val loadingEnd = 2
    }

    var onItemClickListener: OnItemClickListener? = null
    /**
     * Setting this rebinds only the footer: with 5 institutions the footer sits at position 5,
     * which equals institutionList.size.
     */
    var loadingStatus = loading
        set(value) {
            field = value
            notifyItemChanged(institutionList.size)
        }

    interface OnItemClickListener {
        fun onItemClick(viewHolder: RecyclerView.ViewHolder, v: View, position: Int)
    }

    inner class InstitutionListFooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class InstitutionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        /**
         * The holder's class, fixed in onCreateViewHolder from the view type, decides which branch
         * fills it.
         */
        if (holder is InstitutionListFooterHolder){
            // A value outside the three constants matches no branch and leaves the footer as it
            // was last bound.
            when (loadingStatus) {
                loading -> {
                    //展示正在加载中
                    holder.itemView
                            .findViewById<AppCompatTextView>(R.id.loadingMoreLabel)
                            .text = context.getText(R.string.footer_more_loading)
                    holder.itemView
                            .findViewById<CircularProgressIndicator>(R.id.loadingMoreProgressIndicator)
                            .visibility = View.VISIBLE
                }
                loadingComplete -> {
                    //展示加载完成
                    holder.itemView
                            .findViewById<AppCompatTextView>(R.id.loadingMoreLabel)
                            .text = context.getText(R.string.footer_more_data)
                    holder.itemView
                            .findViewById<CircularProgressIndicator>(R.id.loadingMoreProgressIndicator)
                            .visibility = View.GONE
                }
                loadingEnd -> {
                    //展示加载到底
                    holder.itemView
                            .findViewById<AppCompatTextView>(R.id.loadingMoreLabel)
                            .text = context.getText(R.string.footer_more_no_more)
                    holder.itemView
                            .findViewById<CircularProgressIndicator>(R.id.loadingMoreProgressIndicator)
                            .visibility = View.GONE
                }
            }
        } else if (holder is InstitutionListViewHolder){
            // Positions below the footer map one to one onto the list, so position is a valid list
            // index here.
            val institution: Institution = institutionList[position]
            val title: AppCompatTextView = holder.itemView.findViewById(R.id.itemInstitutionTitle)
            title.text = institution.title

            val selected: AppCompatImageView = holder.itemView.findViewById(R.id.itemInstitutionImageView)
            selected.visibility = if (institution.selected) View.VISIBLE else View.INVISIBLE

            val card: CardView = holder.itemView.findViewById(R.id.itemInstitutionCard)

            // A selected entry gets the red bordered background and a visible mark. Other entries
            // use a plain white background from another module's resources, with the mark
            // INVISIBLE so the row keeps its layout.
            val resource: Int = if (institution.selected){
                R.drawable.bg_white_red_border_radius_4dp
            } else {
                com.ixdalio.rx.base.R.drawable.bg_white_radius_4dp
            }
            card.setBackgroundResource(resource)
            // The listener is read at tap time, so one set after binding still gets the tap. The
            // position passed on is the value from bind time.
            card.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(holder, it, position)
                }
            }
        } else {
            Log.d(this::class.simpleName, "no holder")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last slot is the footer: with 3 institutions itemCount is 4 and position 3
        // returns footer, so an empty list shows the footer alone.
        return if (position + 1 == itemCount) {
            footer
        } else item
    }

    override fun getItemCount(): Int {
        return institutionList.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == footer){
            //加载更多
            val view = LayoutInflater.from(parent.context).inflate(R.layout.loading_more_layout,parent,false)
            InstitutionListFooterHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_institution,parent,false)
            InstitutionListViewHolder(view)
        }
    }
}
