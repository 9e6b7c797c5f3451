/*
 * Wraps a read or download answer; DocumentReadCallback passes data, possibly null.
 */
package com.ixdalio.rx.network.document

import com.ixdalio.rx.network.BaseModel

class DocumentReadModel : BaseModel() {
    var data: DocumentReadEntity? = null
}
