package com.ixdalio.rx.network.course

/**
 * An uploaded file as the server names it (read and written by UFileJsonAdapter).
 */
class UFile(val url: String)
