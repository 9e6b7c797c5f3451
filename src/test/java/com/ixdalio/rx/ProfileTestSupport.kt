package com.ixdalio.rx

import android.content.Context
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.ixdalio.rx.utils.UserManager
import com.ixdalio.rx.network.waitUntil
import server.AppServer

/** The server's demo learner (stubs/server/data.json). */
const val LEARNER = "13800000001"

/** The server's records under the key, read while no request is handled (the routes hold the server). */
fun AppServer.rows(key: String) = synchronized(this) { data.getAsJsonArray(key).map { it.asJsonObject } }

/** The server's record of the user, the learner unless another is named. */
fun AppServer.user(loginName: String = LEARNER) = rows("users").first { it["login_name"].asString == loginName }

/** Stores the learner as the app does after signing in: the server's my_info answer. */
fun signIn(context: Context) {
    UserManager.clearUser(context)
    var user: UserModel.UserInfoModel? = null
    ApiUser.info(LEARNER, object : Network.OnResponseModelListener<UserModel> {
        override fun onSuccess(model: UserModel?) {
            user = model?.userInfo
        }

        override fun onFailure(status: Int, message: String) {}

        override fun onError(message: String) {}
    })
    waitUntil { user != null }
    UserManager.setUser(context, user!!)
}
