/*
 * Shows or hides a loading-more footer by changing the RecyclerView's parent, which must be a
 * ViewGroup. As a member extension inside an object, it is callable only within that object's
 * scope.
 */
package com.ixdalio.rx.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.app.common.R

object RecyclerViewExtension {

    fun RecyclerView.isLoadingMore( isLoading:Boolean) {
        context?:return
        val inflater = LayoutInflater.from(context)
        inflater?:return
        // Showing appends a newly inflated layout to the parent each time. Hiding sets the view
        // found by loadingMoreRootLayout to GONE rather than removing it.
        if (isLoading) {
            inflater.inflate(R.layout.loading_more_layout, (parent as ViewGroup), false).let{
                (parent as ViewGroup).addView(it)
            }
        }else {
            (parent as ViewGroup).findViewById<LinearLayout>(R.id.loadingMoreRootLayout).visibility = View.GONE
        }
    }
}
