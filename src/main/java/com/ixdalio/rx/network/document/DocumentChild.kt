package com.ixdalio.rx.network.document

/**
 * One document of a column: its counts as shown, and the file URL once a read or download gave it.
 */
class DocumentChild {
    var id: String = ""
    var name: String = ""
    var reads: String = ""
    var size: String = ""
    var downs: String = ""
    var url: String = ""
}
