package com.ixdalio.rx.dialog

/**
 * Told when the user has agreed to the protocol in ProtocolDialog (already stored by then).
 */
interface ProtocolClickListener {
    fun protocolClick()
}
