package com.ixdalio.rx.adapter

import android.view.View
import com.ixdalio.rx.view.FlowLayout

/**
 * Supplies the tag views of a TagFlowLayout, one per item of the list.
 */
abstract class TagAdapter<T>(private var datas: List<T>) {

    internal var onDataChanged: (() -> Unit)? = null

    val count: Int get() = datas.size

    fun getItem(position: Int): T = datas[position]

    abstract fun getView(parent: FlowLayout, position: Int, t: T): View

    /**
     * Takes the list (also the same list after changes in place) and rebuilds the tags.
     */
    fun refreshData(datas: List<T>) {
        this.datas = datas
        onDataChanged?.invoke()
    }
}
