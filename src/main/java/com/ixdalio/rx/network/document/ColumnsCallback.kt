package com.ixdalio.rx.network.document

import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.callback.RxCallback

/**
 * Hands the answer to the listener: a refusal with the server's status, no answer as an error.
 */
class ColumnsCallback(private val listener: Network.OnResponseListListener<DocumentColumn>) : RxCallback<ColumnModel>() {
    override fun onResponse(model: ColumnModel) {
        listener.onSuccess(model.list)
    }

    override fun onFailure(code: Int, message: String) {
        if (code == 0) listener.onError(message) else listener.onFailure(code, message)
    }
}
