/*
 * Keeps the signed-in user's model in a process-wide cache backed by a string in PreferenceUtils,
 * and exposes null-safe accessors over it. Every getter goes through getUser, which loads the
 * cache from preferences on first use and otherwise returns a blank model. getLoginName also
 * starts a single background ApiUser.info refresh when the mobile number is not validated. If the
 * refreshed model is still not validated, it opens MobileValidActivity. checkLogin and isLogin
 * both decide login state from whether the login name is empty.
 */
package com.ixdalio.rx.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.ixdalio.rx.activity.LoginActivity
import com.ixdalio.rx.activity.MobileValidActivity
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.network.user.UserModel
import com.google.gson.Gson

object UserManager {
    /**
     * Null means not loaded yet or cleared; getUser fills it from preferences and setUser replaces
     * it.
     */
    private var userInfoModel: UserModel.UserInfoModel? = null
    /**
     * Set to true when a refresh request starts and reset only on failure or error, so after one
     * successful refresh no further request is sent until clearUser runs.
     */
    var isGetInfo = false

    /**
     * Writing an empty string makes the next getUser return a blank model, so checkLogin then
     * reports false.
     */
    fun clearUser(context: Context) {
        userInfoModel = null
        isGetInfo = false
        PreferenceUtils(context).saveUserInfo("")
    }

    fun setUser(context: Context, model: UserModel.UserInfoModel) {
        userInfoModel = model
        PreferenceUtils(context).saveUserInfo(userInfoModel.toString())
    }

    /**
     * Never returns null: an empty stored string or a null parse result gives a fresh blank model
     * that is not cached, so the next call reads preferences again.
     */
    fun getUser(context: Context): UserModel.UserInfoModel {
        if (userInfoModel == null) {
            val info = PreferenceUtils(context).userInfo
            if (TextUtils.isEmpty(info)) return UserModel.UserInfoModel()
            userInfoModel = Gson().fromJson(info, UserModel.UserInfoModel::class.java)
            if (userInfoModel == null) return UserModel.UserInfoModel()
        }
        return userInfoModel ?: UserModel.UserInfoModel()
    }

    /**
     * Returns "" for a null or blank name without any network call; otherwise it returns the
     * cached name at once while the refresh runs asynchronously.
     */
    fun getLoginName(context: Context): String {
        val name = getUser(context).loginName
        if (name == null || name.isBlank()) return ""
        // Refresh user info and ask for mobile validation when it is still missing
        if (!getMobileValid(context) && !isGetInfo) {
            isGetInfo = true
            ApiUser.info(name, object : Network.OnResponseModelListener<UserModel> {
                override fun onSuccess(model: UserModel?) {
                    if (model?.userInfo != null) {
                        setUser(context, model.userInfo!!)
                    }
                    // Checked again after setUser, so the validation screen opens only if the
                    // refreshed model still reports the mobile as not validated.
                    if (!getMobileValid(context)) {
                        // The start is posted as an empty message to a Handler created here, and
                        // it happens only when the given context is an Activity; any other context
                        // opens nothing.
                        Handler(Handler.Callback { msg: Message ->
                            val intent =
                                Intent(context, MobileValidActivity::class.java)
                            if (context is Activity) {
                                context.startActivity(intent)
                            }
                            true
                        }).sendEmptyMessage(0)
                    }
                }

                override fun onFailure(status: Int, message: String) {
                    isGetInfo = false
                }

                override fun onError(message: String) {
                    isGetInfo = false
                }
            })
        }
        return name
    }

    fun getUserId(context: Context): String {
        return getUser(context).id ?: ""
    }

    fun getNickName(context: Context): String {
        return getUser(context).nickName?:""
    }

    fun getRealName(context: Context): String {
        return getUser(context).realName?:""
    }

    fun getIdCardFrontImageUrl(context: Context): String {
        return getUser(context).cardFrontPhotoUrl?:""
    }

    fun getIdCardBackImageUrl(context: Context): String {
        return getUser(context).cardBackPhotoUrl?:""
    }

    fun getSex(context: Context): String {
        return getUser(context).sex?:""
    }

    fun getAvatarUrl(context: Context): String {
        return getUser(context).avatarUrl?:""
    }

    fun getSignature(context: Context): String {
        return getUser(context).signature?:""
    }

    fun getMobile(context: Context): String {
        return getUser(context).mobile?:""
    }

    /**
     * Both boolean getters return the model's fields directly, so a blank model yields its default
     * values.
     */
    fun isInternal(context: Context): Boolean {
        return getUser(context).isInternal
    }

    fun getMobileValid(context: Context): Boolean {
        return getUser(context).isMobileValid
    }

    fun getAccountList(context: Context): List<UserModel.AccountList> {
        return getUser(context).accountList?: ArrayList()
    }

    fun getActivePlatform(context: Context): String {
        return getUser(context).activePlatform ?: ""
    }

    fun getPlatform(context: Context): List<UserModel.PlatformIdsModel> {
        return getUser(context).platform?: ArrayList()
    }

    /**
     * Reads only the cached name with no side effects, unlike isLogin, which goes through
     * getLoginName (possibly starting a refresh) and opens LoginActivity when the name is empty.
     */
    fun checkLogin(context: Context): Boolean {
        val name = getUser(context).loginName
        return !TextUtils.isEmpty(name)
    }

    fun isLogin(context: Context): Boolean {
        val name = getLoginName(context)
        return if (!TextUtils.isEmpty(name)) {
            true
        } else {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
            false
        }
    }

    /**
     * A stored record version below 1, for example 0, clears the user once and stores 1, so later
     * calls do nothing.
     */
    fun checkNeedReLogin(context: Context) {
        val preferenceUtils = PreferenceUtils(context)
        if (preferenceUtils.userInfoRecordVersion < 1) {
            clearUser(context)
            preferenceUtils.saveUserInfoRecordVersion(1)
        }
    }
}
