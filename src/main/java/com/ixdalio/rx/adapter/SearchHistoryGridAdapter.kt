/*
 * Displays search history entries from a fixed list, one title per grid item. A tap on the whole
 * item and a tap on its cleanup button both reach the same onClick. That method reports the
 * holder, the tapped view, the position and the matching SearchEntity to the optional
 * onItemClickListener. The listener tells the two cases apart by the view it receives. While no
 * listener is set, clicks do nothing.
 */
package com.ixdalio.rx.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R
import com.ixdalio.rx.network.home.SearchEntity

class SearchHistoryGridAdapter(private val searchEntityList: List<SearchEntity>) :RecyclerView.Adapter<SearchHistoryGridAdapter.SearchHistoryGridViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(viewHolder: SearchHistoryGridViewHolder, v: View?, position:Int ,searchEntity: SearchEntity)
    }

    /**
     * Assigned by the caller after construction; while it is null, clicks are ignored.
     */
    var onItemClickListener: OnItemClickListener? = null

    inner class SearchHistoryGridViewHolder(view: View) :RecyclerView.ViewHolder(view),View.OnClickListener{
       init {
           view.setOnClickListener(this)
           view.findViewById<AppCompatImageButton>(R.id.searchItemCleanupButton).setOnClickListener(this)
       }
        override fun onClick(v: View?) {
            // layoutPosition indexes searchEntityList directly, so the list must still match the
            // displayed positions when the click arrives.
            onItemClickListener?.onItemClick(this,v, layoutPosition,searchEntityList[layoutPosition])
        }
    }
    private fun createGridViewHolder(context: Context,parent: ViewGroup): SearchHistoryGridViewHolder {
        val view :View
        view = if (null != LayoutInflater.from(context)) {
            LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false)
        }else{
            TextView(context)
        }
        return SearchHistoryGridViewHolder(view)
    }

    public override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryGridViewHolder {
        return createGridViewHolder(parent.context,parent)
    }

    /**
     * The item id is the entry's searchId; RecyclerView only uses it when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return searchEntityList[position].searchId
    }

    override fun getItemCount(): Int {
        return searchEntityList.size
    }

    override fun onBindViewHolder(holder: SearchHistoryGridViewHolder, position: Int) {
        // The title view is looked up on every bind, and the safe call leaves the item untouched
        // when the view has no searchItemTitle child.
        holder.itemView.findViewById<AppCompatTextView>(R.id.searchItemTitle)?.text = searchEntityList[position].title
    }

}
