package com.ixdalio.rx.activity

/**
 * The kinds of rows of UserCategoryActivity: a heading, the picture on top, a category the user
 * chose, and a category on offer.
 */
enum class CategoryItemLayoutType {
    Title,
    TopImage,
    UserItem,
    CourseItem
}
