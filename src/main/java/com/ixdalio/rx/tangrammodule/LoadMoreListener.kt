/*
 * Callback contract for paged loading by offset, with a default page size of 4, returning a
 * String.
 */
package com.ixdalio.rx.tangrammodule

interface LoadMoreListener {
    fun loadMore(url: String, baseUrl: String, pageOffset:Int, pageSize: Int = 4): String
}
