package com.ixdalio.rx.activity

import android.content.Context

import com.ixdalio.dialog.CommonDialogFragment
import com.ixdalio.rx.network.user.ApiUser

/**
 * The coin refusal dialog of a document download: its positive button ("赚金币") opens the page
 * of the virtual system's rules, where coins are earned. With a row holder, messages go to the
 * row's view.
 */
class DownloadFailureListener @JvmOverloads constructor(
    private val loginName: String,
    private val context: Context,
    private val holder: DocumentsListAdapter.SectionItemViewHolder? = null
) : CommonDialogFragment.OnFragmentInteractionListener() {
    override fun onDialogPositiveClick() {
        ApiUser.info(loginName, holder?.let { VirtualSystemListener(context, it) } ?: DialogPositiveClickListener(context))
    }
}
