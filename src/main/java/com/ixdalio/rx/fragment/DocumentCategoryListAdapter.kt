/*
 * Lists document category names in a RecyclerView, one item_category_list row per entry of datas.
 * Each holder attaches its click handler once, when created, and reports the row's position to the
 * listener passed to the adapter.
 */
package com.ixdalio.rx.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.app.base.inter.OnRecyclerViewItemClickListener
import com.ixdalio.qx.R
import com.ixdalio.rx.network.document.DocumentCategory

 class DocumentCategoryListAdapter(
    private val datas: ArrayList<DocumentCategory>,
     private val listener: OnRecyclerViewItemClickListener
) : RecyclerView.Adapter<DocumentCategoryListAdapter.MViewHolder>() {
     inner class MViewHolder(itemView: View, listener: OnRecyclerViewItemClickListener) :
         RecyclerView.ViewHolder(itemView) {
         init {
             // layoutPosition is read at click time, so the reported index follows the row's
             // current place rather than the one it was bound at.
             itemView.setOnClickListener {
                 listener.onClick(layoutPosition)
             }

         }
     }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
         val itemView: View =
             LayoutInflater.from(parent.context)
                 .inflate(R.layout.item_category_list, parent, false)
         return MViewHolder(itemView,listener)
     }

     /**
      * If the row has no category_tv view, the null check skips binding rather than throwing.
      */
     override fun onBindViewHolder(holder: MViewHolder, position: Int) {
         (holder.itemView.findViewById<View>(R.id.category_tv) as TextView?)?.setText(
             datas[position].name
         )
     }

     override fun getItemCount(): Int {
         return datas.size
     }
 }
