/*
 * Handles item clicks inside Tangram cards. Every click's business model goes to the
 * ClickListener. A "refresh" action sends the clicked cell's parent card into the refresh stream,
 * and "switch_tab" sends the cell itself into the switch stream, through CardLoadSupport. Other
 * listed actions do nothing here.
 */
package com.ixdalio.rx.tangrammodule.support

import android.view.View
import android.widget.Toast
import com.ixdalio.rx.tangrammodule.ClickListener
import com.ixdalio.rx.tangrammodule.helper.EventHelper
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.support.SimpleClickSupport
import com.tmall.wireless.tangram.support.async.CardLoadSupport

/**
 *
 * 点击事件,这个class是用来处理tangram内部卡片的item点击事件
 *
 **************************/
class ClickSupport(l: ClickListener, cls: CardLoadSupport):SimpleClickSupport(){
    var listener: ClickListener? = l
    private var cardLoadSupport: CardLoadSupport? = cls

    init{
        // Optimized mode sends clicks to defaultClick below.
        setOptimizedMode(true)
    }

    override fun defaultClick(targetView: View, cell: BaseCell<*>, eventType: Int) {
        super.defaultClick(targetView, cell, eventType)
        try{
            val bizParams = EventHelper.getBusinessModel(cell)
            listener?.onClick(bizParams)

            // The action is lower-cased before matching.
            when(bizParams.action.lowercase()){
                "magazine" -> {}
                "internal_url" -> {}
                "external_url" -> {}
                "topic_info" -> {}
                "course_info" -> {}
                "userCourseTag" -> {}
                "course_categories" -> {}
                "more_categories" -> {}
                "more_module_data" -> {}
                "refresh" -> cardLoadSupport?.reactiveDoRefresh(cell.parent)
                "switch_tab" -> cardLoadSupport?.reactiveDoSwitch(cell)
                "train" -> {}
            }
        }catch (e:java.lang.Exception){
            // Any exception from reading the business model, the listener or the dispatch shows a
            // short toast instead of crashing.
            Toast.makeText(targetView.context,"点击异常(no action)",Toast.LENGTH_SHORT).show()
        }

    }
}
