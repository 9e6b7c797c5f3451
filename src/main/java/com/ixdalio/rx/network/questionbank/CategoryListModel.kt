package com.ixdalio.rx.network.questionbank

import com.squareup.moshi.JsonClass

/**
 * A subject category with its sub-categories. isMiddleSub and hasThirdSub are set on the client
 * (dealSubjectData) when the tree is flattened for a list.
 */
@JsonClass(generateAdapter = true)
data class CategoryListModel(
    val id: String = "",
    val name: String = "",
    val list: List<CategoryListModel> = ArrayList()
) {
    var isMiddleSub: Boolean = false
    var hasThirdSub: Boolean = false
}
