/*
 * Supplies a custom menu action view showing a vote count and a thumb icon, and forwards icon taps
 * to a listener set by the caller.
 */
package com.ixdalio.rx.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ActionProvider
import com.ixdalio.qx.R

class DocumentActionProvider(context: Context) : ActionProvider(context) {

    private lateinit var voteText: TextView
    private lateinit var voteIm: ImageView
    /**
     * Read at click time, so a listener set after the view is inflated still receives taps; with
     * none set, taps do nothing.
     */
    private var listener:OnClickLister? = null
    override fun onCreateActionView(): View {
        val provider =
            LayoutInflater.from(context).inflate(R.layout.menu_zan_layout, null, false)
        voteText = provider.findViewById<TextView>(R.id.zan_count)
        voteIm = provider.findViewById<ImageView>(R.id.zan_im)
        voteIm.setOnClickListener {
            listener?.onClick()
        }
        return provider
    }

    /**
     * setVote and setVoteBg touch lateinit views, so they must run only after onCreateActionView
     * has inflated the layout.
     */
    fun setVote(votes:String){
        voteText.text = votes
    }

    fun setVoteClick(mListener:OnClickLister){
        listener = mListener
    }

    fun setVoteBg(isVote:Boolean) {
        if(isVote) {
            voteIm.setImageResource(R.drawable.ic_thumb_up_red_24dp)
            // Once the vote is shown, the icon stops taking clicks, so the listener is not called
            // again.
            voteIm.isClickable = false
        } else {
            voteIm.setImageResource(R.drawable.ic_thumb_up_white_24dp)
        }
    }

}
