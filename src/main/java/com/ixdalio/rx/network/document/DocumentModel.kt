package com.ixdalio.rx.network.document

import com.ixdalio.rx.network.BaseModel

/**
 * One page of a category's documents, grouped in columns.
 */
class DocumentModel : BaseModel() {
    var category: DocumentCategory? = null
    var columns: List<DocumentColumn>? = null
}
