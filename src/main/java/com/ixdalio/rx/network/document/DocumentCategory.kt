package com.ixdalio.rx.network.document

/**
 * A document category with its sub-categories (also shown as the cells under its title).
 */
class DocumentCategory(
    var id: String = "",
    var image_url: String = "",
    var name: String = "",
    var children: ArrayList<DocumentCategoryChild> = arrayListOf()
)
