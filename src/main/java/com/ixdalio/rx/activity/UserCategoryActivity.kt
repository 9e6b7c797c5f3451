/*
 * Lets the user choose course categories of interest. It loads the user's saved categories, then
 * the full category list, and shows them in a two-column grid under a header row, with chosen
 * items in one section and the rest in another. Tapping an item moves it to the other section and
 * shows the save button, which sends the chosen ids to the server. Each section's backing list
 * starts with its title row, and the displayed list is rebuilt from both sections after every
 * change. While UserCategory.isShowUserCategory is true, both back paths only show a prompt.
 */
package com.ixdalio.rx.activity

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.databinding.ActivityUserCategoryBinding
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.course.ApiCourse
import com.ixdalio.rx.network.course.CourseCategoryModel
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.utils.UserManager

/**
 * 用户选择分类页
 */
class UserCategoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserCategoryBinding

    /**
     * Chosen section: its title row stays at index 0, followed by the chosen categories as
     * UserItem rows.
     */
    private val userCategoryList = ArrayList<CategoryListModel>()

    /**
     * Unchosen section: title row at index 0, then categories not yet chosen as CourseItem rows.
     */
    private val serverCategoryList = ArrayList<CategoryListModel>()

    /**
     * What the grid shows: a header row, then both sections in order; click positions and span
     * lookups index into this list.
     */
    private val categoryShowList = ArrayList<CategoryListModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.userCategoryToolbar?.also {
            it.setNavigationOnClickListener {
                // While the category prompt is active, leaving is refused so that a choice is made
                // first.
                if (UserCategory.isShowUserCategory(this)) {
                    Toast.makeText(this, "请选择您感兴趣的类别.", Toast.LENGTH_SHORT).show()
                } else {
                    if (userCategoryList.size > 1 && UserCategory.isShowUserCategory(this)) {
                        UserCategory.hideInLaunch(this)
                    }
                    finish()
                }
            }

            StatusBarUtil.setGradientColor(this, it)
        }

        binding.userCategoryList?.also { recycler ->
            val manager = GridLayoutManager(recycler.context, 2)
            // Header and title rows fill both columns, while category items take one column each,
            // so items pair up two per row.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = categoryShowList[position]
                    return when (item.layoutType) {
                        CategoryItemLayoutType.Title -> 2
                        CategoryItemLayoutType.TopImage -> 2
                        CategoryItemLayoutType.UserItem -> 1
                        CategoryItemLayoutType.CourseItem -> 1
                    }
                }
            }
            recycler.layoutManager = manager
            recycler.adapter = UserCategoryListAdapter(categoryShowList, { layoutType, position ->
                when (layoutType) {
                    CategoryItemLayoutType.UserItem -> {
                        // Size 2 means only the title row and one category are left, so removing
                        // it would leave nothing chosen.
                        if (userCategoryList.size <= 2) {
                            Toast.makeText(this@UserCategoryActivity, "至少选择一个类别", Toast.LENGTH_SHORT)
                                .show()
                            return@UserCategoryListAdapter
                        }

                        // Moves the tapped category to the end of the unchosen section.
                        moveCategoryItem(
                            this@UserCategoryActivity,
                            position,
                            userCategoryList,
                            serverCategoryList
                        )
                        refreshShowList()
                    }

                    CategoryItemLayoutType.CourseItem -> {
                        moveCategoryItem(
                            this@UserCategoryActivity,
                            position,
                            serverCategoryList,
                            userCategoryList
                        )
                        refreshShowList()
                    }

                    else -> {}
                }

                // Reached only after a move; refused taps return before this line.
                binding.userCategorySave?.visibility = View.VISIBLE
            })
        }

        binding.userCategorySave?.setOnClickListener {
            // Each row, the title included, adds a comma and its id. The title's blank id makes
            // the string start with a double comma: title, 5, 7 gives ",,5,7", and substringAfter
            // keeps "5,7".
            var categoryIds = ""
            userCategoryList.forEach { item ->
                val itemId = item.itemModel.id
                categoryIds += ",$itemId"
            }
            // Length 1 means only the title row was present, so nothing is sent.
            if (categoryIds.length > 1) {
                val savedIds = categoryIds.substringAfter(",,")
                Log.d("UserCategoryActivity", categoryIds)
                Log.d("UserCategoryActivity", savedIds)
                ApiUser.saveUserCourseCategories(
                    this,
                    UserManager.getUserId(this),
                    savedIds,
                    UserCategoryResponseListener(this)
                )
            }
        }

        // Title rows are added before loading so they stay first in each section, with loaded rows
        // appended after them.
        userCategoryList.add(
            CategoryListModel(
                CategoryItemLayoutType.Title,
                CourseCategoryModel.ListModel("", "已添加分类")
            )
        )
        serverCategoryList.add(
            CategoryListModel(
                CategoryItemLayoutType.Title,
                CourseCategoryModel.ListModel("", "请选择您感兴趣的类别")
            )
        )

        getUserCategory()
    }

    /**
     * Consumes the back key with a prompt while the category prompt is active; every other key,
     * and back otherwise, gets default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) { // 按下的如果是BACK
            if (UserCategory.isShowUserCategory(this)) {
                Toast.makeText(this, "请选择您感兴趣的类别.", Toast.LENGTH_SHORT).show()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Reads the tapped row's id from categoryShowList, because position is a grid position, not an
     * index into fromList. It then removes the last row in fromList with that id, flips its type
     * between UserItem and CourseItem so later taps treat it as belonging to the other section,
     * and appends it to toList. If no id matches, nothing moves.
     */
    private fun moveCategoryItem(
        activity: UserCategoryActivity,
        position: Int,
        fromList: ArrayList<CategoryListModel>,
        toList: ArrayList<CategoryListModel>
    ) {
        val item = fromList.indexOfLast {
            it.itemModel.id == activity.categoryShowList[position].itemModel.id
        }.let { index ->
            if (index != -1) fromList.removeAt(index) else null
        }

        if (item != null) {
            if (item.layoutType == CategoryItemLayoutType.UserItem) {
                item.layoutType = CategoryItemLayoutType.CourseItem
            } else if (item.layoutType == CategoryItemLayoutType.CourseItem) {
                item.layoutType = CategoryItemLayoutType.UserItem
            }

            toList.add(item)
        }
    }

    /**
     * Loads the user's saved categories first, and only then requests the full list, because that
     * step filters against the chosen ones. On failure or error it only shows a toast, so the full
     * list is never requested and the grid is never filled.
     */
    private fun getUserCategory() {
        ApiUser.courseCategories(
            applicationContext,
            object : Network.OnResponseListListener<CourseCategoryModel.ListModel> {

                override fun onSuccess(list: List<CourseCategoryModel.ListModel>?) {
                    if (!list.isNullOrEmpty()) {
                        for (model in list) {
                            userCategoryList.add(
                                CategoryListModel(
                                    CategoryItemLayoutType.UserItem,
                                    model
                                )
                            )
                        }
                    }

                    getCourseCategory()
                }

                override fun onFailure(status: Int, message: String) {
                    Toast.makeText(this@UserCategoryActivity, "$status $message", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onError(message: String) {
                    Toast.makeText(this@UserCategoryActivity, message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Adds each category that is not already chosen to the unchosen section, skipping the one id
     * tested below, then redraws. A null or empty reply still redraws, showing only the header and
     * the title rows.
     */
    private fun getCourseCategory() {
        ApiCourse.category(
            UserManager.getLoginName(this),
            object : Network.OnResponseListListener<CourseCategoryModel.ListModel> {
                override fun onSuccess(list: List<CourseCategoryModel.ListModel>?) {
                    if (!list.isNullOrEmpty()) {
                        for (model in list) {
                            val item = userCategoryList.firstOrNull {
                                it.itemModel.id == model.id
                            }

                            // Categories already in the chosen section are not listed a second
                            // time.
                            if (item == null && model.id != "6130") {
                                serverCategoryList.add(
                                    CategoryListModel(
                                        CategoryItemLayoutType.CourseItem,
                                        model
                                    )
                                )
                            }
                        }
                    }

                    refreshShowList()
                }

                override fun onFailure(status: Int, message: String) {
                    Toast.makeText(this@UserCategoryActivity, "$status $message", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onError(message: String) {
                    Toast.makeText(this@UserCategoryActivity, message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Rebuilds the list in place, because the span lookup reads categoryShowList directly and must
     * match what is drawn. The order is header, then chosen, then unchosen.
     */
    private fun refreshShowList() {
        categoryShowList.clear()

        // The header's model is blank; the span lookup uses only its type.
        categoryShowList.add(
            CategoryListModel(
                CategoryItemLayoutType.TopImage,
                CourseCategoryModel.ListModel("", "")
            )
        )
        categoryShowList.addAll(userCategoryList)
        categoryShowList.addAll(serverCategoryList)

        binding.userCategoryList?.also {
            if (it.adapter != null) {
                it.adapter?.notifyDataSetChanged()
            }
        }
    }
}
