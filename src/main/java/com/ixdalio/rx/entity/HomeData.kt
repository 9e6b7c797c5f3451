/*
 * Pairs an untyped data value with one of four type codes, banner by default.
 */
package com.ixdalio.rx.entity

class HomeData(var data: Any?, val type: Int = banner) {
    companion object {
        const val banner = 0
        const val tab = 1
        const val label = 2
        const val courses = 3
    }
}
