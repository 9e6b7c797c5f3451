/*
 * Holds one course category item together with its layout type and a checked flag defaulting to
 * false.
 */
package com.ixdalio.rx.activity

import com.ixdalio.rx.network.course.CourseCategoryModel

internal data class TitleListModel(
    var layoutType: TitleItemLayoutType,
    val itemModel: CourseCategoryModel.ListModel,
    var checked: Boolean = false
)
