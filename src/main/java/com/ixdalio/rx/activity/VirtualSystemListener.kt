/*
 * Handles the reply to a user lookup. When the model carries a virtual-system entry, the app adds
 * the login name to that entry's rule address as the login_name query parameter and opens it in
 * WebActivity. A missing model or entry, a failure or an error shows a toast.
 */
package com.ixdalio.rx.activity

import android.content.Context
import android.net.Uri
import android.widget.Toast

import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.UserManager

import org.jetbrains.anko.startActivity

class VirtualSystemListener(private val context: Context, private val holder: DocumentsListAdapter.SectionItemViewHolder) : Network.OnResponseModelListener<UserModel> {
    override fun onSuccess(model: UserModel?) {
        if (model?.virtualSystem == null) {
            Toast.makeText(context, "异常,请稍后再试.", Toast.LENGTH_SHORT).show()
        } else {
            val uri = (Uri.parse(model.virtualSystem?.rule).buildUpon()
                    .appendQueryParameter("login_name", UserManager.getLoginName(context))
                    .build())

            context.startActivity<WebActivity>(
                    "Url" to uri.toString()
            )
        }
    }

    /**
     * Failure and error toasts use the row view's context instead of the stored context.
     */
    override fun onFailure(status: Int, message: String) {
        Toast.makeText(holder.itemView.context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onError(message: String) {
        Toast.makeText(holder.itemView.context, message, Toast.LENGTH_SHORT).show()
    }

}
