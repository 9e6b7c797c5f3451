/*
 * Shows a list of PlatformId entries, one row each, with the area text and a checkbox that mirrors
 * the entry's select flag. Taps on a row's layout go to the AdapterView.OnItemClickListener given
 * at construction. The adapter never changes select itself. For a checkbox to change, the caller
 * must update data and then notify the adapter.
 */
package com.ixdalio.rx.adapter

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R
import com.ixdalio.rx.network.user.PlatformId
import java.util.ArrayList

class PlatformAdapter(val data: ArrayList<PlatformId>, val onItemClickListener: AdapterView.OnItemClickListener)
    :RecyclerView.Adapter<PlatformAdapter.PlatformViewHolder>(){

    /**
     * Each holder registers itself as the click listener of its row's platformLayout container.
     */
    inner class PlatformViewHolder(viewItem: View): RecyclerView.ViewHolder(viewItem),View.OnClickListener{
        private val platformLayout= viewItem.findViewById<RelativeLayout>(R.id.platformLayout)
        val platformName=viewItem.findViewById<AppCompatTextView>(R.id.platformName)
        val platformCheckBox=viewItem.findViewById<AppCompatCheckBox>(R.id.platformCheckBox)

        init {
            platformName.ellipsize = TextUtils.TruncateAt.MARQUEE
            platformName.setSingleLine(true)
            // Marquee scrolling only runs while the TextView is selected, so isSelected is set
            // together with single-line mode and focusability.
            platformName.isSelected = true
            platformName.isFocusable = true
            platformName.isFocusableInTouchMode = true
            platformLayout.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if(null!=v) {
                // Passes null as the AdapterView parent, then the tapped view, the holder's
                // layoutPosition as the index and the tapped view's resource id as the row id.
                // Listeners therefore cannot use the parent argument.
                onItemClickListener.onItemClick(null,v, layoutPosition, v.id.toLong())
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        val inflater= LayoutInflater.from(parent.context).inflate(R.layout.item_platform_view,parent,false)
        return PlatformViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        val dataItem = data[position]
        holder.platformName.text = dataItem.area
        holder.platformName.text = dataItem.area
        holder.platformCheckBox.isChecked = dataItem.select
        Log.d("PlatformAdapter", "onBindViewHolder ${dataItem.area}")
    }
}
