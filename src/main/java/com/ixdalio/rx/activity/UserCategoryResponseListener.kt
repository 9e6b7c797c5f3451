package com.ixdalio.rx.activity

import android.app.Activity
import android.widget.Toast
import com.ixdalio.rx.network.Network

/**
 * Answer of saving the chosen categories: once saved the choice is no longer due and the page
 * closes; a refusal is shown.
 */
class UserCategoryResponseListener(private val activity: Activity) : Network.OnResponseBaseListener {
    override fun onSuccess() {
        UserCategory.hideInLaunch(activity)
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
        activity.finish()
    }

    override fun onFailure(status: Int, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
