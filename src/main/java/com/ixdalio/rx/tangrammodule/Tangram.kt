/*
 * Wraps a Tangram engine bound to one RecyclerView. The constructor registers native cells and
 * virtual-view templates, builds the engine, and hooks up image loading, click events, auto
 * load-more and a CardLoadSupport. load turns a status-checked JSON payload into templates and
 * cards. setAsyncLoad, setLoadMore, setRefresh and setTabSwitchListener each subscribe to one
 * CardLoadSupport stream: they fetch JSON through the caller's listener on the io scheduler, parse
 * it into cells and hand a load operation back on the main thread. The on* methods forward
 * Activity lifecycle events, and onDestroy tears down the engine and every subscription held in
 * the composite.
 */
package com.ixdalio.rx.tangrammodule

import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.rx.tangrammodule.components.CardHeaderView
import com.ixdalio.rx.tangrammodule.components.CornerBackgroundTextView
import com.ixdalio.rx.tangrammodule.components.CourseView
import com.ixdalio.rx.tangrammodule.components.IconView
import com.ixdalio.rx.tangrammodule.components.SingleImageView
import com.ixdalio.rx.tangrammodule.components.TextView
import com.ixdalio.rx.tangrammodule.components.TopicView
import com.ixdalio.rx.tangrammodule.components.VVITEMTWOTEXT
import com.ixdalio.rx.tangrammodule.components.VVVERTICALPAGE
import com.ixdalio.rx.tangrammodule.helper.EventHelper
import com.ixdalio.rx.tangrammodule.lifecycle.ActivityLFEvent
import com.ixdalio.rx.tangrammodule.lifecycle.LifeCycleProviderImpl
import com.ixdalio.rx.tangrammodule.model.JsonFormatParser
import com.ixdalio.rx.tangrammodule.model.TangramData
import com.ixdalio.rx.tangrammodule.support.ClickSupport
import com.ixdalio.rx.tangrammodule.support.asDoLoadFinishConsumerWithHeader
import com.ixdalio.rx.tangrammodule.support.asDoLoadMoreFinishConsumerWithHeader
import com.ixdalio.rx.tangrammodule.support.asDoRefreshFinishConsumerWithHeader
import com.ixdalio.rx.tangrammodule.support.asDoSwitchFinishConsumer
import com.ixdalio.rx.tangrammodule.support.observeCardRefresh
import com.ixdalio.rx.tangrammodule.support.observeCardSwitch
import com.google.gson.GsonBuilder
import com.libra.Utils
import com.tmall.wireless.tangram.TangramBuilder
import com.tmall.wireless.tangram.TangramEngine
import com.tmall.wireless.tangram.dataparser.concrete.Card
import com.tmall.wireless.tangram.op.LoadGroupOp
import com.tmall.wireless.tangram.op.LoadMoreOp
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.structure.cell.LinearScrollCell
import com.tmall.wireless.tangram.support.async.CardLoadSupport
import com.tmall.wireless.vaf.framework.VafContext
import com.tmall.wireless.vaf.virtualview.event.EventData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Tangram(recyclerView: RecyclerView) {

    /**
     * The listeners are read inside the stream handlers each time an event arrives, not captured
     * at subscribe time. A listener that is still null gives a null response, which the handlers
     * treat as no data.
     */
    private var asyncLoadListener: AsyncLoadListener? = null
    private var asyncRefreshListener: AsyncLoadListener? = null
    private var asyncMoreListener: LoadMoreListener? = null
    private var asyncTabListener: AsyncLoadListener? = null
    /**
     * Stays null until setOnItemClickListener, so virtual-view events arriving earlier reach no
     * one.
     */
    private var clickListener: ClickListener? = null

    // 管理订阅者者
    private val mCompositeDisposable = CompositeDisposable()

    // 用于控制在Activity执行周期的分发事件
    private val mActivityLFEventLifeCycleProvider = LifeCycleProviderImpl(ActivityLFEvent.ACTIVITY_LIFECYCLE)

    /**
     * The builder and engine are created once in init and kept; load() still uses the builder to
     * register templates that arrive with data.
     */
    private var builder: TangramBuilder.InnerBuilder? = null
    private var engine: TangramEngine? = null
    /**
     * Set in init and shared by all four set* streams and by ClickSupport, which is why
     * setOnItemClickListener can use it with !!.
     */
    private var cardLoadSupport: CardLoadSupport? = null

    init{
        mActivityLFEventLifeCycleProvider.emitNext(ActivityLFEvent.CREATE)
        // Sets up Tangram's image handling with this list's setter before the inner builder is
        // made.
        TangramBuilder.init(recyclerView.context, TangramImageSetter(recyclerView), ImageView::class.java)
        builder = TangramBuilder.newInnerBuilder(recyclerView.context)
        builder?.run {
            // Cell types are registered before build(); each string is the type name that card
            // JSON uses to pick the class.
            registerCell("SingleImageView", SingleImageView::class.java)
            registerCell("IconView", IconView::class.java)
            registerCell("CourseView", CourseView::class.java)
            registerCell("CardHeaderView", CardHeaderView::class.java)
            registerCell("TopicView", TopicView::class.java)
            registerCell("TextView", TextView::class.java)
            registerCell("CornerTextView", CornerBackgroundTextView::class.java)
            registerVirtualView<View>("vvVerticalPage")
            registerVirtualView<View>("vvItemTwoText")
            engine = build()
            Utils.setUedScreenWidth(720)
        }
        engine?.run{
            // Bundled templates are loaded once the engine exists; load() adds server-sent ones
            // the same way.
            setVirtualViewTemplate(VVVERTICALPAGE.BIN)
            setVirtualViewTemplate(VVITEMTWOTEXT.BIN)
            getService(VafContext::class.java).setImageLoaderAdapter(TangramImageLoaderAdapter(recyclerView))
            // Handler registered under event id 0. It converts the tapped view's component data
            // into a business model, and only a non-null model reaches clickListener. Returning
            // true reports the event as handled.
            getService(VafContext::class.java).eventManager.register(0, { eventData: EventData ->
                EventHelper.getBusinessModel(eventData.mVB.viewCache.getComponentData().toString())?.run{
                    clickListener?.onClick(this)
                }
                true
            })
            setSupportRx(true)
            // With auto load-more on, the engine raises load-more requests as the list scrolls,
            // and setLoadMore consumes them.
            enableAutoLoadMore(true)
            bindView(recyclerView)
            recyclerView.addOnScrollListener(TangramScrollListener(this@run))
            layoutManager.setFixOffset(0, 40, 0, 0)
            cardLoadSupport = CardLoadSupport()
            addCardLoadSupport(cardLoadSupport!!)
        }
    }

    /**
     * 加载json字符串
     */
    fun load(jsonData: String?) {
        // Null or empty input leaves the current data untouched.
        if (TextUtils.isEmpty(jsonData)) {
            return
        }
        try {
            val gson = GsonBuilder().run {
                registerTypeAdapter(TangramData::class.java, JsonFormatParser())
                create()
            }
            val tangramData = gson.fromJson<TangramData>(jsonData, TangramData::class.java)
            // Only status 0 applies anything. Any other status, or an exception while parsing,
            // returns without calling setData.
            if (tangramData.status == 0) {
                try {
                    // Each template's binary arrives Base64-encoded and is registered under its
                    // name. An error here stops the remaining templates, but the cards below are
                    // still set.
                    tangramData.templates?.forEach {
                        builder?.registerVirtualView<View>(it.name)
                        engine?.setVirtualViewTemplate(Base64.decode(it.binary, Base64.DEFAULT))
                    }
                }catch (e: Exception){}
                val arr = JSONArray(tangramData.cards)
                engine?.setData(arr)
            }
        } catch (e: JSONException) {
        } catch (e: Exception) {
        }
    }

    /**
     * 异步懒加载
     */
    fun setAsyncLoad(_asyncLoadListener: AsyncLoadListener) {
        this.asyncLoadListener = _asyncLoadListener
        cardLoadSupport?.run {
            // Runs on io for each card that asks for an async load. The card's load param is both
            // the request passed to the listener and the source of baseUrl. Any exception or empty
            // response gives LoadGroupOp with null cells, which is applied on the main thread.
            val disposable = observeCardLoading().observeOn(Schedulers.io()).map {card ->
                try {
                    val jsonUri = Uri.parse(card.optStringParam("load"))
                    val preJson = (jsonUri.scheme ?: "http") + "://" + jsonUri.host
                    // baseUrl keeps only the scheme, host and an explicit port. For example,
                    // scheme https, host h and port 8443 give https + :// + h + :8443 + /, while
                    // port -1 (none set) drops the port part. Path and query are dropped, and a
                    // missing scheme becomes http.
                    val baseUrl = (jsonUri.port.takeIf { it != -1 }?.let{"$preJson:$it"}?:preJson) + "/"
                    val res = this@Tangram.asyncLoadListener?.asnycLoad(card.optStringParam("load"),baseUrl)
                    var cells :List<BaseCell<*>>? = null
                    if(!TextUtils.isEmpty(res)) {
                        val jarr = JSONArray(res)
                        cells = this@Tangram.engine?.parseComponent(jarr)
                    }
                    return@map LoadGroupOp(card, cells)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }catch (e: IOException) {
                    e.printStackTrace()
                }catch (e: Exception) {
                    e.printStackTrace()
                }
                LoadGroupOp(card, null)
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                asDoLoadFinishConsumerWithHeader()
            )
            mCompositeDisposable.add(disposable)
        }
    }

    fun setLoadMore(asyncLoadListener: LoadMoreListener) {
        this.asyncMoreListener = asyncLoadListener
        cardLoadSupport?.run {
            // Same flow as setAsyncLoad, but for load-more events, producing a LoadMoreOp for each
            // request.
            val disposable = observeCardLoadingMore().observeOn(Schedulers.io()).map {card ->
                try {
                    val jsonUri = Uri.parse(card.optStringParam("load"))
                    val preJson = (jsonUri.scheme ?: "http") + "://" + jsonUri.host
                    val baseUrl = (jsonUri.port.takeIf { it != -1 }?.let{"$preJson:$it"}?:preJson) + "/"
                    // card.page is passed along so the listener can fetch the page that comes
                    // next.
                    val res = this@Tangram.asyncMoreListener?.loadMore(card.optStringParam("load"),baseUrl, card.page)
                    var hasMore = false
                    var cells :List<BaseCell<*>>? = null
                    if(!TextUtils.isEmpty(res)) {
                        val jarr = JSONArray(res)
                        cells = this@Tangram.engine?.parseComponent(jarr)
                        // An empty result array reports that no pages remain; a non-empty one
                        // keeps load-more enabled.
                        hasMore = jarr.length() > 0
                    }
                    return@map LoadMoreOp(card, cells, hasMore)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }catch (e: IOException) {
                    e.printStackTrace()
                }catch (e: Exception) {
                    e.printStackTrace()
                }
                // After an exception hasMore is true, so the card stays eligible for another
                // load-more attempt.
                LoadMoreOp(card, null, true)
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                asDoLoadMoreFinishConsumerWithHeader()
            )
            mCompositeDisposable.add(disposable)
        }
    }

    /**
     * 刷新
     */
    fun setRefresh(asyncLoadListener: AsyncLoadListener) {
        this.asyncRefreshListener = asyncLoadListener
        cardLoadSupport?.run {
            val disposable = this.observeCardRefresh().observeOn(Schedulers.io()).map { card ->
                if(card.cells.size > 0) {
                    // The refresh trigger is looked for in the first cell, then in the last. For
                    // example, a header first and a footer last whose action is refresh makes the
                    // footer the source.
                    var cell = card.cells.first()
                    try {
                        var action = cell.optStringParam("action") ?: ""
                        if(action != "refresh") {
                            cell = card.cells.last()
                            action = cell.optStringParam("action") ?: ""
                        }
                        if(action == "refresh") {
                            // The refresh request comes from business.data of the trigger cell
                            // rather than a card load param; baseUrl is derived from it as in
                            // setAsyncLoad.
                            val businessData = cell.optJsonObjectParam("business").optString("data")
                            val jsonUri = Uri.parse(businessData)
                            val preJson = (jsonUri.scheme ?: "http") + "://" + jsonUri.host
                            val baseUrl = (jsonUri.port.takeIf { it != -1 }?.let{"$preJson:$it"}?:preJson) + "/"
                            val res = this@Tangram.asyncRefreshListener?.asnycLoad(businessData,baseUrl)
                            var cells :List<BaseCell<*>>? = null
                            if(!TextUtils.isEmpty(res)) {
                                val jarr = JSONArray(res)
                                cells = this@Tangram.engine?.parseComponent(jarr)
                            }
                            LoadGroupOp(card, cells)
                        }else{
                            LoadGroupOp(card, null)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        LoadGroupOp(card, null)
                    }catch (e: IOException) {
                        e.printStackTrace()
                        LoadGroupOp(card, null)
                    }catch (e: Exception) {
                        e.printStackTrace()
                        LoadGroupOp(card, null)
                    }
                } else {
                    // A card with no cells can hold no trigger, so it gets a LoadGroupOp with null
                    // cells.
                    LoadGroupOp(card, null)
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                asDoRefreshFinishConsumerWithHeader()
            )
            mCompositeDisposable.add(disposable)
        }
    }

    /**
     * tab切换监听
     */
    fun setTabSwitchListener(asyncLoadListener: AsyncLoadListener) {
        this.asyncTabListener = asyncLoadListener
        cardLoadSupport?.run {
            // Receives the tapped tab cell. Its updateCardId param names the card whose content is
            // replaced, and its business.data is the request.
            val disposable = this.observeCardSwitch().observeOn(Schedulers.io()).map { currentCell ->
                Log.i("CardLoadSupport", "1observeCardSwitch"+System.currentTimeMillis())
                val updateCardId = currentCell.optStringParam("updateCardId")
                val updateCard = getUpdateCard(currentCell, updateCardId)
                Log.i("CardLoadSupport", "2observeCardSwitch"+System.currentTimeMillis())
                updateCard?.run {
                    // If the target card's first cell is a LinearScrollCell, its tabs are rebuilt
                    // from their params, with selected true only for the tapped cell and false on
                    // all the others. A tab that fails to re-parse is kept as it was.
                    var cardOne = this.cells.getOrNull(0)
                    if(cardOne is LinearScrollCell) {
                        val newCells: MutableList<BaseCell<*>> = arrayListOf()
                        cardOne.cells.toMutableList().forEach {cell ->
                            val allBizParams = cell.allBizParams
                            allBizParams["selected"] = false
                            if(cell == currentCell) {
                                allBizParams["selected"] = true
                            }
                            // Each tab is re-parsed under the tapped cell's parent card.
                            val newCell = this@Tangram.engine?.parseSingleComponent(currentCell.parent, JSONObject(allBizParams)) as BaseCell<*>?
                            if(newCell != null) {
                                newCells.add(newCell)
                            }else{
                                newCells.add(cell)
                            }
                        }
                        // The rebuilt cells replace the tabs on the main thread, where the list
                        // reads them, before the new content arrives there.
                        AndroidSchedulers.mainThread().scheduleDirect { cardOne.cells = newCells }
                    }
                }
                Log.i("CardLoadSupport", "3observeCardSwitch"+System.currentTimeMillis())
                try {
                    val businessData = currentCell.optJsonObjectParam("business").optString("data")
                    val jsonUri = Uri.parse(businessData)
                    // Unlike the other handlers, a missing scheme gives an empty prefix here, so
                    // baseUrl then starts with ://.
                    val preJson = (jsonUri.scheme ?: "") + "://" + jsonUri.host
                    val baseUrl = (jsonUri.port.takeIf { it != -1 }?.let{"$preJson:$it"}?:preJson) + "/"
                    val res = this@Tangram.asyncTabListener?.asnycLoad(businessData,baseUrl)
                    Log.i("CardLoadSupport", "4observeCardSwitch"+System.currentTimeMillis())
                    // An empty response fills the target card with an empty list, while an
                    // exception below gives null cells.
                    var cells :List<BaseCell<*>>? = arrayListOf()
                    if(TextUtils.isEmpty(res)) {
                        return@map LoadGroupOp(updateCard, cells)
                    }
                    val jarr = JSONArray(res)
                    cells = this@Tangram.engine?.parseComponent(jarr)
                    Log.i("CardLoadSupport", "5observeCardSwitch"+System.currentTimeMillis())
                    return@map LoadGroupOp(updateCard, cells)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }catch (e: IOException) {
                    e.printStackTrace()
                }catch (e: Exception) {
                    e.printStackTrace()
                }
                LoadGroupOp(updateCard, null)
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                asDoSwitchFinishConsumer()
            )
            mCompositeDisposable.add(disposable)
        }
    }

    /**
     * Finds the card to update, starting from the cell's parent card. A blank updateCardId, or a
     * card with no id, ends the search with that card; another id is looked up among the cards.
     */
    private fun getUpdateCard(cell: Any?, updateCardId: String) : Card? {
        // A Card argument goes straight to findCardById. Recursion passes a card, so a cell leads
        // to at most one lookup. For example, a parent with id a and updateCardId b resolves to
        // the card found for b, or to null.
        var card : Card? = when {
            cell is BaseCell<*> -> cell.parent
            cell is Card -> engine?.findCardById(updateCardId)
            else -> null
        }
        if(!updateCardId.isNullOrBlank() && card?.id != null && !card?.id.isNullOrBlank() && updateCardId != card?.id){
            card = getUpdateCard(card, updateCardId)
        }
        return card
    }

    /**
     * ClickSupport gets both the listener and cardLoadSupport, so taps are delivered with access
     * to the same load support the streams use.
     */
    fun setOnItemClickListener(l: ClickListener) {
        this.clickListener = l
        engine?.addSimpleClickSupport(ClickSupport(l, cardLoadSupport!!))
    }

    fun onStart() {
        // START goes to the lifecycle provider; streams bound with bindUntil(DESTROY) end when
        // onDestroy emits.
        mActivityLFEventLifeCycleProvider.emitNext(ActivityLFEvent.START)
        var model = Observable.interval(1L, TimeUnit.SECONDS)
            .doOnDispose {}
            .compose(mActivityLFEventLifeCycleProvider.bindUntil(ActivityLFEvent.DESTROY))
        model.subscribe {}
    }

    fun onResume() {
        mActivityLFEventLifeCycleProvider.emitNext(ActivityLFEvent.RESUME)
    }

    fun onPause() {
        mActivityLFEventLifeCycleProvider.emitNext(ActivityLFEvent.PAUSE)
    }

    fun onStop() {
        mActivityLFEventLifeCycleProvider.emitNext(ActivityLFEvent.STOP)
    }

    fun onDestroy() {
        // DESTROY is emitted before the engine is destroyed, so lifecycle-bound streams end first.
        // Disposing the composite then stops the set* streams. A later set* call adds to a
        // disposed composite, which in RxJava disposes the new subscription at once.
        mActivityLFEventLifeCycleProvider.emitNext(ActivityLFEvent.DESTROY)
        engine?.destroy()
        mCompositeDisposable.dispose()
    }
}
