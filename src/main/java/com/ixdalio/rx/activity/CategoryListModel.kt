package com.ixdalio.rx.activity

import com.ixdalio.rx.network.course.CourseCategoryModel

/**
 * One row of UserCategoryActivity: its kind (which changes when a category moves between the
 * chosen and the offered list) and the category it shows.
 */
class CategoryListModel(
    var layoutType: CategoryItemLayoutType,
    val itemModel: CourseCategoryModel.ListModel
)
