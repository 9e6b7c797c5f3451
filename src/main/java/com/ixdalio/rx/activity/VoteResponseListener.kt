package com.ixdalio.rx.activity

import android.widget.Toast

import com.ixdalio.rx.network.Network

/**
 * Answer of a vote on the reader's document: counts it and marks the thumb as voted.
 */
class VoteResponseListener(private val activity: DocumentReaderActivity) : Network.OnResponseBaseListener {
    override fun onSuccess() {
        activity.isZan = true
        activity.zanCount = ((activity.zanCount.toIntOrNull() ?: 0) + 1).toString()
        activity.actionProvider.setVote(activity.zanCount)
        activity.actionProvider.setVoteBg(true)
    }

    override fun onFailure(status: Int, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
