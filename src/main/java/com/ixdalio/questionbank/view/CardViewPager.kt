/*
 * Shows a looping, auto-advancing carousel of ad images with a row of indicator dots. setDataList
 * stores the list and calls initUI. initUI starts or stops a single-thread timer, rebuilds the
 * dots, and installs a new adapter and page-change listener on the inner ViewPager. Every five
 * seconds the timer thread posts a message through MyHandler, which moves the pager one page
 * forward on the thread whose looper the handler was created with. The adapter reports a huge
 * count and maps positions back with modulo, so forward scrolling does not reach an end.
 */
package com.ixdalio.questionbank.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.adClick
import com.ixdalio.questionbank.utils.BannerUtils
import com.ixdalio.rx.network.ad.AdModel
import com.jallevo.app.rx.base.image.BaseImage

import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class CardViewPager(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    private val view: View
    private var handler: MyHandler? = null
    private var scheduledExecutorService: ScheduledExecutorService? = null
    private val dotViewsList = ArrayList<View>()
    private var mList = listOf<AdModel>()

    companion object {
        // isAutoPlay lives in the companion, so all CardViewPager instances share it. The latest
        // setDataList on any instance decides whether the next initUI on another instance starts
        // or stops its timer.
        private var isAutoPlay = true
        // Adds 0.5 so the Int cast rounds to nearest. For example, 2dp at density 2.75 gives 5.5 +
        // 0.5 = 6px.
        fun dip2px(context: Context, dpValue: Float) = (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    init {
        view = LayoutInflater.from(context).inflate(
                R.layout.card_viewpager, this, true)
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    class MyHandler(mViewPager: ViewPager) : Handler() {

        // Held weakly so queued messages and the timer do not keep the pager alive. Once the pager
        // is collected, a message does nothing.
        private val mViewPager: WeakReference<ViewPager> = WeakReference(mViewPager)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mViewPager.get()?.apply {
                // Moves one step forward from the current item. The adapter's modulo mapping turns
                // this into wrapping from the last ad back to the first.
                currentItem += 1
            }

        }
    }

    private inner class SlideShowTask : Runnable {
        override fun run() {
            // Runs on the executor thread and only posts a message, so the page change happens on
            // the handler's thread. Before initUI has created a handler, nothing is sent.
            synchronized(findViewById<ViewPager>(R.id.viewPager)) {
                handler?.obtainMessage()?.sendToTarget()
            }
        }

    }

    private fun startPlay() {
        // The null check stops a repeated start from creating a second timer. stopPlay clears the
        // field, so a later start builds a fresh executor whose first tick comes after five
        // seconds.
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
            // 每隔5秒钟切换一张图片
            scheduledExecutorService?.scheduleAtFixedRate(
                    SlideShowTask(),
                    5, 5, TimeUnit.SECONDS)
        }
    }

    private fun stopPlay() {
        scheduledExecutorService?.shutdown()
        scheduledExecutorService = null
    }

    private fun initUI(context: Context) {
        // In the layout editor no timer is started or stopped.
        if (!isInEditMode) {
            if (isAutoPlay) {
                startPlay()
            } else {
                stopPlay()
            }
        }

        val ll = view.findViewById<LinearLayout>(R.id.dotLayout)
        // Old dots are removed so that a second setDataList call does not stack dots from the
        // earlier list.
        ll.removeAllViews()
        dotViewsList.clear()

        for (i in mList.indices) {
            // Add one dot per ad.
            val dotView = ImageView(context)
            val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.leftMargin = dip2px(context, 2f)
            layoutParams.rightMargin = dip2px(context, 2f)
            ll.addView(dotView, layoutParams)
            dotViewsList.add(dotView)
        }

        // Highlight the first dot.
        for (i in dotViewsList.indices) {
            if (i == 0) {
                dotViewsList[0].setBackgroundResource(R.drawable.dot_blue)
            } else {
                dotViewsList[i].setBackgroundResource(R.drawable.dot_gray)
            }

        }

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.isFocusable = true
        viewPager.setPageTransformer(true, ScaleTransformer())
        viewPager.pageMargin = 16
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = MyPagerAdapter()
        viewPager.addOnPageChangeListener(MyPageChangeListener())
        // Starting at mList.size lands on a position that maps to ad 0 (size % size = 0) with
        // pages left of it. For example, with 3 ads the pager starts at item 3, showing ad 0.
        viewPager.currentItem = mList.size
        // Each call replaces the handler. The timer reads this field on every tick, so it always
        // posts to the newest handler.
        handler = MyHandler(findViewById(R.id.viewPager))
    }

    private inner class MyPageChangeListener : ViewPager.OnPageChangeListener {
        private var toAutoPlay = true

        override fun onPageScrollStateChanged(state: Int) {
            // With zero or one ad, scroll states do not touch the timer or the dots.
            if (mList.size <= 1)
                return
            when (state) {
                // A user drag stops the timer; after a drag the timer restarts once.
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    toAutoPlay = false
                    stopPlay()
                }
                // Settling follows the release of a drag. toAutoPlay makes the timer restart once
                // per drag, and not on settles caused by the timer's own page changes.
                ViewPager.SCROLL_STATE_SETTLING -> if (!toAutoPlay) {
                    toAutoPlay = true
                    startPlay()
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            if (mList.size <= 1)
                return
            // Maps the virtual position to an ad index. For example, position 7 with 3 ads
            // highlights dot 1.
            val newPosition = position % mList.size
            for (i in dotViewsList.indices) {
                if (i == newPosition) {
                    dotViewsList[newPosition].setBackgroundResource(R.drawable.dot_blue)
                } else {
                    dotViewsList[i].setBackgroundResource(R.drawable.dot_gray)
                }
            }
        }

    }

    private inner class MyPagerAdapter : PagerAdapter() {
        override fun destroyItem(container: View, position: Int, `object`: Any) {
            (container as ViewPager).removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = View.inflate(context, R.layout.card_viewpager_item, null)
            val imageView = view.findViewById<ImageView>(R.id.card_iv)
            imageView.setImageResource(R.drawable.default_null)
            // With an empty list the page keeps the placeholder image and gets no click listener.
            if (mList.size > 0) {
                val entity = mList[position % mList.size]
                BaseImage.showRoundImage(entity.imageUrl, imageView)
                // context is cast to AppCompatActivity, so the view must be created with that
                // activity as its context.
                imageView.setOnClickListener { adClick(entity, context as AppCompatActivity) }
            }
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        override fun getCount(): Int {
            // Any size except one gives Integer.MAX_VALUE pages, which lets the pager keep
            // scrolling forward. An empty list also gets this count, but its pages show only
            // placeholders.
            return if (mList.size != 1) Integer.MAX_VALUE else 1
        }

        /**
         * An empty body means no saved pager state is applied.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

        }
    }

    fun destory() {
        stopPlay()
    }

    fun setDataList(mList: List<AdModel>, location: BannerUtils.AdLocation) {
        this.mList = mList
        // Auto-play needs at least two ads.
        isAutoPlay = mList.size > 1
        // Dots are hidden only for exactly one ad. An empty list keeps the dot row visible, but it
        // holds no dots.
        view.findViewById<LinearLayout>(R.id.dotLayout).visibility = if (mList.size == 1) View.GONE else View.VISIBLE
        initUI(context)
        // QbEvaluation always clips children. Other locations clip only when there is a single ad,
        // so with several ads the neighbouring pages can show beside the current one.
        if (location == BannerUtils.AdLocation.QbEvaluation) {
            view.findViewById<ConstraintLayout>(R.id.layout).clipChildren = true
        } else {
            if (mList.size == 1)
                view.findViewById<ConstraintLayout>(R.id.layout).clipChildren = true
            else
                view.findViewById<ConstraintLayout>(R.id.layout).clipChildren = false
        }

    }
}
