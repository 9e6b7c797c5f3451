package com.ixdalio.rx.network.document

import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.callback.RxCallback

/**
 * Hands the answer to the listener: a refusal with the server's status, no answer as an error.
 */
class DocumentReadCallback(private val listener: Network.OnResponseModelListener<DocumentReadEntity>) : RxCallback<DocumentReadModel>() {
    override fun onResponse(model: DocumentReadModel) {
        listener.onSuccess(model.data)
    }

    override fun onFailure(code: Int, message: String) {
        if (code == 0) listener.onError(message) else listener.onFailure(code, message)
    }
}
