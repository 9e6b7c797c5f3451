/*
 * Binds a fixed list of ads to rows from ItemAdListBinding: each row loads the ad's image URL into
 * imageAd through BaseImage, and a tap on that image reports the view and its ad.
 */
package com.ixdalio.rx.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.databinding.ItemAdListBinding
import com.ixdalio.rx.network.ad.AdModel
import com.jallevo.app.rx.base.image.BaseImage

/**
 * Shows each ad's picture (fullscreen ad, home popup); a tap hands the ad to the listener.
 */
class AdAdapter(private val context: Context, private val list: List<AdModel>) :
    RecyclerView.Adapter<AdAdapter.AdViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(view: View, model: AdModel)
    }

    /**
     * Null until setOnItemClickListener is called, so taps before then do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    class AdViewHolder(val binding: ItemAdListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        return AdViewHolder(ItemAdListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        val model = list[position]
        BaseImage.showImage(model.imageUrl, holder.binding.imageAd)
        // The listener is read at tap time, so one set after binding still gets clicks; rebinding
        // a recycled row replaces its handler with the new ad.
        holder.binding.imageAd.setOnClickListener { onItemClickListener?.onItemClick(it, model) }
    }

    override fun getItemCount(): Int = list.size
}
