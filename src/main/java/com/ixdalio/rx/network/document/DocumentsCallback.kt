package com.ixdalio.rx.network.document

import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.callback.RxCallback

/**
 * Hands the answer to the listener: a refusal with the server's status, no answer as an error.
 */
class DocumentsCallback(private val listener: Network.OnResponseModelListener<DocumentModel>) : RxCallback<DocumentModel>() {
    override fun onResponse(model: DocumentModel) {
        listener.onSuccess(model)
    }

    override fun onFailure(code: Int, message: String) {
        if (code == 0) listener.onError(message) else listener.onFailure(code, message)
    }
}
