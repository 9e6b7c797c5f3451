/*
 * Listens for a UserModel response and opens WebActivity on success. The virtualSystem rule is
 * parsed as a URI, the current login name is appended as the login_name query parameter, and the
 * result is passed under the "Url" extra. Failures and errors toast their message.
 */
package com.ixdalio.rx.activity

import android.content.Context
import android.net.Uri
import android.widget.Toast

import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.UserManager

import org.jetbrains.anko.startActivity

class DialogPositiveClickListener(private val context: Context) :
    Network.OnResponseModelListener<UserModel> {
    override fun onSuccess(model: UserModel?) {
        // A null model or virtualSystem skips the block and falls to the Elvis branch, which shows
        // a fixed error toast.
        model?.virtualSystem?.run {
            var uri = Uri.parse(rule)
            uri = uri.buildUpon()
                .appendQueryParameter("login_name", UserManager.getLoginName(context))
                .build()
            context.startActivity<WebActivity>("Url" to uri.toString())
        } ?: Toast.makeText(context, "异常,请稍后再试.", Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(status: Int, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
