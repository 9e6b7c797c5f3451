/*
 * Callback contract that takes a url and a baseUrl and returns a String.
 */
package com.ixdalio.rx.tangrammodule

interface AsyncLoadListener {
    fun asnycLoad(url: String, baseUrl: String): String
}
