package com.ixdalio.rx.view

/**
 * The choices of FabSelectView: copy the downloaded file to the phone, or its link to the
 * clipboard.
 */
interface FabSelectlistener {
    fun copyToPhone()
    fun cotyToClipboard()
}
