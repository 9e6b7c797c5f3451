/*
 * Lets Tangram card-load code push refresh and tab-switch events as RxJava streams, and supplies
 * Consumers that write the results of load operations back into cards. The emitters and
 * observables are file-level variables, so every CardLoadSupport shares one refresh stream and one
 * switch stream. Each stream is built lazily on first observe and then cached, and each new
 * subscription replaces the stored emitter, so reactiveDoRefresh and reactiveDoSwitch reach only
 * the most recent subscriber. The finish consumers clear loading and set loaded, add the returned
 * cells and call notifyDataChange only when cells actually arrived.
 */
package com.ixdalio.rx.tangrammodule.support

import com.tmall.wireless.tangram.dataparser.concrete.Card
import com.tmall.wireless.tangram.op.LoadGroupOp
import com.tmall.wireless.tangram.op.LoadMoreOp
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.support.async.CardLoadSupport
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * 自定义消息事件
 */

/**
 *
 * 刷新数据事件
 *
 **************************/

//自定义消息事件
private var mRefreshObserver:ObservableEmitter<Card>? = null
/**
 * Cached once and reused, so repeated observeCardRefresh calls return the same cold Observable,
 * and each subscribe runs the create block again.
 */
private var mRefreshCardObservable:Observable<Card>? = null
fun CardLoadSupport.observeCardRefresh(): Observable<Card>{
    if(mRefreshCardObservable == null)
        mRefreshCardObservable = Observable.create<Card>{
            val emitter = it
            mRefreshObserver = emitter
            // Clears the shared emitter only if it is still this one, so when an older subscriber
            // cancels it does not detach a newer subscriber.
            emitter.setCancellable { if (mRefreshObserver === emitter) mRefreshObserver = null }
        }.doOnDispose{
            if (mRefreshObserver?.isDisposed == true) mRefreshObserver = null
        }
    return mRefreshCardObservable!!
}

/**
 * Does nothing until something has subscribed to observeCardRefresh.
 */
fun CardLoadSupport.reactiveDoRefresh(card: Card){
    mRefreshObserver?.onNext(card)
}

/**
 *
 * 切换页面标签事件
 *
 **************************/
private var mSwitchObserver:ObservableEmitter<BaseCell<*>>? = null
private var mSwitchCardObservable: Observable<BaseCell<*>>? = null

fun CardLoadSupport.observeCardSwitch(): Observable<BaseCell<*>>{
    if(mSwitchCardObservable == null) {
        mSwitchCardObservable = Observable.create<BaseCell<*>> {
            val emitter = it
            mSwitchObserver = emitter
            emitter.setCancellable { if (mSwitchObserver === emitter) mSwitchObserver = null }
        }
                .doOnDispose{
                    if (mSwitchObserver?.isDisposed == true) mSwitchObserver = null
                }
    }
    return mSwitchCardObservable!!
}

fun CardLoadSupport.reactiveDoSwitch(cell: BaseCell<*>){
    mSwitchObserver?.onNext(cell)
}



 
/**
 * Marks the card loaded only when the returned list is non-empty, so an empty or null result
 * leaves loaded false.
 */
fun CardLoadSupport.asDoLoadFinishConsumerWithHeader(): Consumer<LoadGroupOp>{
    return Consumer{
        it?:return@Consumer
        val card = it.arg1
        card.loading = false
        //service返回新载入的cells
        val cells:MutableList<BaseCell<*>>? = it.arg2



        //doLoad完成后添加新的cell
        if(cells != null && cells.isNotEmpty()){
            card.loaded = true
            card.addCells(cells)
            card.notifyDataChange()
        }
        else {
            card.loaded = false
        }
    }
}


fun CardLoadSupport.asDoLoadMoreFinishConsumerWithHeader(): Consumer<LoadMoreOp>{
    return Consumer{
        it?:return@Consumer
        val card = it.arg1
        card.loading = false
        // Unlike the group loader, load-more sets loaded to true even when no cells come back, and
        // only hasMore is updated in that case.
        card.loaded = true
        val cells:MutableList<BaseCell<*>>? = it.arg2
        val hasMore = it.arg3

        //doLoad完成后添加新的cell
        if(cells != null && cells.isNotEmpty()){
            card.addCells(cells)
            // The page advances only when a page actually delivered cells, so an empty response
            // causes no skipped page on the next request.
            card.page++
            card.hasMore = hasMore
            card.notifyDataChange()
        }
        else{
            card.hasMore = hasMore
        }
    }
}


/**
 * Refresh replaces the card's body and keeps its first and last cells only when their "action"
 * business param is refresh, course_categories, more_categories or more_module_data. Example:
 * [h(action=refresh), a, b, t(action=more_module_data)] with new [x, y] becomes [h, x, y, t].
 */
fun CardLoadSupport.asDoRefreshFinishConsumerWithHeader(): Consumer<LoadGroupOp>{
    return Consumer{
        it?: return@Consumer
        val card = it.arg1
        card.loading = false
        //service返回新载入的cells
        val cells:MutableList<BaseCell<*>>? = it.arg2
        //doLoad完成后添加新的cell
        if(cells != null && cells.isNotEmpty()){
            card.loaded = true
            // Head and tail are captured before removeAllCells. The tail is taken only when there
            // are at least two cells, so a single cell is never counted as both.
            val baseCell = if (card.cells.size > 0) card.cells[0] else null
            val tailMargin = if (card.cells.size > 1) card.cells.last() else null
            //如果是需要的刷新数据则保留头
            if (baseCell != null) {
                card.removeAllCells()
                if (baseCell.getAllBizParams()["action"] == "refresh"
                        || baseCell.getAllBizParams()["action"] == "course_categories"
                        || baseCell.getAllBizParams()["action"] == "more_categories"
                        || baseCell.getAllBizParams()["action"] == "more_module_data") {
                    card.addCell(baseCell)
                }
                card.addCells(cells)
            } else {
                card.addCells(cells)
            }

            if(tailMargin!=null && (tailMargin.getAllBizParams()["action"] == "refresh"
                            || tailMargin.getAllBizParams()["action"] == "course_categories"
                            || tailMargin.getAllBizParams()["action"] == "more_categories"
                            || tailMargin.getAllBizParams()["action"] == "more_module_data") ) {
                card.addCell(tailMargin)

            }
            card.notifyDataChange()
        }else {
            card.loaded = false
        }
    }
}

/**
 * On a tab switch, the card's current first cell is put at the front of the returned list and the
 * result replaces all of the card's cells. The returned list is changed in place.
 */
fun CardLoadSupport.asDoSwitchFinishConsumer(): Consumer<LoadGroupOp>{
    return Consumer {
        it?:return@Consumer
        val card = it.arg1
        card.loading = false
        //service返回新载入的cells
        val cells:MutableList<BaseCell<*>>? = it.arg2
        //doLoad完成后添加新的cell
        if(cells != null){
            card.loaded = true
            // A non-null empty list still counts as loaded and leaves the card holding just its
            // first cell.
            cells.add(0,card.cells[0])
            card.setCells(cells)
            card.notifyDataChange()
        }else {
            card.loaded = false
        }
    }
}
