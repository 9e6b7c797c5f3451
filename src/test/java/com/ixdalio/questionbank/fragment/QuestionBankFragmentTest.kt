/*
 * Hosts QuestionBankFragment.newInstance through show, against ReplacementServer. The tests cover
 * first use: the category chooser shows until a category is picked, then the subject's chapters,
 * title and saved id appear, and a section opens the chapter exercise for a result. They also
 * cover a later start from a saved subject, and reuse of one FirstIntoCategoryAdapter holder. The
 * last test checks that two users keep their own subject and favourites. asUser puts the id both
 * into every request's default arguments and into userId, so the server and the question bank see
 * the same user.
 */
package com.ixdalio.questionbank.fragment

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.adapter.FirstIntoCategoryAdapter
import com.ixdalio.questionbank.exercise.ChapterExerciseActivity
import com.ixdalio.questionbank.userId
import com.ixdalio.questionbank.utils.PreferenceUtil
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.ReplacementServer
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.CategoryListModel
import com.ixdalio.rx.network.questionbank.CountListModel
import com.ixdalio.rx.network.questionbank.QuestionType
import com.ixdalio.rx.network.layOut
import com.ixdalio.rx.network.show
import com.ixdalio.rx.network.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * The question bank's home as a host places it: QuestionBankFragment.newInstance in an activity,
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class QuestionBankFragmentTest {
    @get:Rule
    val replacement = ReplacementServer(asDevice = true)

    @Test
    fun firstUseAsksForACategoryThenItsSectionOpensTheChapterExercise() {
        val activity = show(QuestionBankFragment.newInstance())
        // Safe calls are used because the list may not exist until the fragment has loaded; two
        // categories are expected.
        waitUntil { activity.findViewById<RecyclerView>(R.id.first_into_category_list_view)?.adapter?.itemCount == 2 }
        val categories = activity.findViewById<RecyclerView>(R.id.first_into_category_list_view)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.user_select_fl).visibility)
        layOut(categories)
        categories.getChildAt(0).performClick() // "Safety"

        val chapters = activity.findViewById<RecyclerView>(R.id.expand_recyler_list_view)
        waitUntil { chapters.adapter!!.itemCount == 2 }
        // Picking a category hides the chooser and saves its subject.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.user_select_fl).visibility)
        assertEquals("Fire Safety", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals("s1", PreferenceUtil(activity).getSubjectId())

        layOut(chapters)
        // Expanding "Fire Basics" inserts its two sections after it, so the rows become: group at
        // 0, sections at 1 and 2.
        chapters.getChildAt(0).performClick() // "Fire Basics" opens its two sections
        layOut(chapters)
        // Child 2 is the second section, hence "ch1-2".
        chapters.getChildAt(2).performClick() // "Putting Fires Out"
        // The exercise is started for a result.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChapterExerciseActivity::class.java.name, started.intent.component!!.className)
        assertEquals("ch1-2", started.intent.getStringExtra("sectionId"))
    }

    @Test
    fun aRecycledHeaderRowIsAPlainLabelAgain() {
        // Two middle rows, the second with hasThirdSub set, both marked isMiddleSub.
        val rows = listOf(CategoryListModel(name = "Safety"), CategoryListModel(name = "Law").apply { hasThirdSub = true })
        rows.forEach { it.isMiddleSub = true }
        val clicked = mutableListOf<Int>()
        val adapter = FirstIntoCategoryAdapter(rows) { clicked.add(it) }
        // A single holder of the middle type is created with a FrameLayout parent and then bound
        // twice.
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), FirstIntoCategoryAdapter.VIEW_TYPE_ITEM_MIDDLE)
        val label = holder.itemView.findViewById<TextView>(R.id.head_name)
        val padding = label.paddingLeft
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        holder.itemView.performClick()
        // After being bound to both rows, the label keeps the padding it was inflated with.
        assertEquals(padding, label.paddingLeft)
        // A click on the row reaches the callback for no position.
        assertEquals(listOf<Int>(), clicked)
    }

    @Test
    fun aLaterStartOpensTheSavedSubject() {
        val preference = PreferenceUtil(RuntimeEnvironment.getApplication())
        preference.saveSubjectID("s2")
        preference.saveSubjectName("Contract Law")
        val activity = show(QuestionBankFragment.newInstance())
        val chapters = activity.findViewById<RecyclerView>(R.id.expand_recyler_list_view)
        // With s2 saved, the chapters load straight away: one chapter, under the saved name.
        waitUntil { chapters.adapter!!.itemCount == 1 }
        layOut(chapters)

        assertEquals("Contract Law", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals("Forming a Contract", chapters.getChildAt(0).findViewById<TextView>(R.id.group_name).text.toString())
    }

    /** Signs the user in as the app does: its id in every request and in the question bank. */
    private fun asUser(id: String) {
        // Both key spellings carry the same id.
        Network.networkConfig.setDefaultArgs { mapOf("user_id" to id, "userId" to id) }
        userId = { id }
    }

    @Test
    fun twoUsersKeepTheirOwnSubjectAndFavourites() {
        asUser("1001")
        var saved = false
        ApiQuestionBank.saveUserSubject("s2", { saved = true }, { _, _ -> })
        var added = false
        ApiQuestionBank.collectQuestionAdd("s2", "ch3", QuestionType.Single, "q7", { added = true }, { _, _ -> })
        // User 1001 keeps subject s2 and one favourite in it.
        waitUntil { saved && added }

        asUser("1002")
        val second = show(QuestionBankFragment.newInstance())
        waitUntil { second.findViewById<RecyclerView>(R.id.first_into_category_list_view)?.adapter?.itemCount == 2 }
        // User 1002 sees the chooser again, so 1001's subject is not theirs.
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.user_select_fl).visibility)
        var favourites: List<CountListModel>? = null
        ApiQuestionBank.getFavorList("s2", QuestionType.All.value, { favourites = it.countList }, { _, _ -> })
        waitUntil { favourites != null }
        // The favourites list is read for the same subject, s2, and is empty for 1002.
        assertTrue(favourites!!.isEmpty())

        asUser("1001")
        val first = show(QuestionBankFragment.newInstance())
        waitUntil { first.findViewById<RecyclerView>(R.id.expand_recyler_list_view).adapter!!.itemCount == 1 }
        // Back as 1001, the saved subject opens at once with its title.
        assertEquals("Contract Law", first.findViewById<TextView>(R.id.toolbar_title).text.toString())
    }
}
