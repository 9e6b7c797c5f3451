/*
 * A horizontal strip of six fixed home-screen tiles, with a SeekBar that follows how far the strip
 * is scrolled. The init block gives the inflated RecyclerView a horizontal LinearLayoutManager and
 * the nested adapter. On each scroll, it sets the SeekBar's max to the scroll range minus the
 * extent, and its progress to the current offset. The adapter picks each tile's drawable and click
 * target by position. Each click checks login, calls toSaveUserSubject, then opens a paper list or
 * another screen. The context must be an Activity, because the adapter casts it to read the window
 * size and to start screens.
 */
package com.ixdalio.questionbank.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.activity.ExamHistoryActivity
import com.ixdalio.questionbank.activity.FavorListActivity
import com.ixdalio.questionbank.activity.PaperListActivity
import com.ixdalio.questionbank.activity.PaperReportActivity
import com.ixdalio.questionbank.activity.ReportActivity
import com.ixdalio.questionbank.activity.WrongListActivity
import com.ixdalio.questionbank.exercise.ExamExerciseActivity
import com.ixdalio.questionbank.isLogin
import com.ixdalio.questionbank.toSaveUserSubject
import com.ixdalio.questionbank.utils.PreferenceUtil
import com.ixdalio.rx.network.questionbank.PaperType

class MyRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflating with this as the root attaches the layout to this LinearLayout, so the
     * RecyclerView and SeekBar are both found through view.
     */
    private val view: View =
        LayoutInflater.from(context).inflate(R.layout.my_recyclerview_layout, this)

    init {
        view.findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = MyAdapter(context)
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        view.findViewById<RecyclerView>(R.id.recycler_view)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // All three values are pixels, and the offset runs from 0 to range minus
                    // extent, so with that as max the thumb reaches its end exactly at the right
                    // edge; e.g. range 1600 and extent 1000 give max 600, and an offset of 300
                    // puts the thumb halfway.
                    val extent = recyclerView.computeHorizontalScrollExtent()
                    val mOffset = recyclerView.computeHorizontalScrollOffset()
                    val mRange = recyclerView.computeHorizontalScrollRange()
                    Log.i("offset", mOffset.toString())
                    Log.i("range", mRange.toString())
                    view.findViewById<SeekBar>(R.id.indicator_point).max = mRange - extent
                    // RecyclerView also reports onScrolled with dx 0 after a layout pass, which
                    // puts the thumb back at 0; both real scroll directions set progress to the
                    // offset and differ only in their log text.
                    if (dx == 0) {
                        view.findViewById<SeekBar>(R.id.indicator_point).progress = 0
                    } else if (dx > 0) {//右滑
                        Log.i("dx------", "右滑")
                        view.findViewById<SeekBar>(R.id.indicator_point).progress = mOffset
                    } else if (dx < 0) { //左滑
                        Log.i("dx------", "左滑")
                        view.findViewById<SeekBar>(R.id.indicator_point).progress = mOffset
                    }
                }

            })
    }

    /**
     * Has no data list: the item count and the when in onBindViewHolder together fix six tiles,
     * and position alone decides each tile's image and action.
     */
    class MyAdapter(private val context: Context) : RecyclerView.Adapter<MyAdapter.ItemHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false)
            return ItemHolder(view)

        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val imageView = holder.itemView.findViewById<ImageView>(R.id.image_view)
            // Each tile is a quarter of the screen width, so four show at once and the other two
            // are reached by scrolling; the width is set on the existing layout params before the
            // item is laid out.
            imageView.layoutParams.width = getScreenWidth() / 4
            when (position) {
                0 -> {
                    imageView.setBackgroundResource(R.drawable.home_past)
                    imageView.setOnClickListener {
                        // Nothing happens unless isLogin passes; toSaveUserSubject runs before
                        // each navigation, so the screen that opens sees whatever subject it
                        // stores.
                        if (isLogin(imageView.context as Activity)) {
                            toSaveUserSubject(imageView.context)
                            // Past papers: the list screen gets the type plus the callback from
                            // openPaper, which it invokes with a paper id and the id of the
                            // clicked view.
                            PaperListActivity.startPaperListActivity(
                                imageView.context as Activity,
                                PaperType.Past,
                                openPaper(imageView.context as Activity)
                            )
                        }
                    }
                }
                1 -> {
                    imageView.setBackgroundResource(R.drawable.home_mock)
                    imageView.setOnClickListener {
                        if (isLogin(imageView.context as Activity)) {
                            toSaveUserSubject(imageView.context)
                            // Same flow as position 0, for mock papers.
                            PaperListActivity.startPaperListActivity(
                                imageView.context as Activity,
                                PaperType.Mock,
                                openPaper(imageView.context as Activity)
                            )
                        }
                    }
                }
                2 -> {
                    imageView.setBackgroundResource(R.drawable.home_report)
                    imageView.setOnClickListener {
                        if (isLogin(imageView.context as Activity)) {
                            // Positions 2 to 5 each start one screen with a plain Intent that
                            // carries no extras.
                            toSaveUserSubject(imageView.context)
                            (imageView.context as Activity).startActivity(
                                Intent(
                                    imageView.context as Activity,
                                    ReportActivity::class.java
                                )
                            )
                        }
                    }
                }
                3 -> {
                    imageView.setBackgroundResource(R.drawable.home_exam_history)
                    imageView.setOnClickListener {
                        if (isLogin(imageView.context as Activity)) {
                            // Opens the exam history screen after the same login check.
                            toSaveUserSubject(imageView.context)
                            (imageView.context as Activity).startActivity(
                                Intent(
                                    imageView.context as Activity,
                                    ExamHistoryActivity::class.java
                                )
                            )
                        }
                    }
                }
                4 -> {
                    imageView.setBackgroundResource(R.drawable.home_wrong_list)
                    imageView.setOnClickListener {
                        if (isLogin(imageView.context as Activity)) {
                            // Opens the wrong-question list after the same login check.
                            toSaveUserSubject(imageView.context)
                            (imageView.context as Activity).startActivity(
                                Intent(
                                    imageView.context as Activity,
                                    WrongListActivity::class.java
                                )
                            )
                        }
                    }
                }
                5 -> {
                    imageView.setBackgroundResource(R.drawable.home_favor_list)
                    imageView.setOnClickListener {
                        if (isLogin(imageView.context as Activity)) {
                            // Opens the favourites list after the same login check.
                            toSaveUserSubject(imageView.context)
                            (imageView.context as Activity).startActivity(
                                Intent(
                                    imageView.context as Activity,
                                    FavorListActivity::class.java
                                )
                            )
                        }

                    }
                }
            }
        }

        /**
         * A paper row (checked) opens its exam, a finished paper's button its last record's
         * report, in the subject that the tile saved.
         */
        private fun openPaper(activity: Activity) = { id: String, viewId: Int ->
            val subjectId = PreferenceUtil(activity).getSubjectId()
            if (viewId == R.id.paper_button) PaperReportActivity.startPaperReportActivity(activity, id, subjectId)
            else ExamExerciseActivity.startExamExercise(activity, subjectId, id)
        }

        /**
         * Reads the default display's size in pixels through the Activity's window manager; it is
         * called on every bind, so it also reflects rotation.
         */
        private fun getScreenWidth(): Int {
            val wm = (context as Activity).windowManager
            val display: Display = wm.defaultDisplay
            val outSize = Point()
            display.getSize(outSize)
            return outSize.x
        }


        override fun getItemCount(): Int {
            // Must match the when branches for positions 0 to 5; a larger count would bind tiles
            // with no background and no listener.
            return 6
        }


        inner class ItemHolder(item: View) : RecyclerView.ViewHolder(item) {}

    }

}
