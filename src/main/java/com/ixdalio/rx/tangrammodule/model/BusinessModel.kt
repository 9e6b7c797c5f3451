/*
 * Holds a title, a Business value and an action string as mutable fields.
 */
package com.ixdalio.rx.tangrammodule.model

data class BusinessModel(
    var title: String,
    var business: Business,
    var action: String
)
