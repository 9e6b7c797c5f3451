package com.ixdalio.rx.network.document

/**
 * A column of a category and its documents.
 */
class DocumentColumn {
    var id: String = ""
    var name: String = ""
    var children: ArrayList<DocumentChild> = arrayListOf()
}
