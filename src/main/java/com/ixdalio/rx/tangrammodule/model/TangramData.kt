package com.ixdalio.rx.tangrammodule.model

/**
 * The home page's answer: cards as a JSON array string and the VirtualView templates it brings
 * (name and base64 binary).
 */
class TangramData(
    val status: Int,
    val message: String,
    val cards: String,
    val templates: List<Template>?
) {
    class Template(val name: String, val binary: String)
}
