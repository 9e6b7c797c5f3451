package com.ixdalio.questionbank

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView

import com.ixdalio.questionbank.utils.PreferenceUtil
import com.ixdalio.rx.network.ad.AdModel
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.CategoryListModel

/**
 * 获取用户ID
 */
var userId: () -> String = {""}

/**
 * 获取用户昵称
 */
var userNickName = {""}

/**
 * 获取用户头像
 */
var userAvatar = {""}

/**
 * 判断是否登录
 *
 * @param activity 判断登录；若未登录，需拉起登陆界面
 */
var isLogin: (activity: Activity) -> Boolean = {true}

/**
 * 广告点击
 */
var adClick : (adModel: AdModel, activity: Activity) -> Unit = { _, _ -> }

/**
 * App application
 */
var appApplication : () -> Application = { Application() }

/**
 * 保存用户最后选中的题库分类，提交到网络
 *
 */
fun toSaveUserSubject(context: Context?) {
    val preferenceUtil = PreferenceUtil(context)
    val mSubjectId = preferenceUtil.getSubjectId()  //题库分类id
    // A blank stored last user is the only case that submits, so the subject is posted until one
    // submission succeeds; later calls do nothing.
    if (preferenceUtil.getLastUser().isBlank()) {  //新用户第一次登录
        val currentUserId = userId()
        // The current user is recorded only after the request succeeds.
        postSubject(mSubjectId) { preferenceUtil.saveLastUser(currentUserId) } //把最后选择的分类提交到网络
    }
}

/**
 * 根据题库分类的Id 提交到网络
 * @param mSubjectId String 科目id
 */
fun postSubject(mSubjectId: String, onSaved: () -> Unit = {}) {
    // Failures are ignored, and no retry happens here.
    if (!userId().isBlank()) { //如果是登录用户，才提交到网络
        ApiQuestionBank.saveUserSubject(mSubjectId,
            {
                //保存成功
                Log.d("saveSubjectId", "提交网络，保存成功${mSubjectId}")
                onSaved()
            },
            { _, _ ->
            })
    }
}

/**
 * 根据是否有数据显示不同的视图
 * @param dataView 有数据的视图 隐藏或显示
 * @param noDataTip 无数据的提示视图 显示或隐藏
 * @param isShow 是否显示有数据的视图
 * @param tips 提示文字
 */
fun showDataOrNot(dataView: View, noDataTip: TextView, isShow: Boolean, tips: String = "") {
    // Exactly one of the two views is visible after this call.
    dataView.visibility = if (isShow) View.VISIBLE else View.GONE
    noDataTip.visibility = if (isShow) View.GONE else View.VISIBLE
    noDataTip.text = tips
    // The icon is picked by matching the tip text. Empty tips keep whatever drawable was set
    // before, and any other text gets the network-error icon.
    if (tips == noDataTip.context.getString(R.string.no_data_tips)) {
        noDataTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_data, 0, 0)
    } else if (tips != ""){
        noDataTip.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_network_wrong, 0, 0)
    }
}

/**
 *  处理题库分类的数据 便于加载 item 布局，把二级和三级目录展开到一个列表里
 * @param middleCategories List<CategoryListModel> 二级目录
 * @return List<CategoryListModel> 展开后的列表
 */
fun dealSubjectData(middleCategories: List<CategoryListModel>): List<CategoryListModel> {
    // Each middle item is followed by its third-level items, e.g. [A(a1,a2), B()] gives [A, a1,
    // a2, B]. The flags are set on the input objects themselves.
    val list = mutableListOf<CategoryListModel>()
    middleCategories.forEach {
        val show = it.list.isNotEmpty() //说明有三级目录

        it.isMiddleSub = true
        it.hasThirdSub = show

        list.add(it)

        //单独把所有的三级目录 加进去
        it.list.forEach {  third ->
            list.add(third)
        }
    }

    return list
}
