/*
 * A page of document columns; ColumnsCallback passes list, possibly null.
 */
package com.ixdalio.rx.network.document

import com.ixdalio.rx.network.BaseModel

class ColumnModel : BaseModel() {
    var list: List<DocumentColumn>? = null
}
