package com.ixdalio.rx.network.document

/**
 * Answer of a read or download: the file URL, its price in coins and the document's votes.
 */
class DocumentReadEntity {
    var url: String = ""
    var coin: String = ""
    var votes: String? = null
    var has_voted: Boolean = false
}
