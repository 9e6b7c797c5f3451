package com.ixdalio.rx.activity

import android.content.Context

/**
 * Whether the course category choice is still due: until the user has saved a choice,
 * UserCategoryActivity keeps the user on the page.
 */
object UserCategory {
    private const val PREFERENCES = "user_category"
    private const val KEY_SHOW = "show_user_category"

    fun isShowUserCategory(context: Context): Boolean =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_SHOW, true)

    fun hideInLaunch(context: Context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOW, false).apply()
    }
}
