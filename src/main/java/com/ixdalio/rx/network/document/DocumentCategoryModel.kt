package com.ixdalio.rx.network.document

import com.ixdalio.rx.network.BaseModel

/**
 * One page of categories.
 */
class DocumentCategoryModel : BaseModel() {
    var list: List<DocumentCategory>? = null
}
