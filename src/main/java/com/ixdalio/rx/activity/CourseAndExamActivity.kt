/*
 * Shows two swipeable tabs for one class, a course list and an exam list, built from ids passed in
 * the launching intent. onCreate sets up the ViewPager2 adapter before the tabs because
 * TabLayoutMediator.attach needs the pager's adapter already in place. fragmentList and titleList
 * are filled in matching order, with index 0 for courses and index 1 for exams, and the mediator
 * reads a title by the same page position.
 */
package com.ixdalio.rx.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityCourseAndExamBinding
import com.ixdalio.rx.fragment.CourseListFragment
import com.ixdalio.rx.fragment.ExamListFragment
import com.google.android.material.tabs.TabLayoutMediator

class CourseAndExamActivity : FragmentActivity() {

    private lateinit var binding: ActivityCourseAndExamBinding
    /**
     * The adapter's item count comes from this list's size, and createFragment returns these same
     * instances rather than building new ones.
     */
    internal val fragmentList: MutableList<Fragment> = ArrayList()
    private val titleList: MutableList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseAndExamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setDarkMode(this)

        initCourseAndExamViewPager2()
        initCourseAndExamTabLayout()
    }

    private fun initCourseAndExamTabLayout() {
        titleList.add(getString(R.string.my_course))
        titleList.add(getString(R.string.online_exam))
        val tabLayout = binding.courseAndExamTabLayout
        val viewPager = binding.courseAndExamViewPager2
        // Passing false turns off autoRefresh, so the tabs are not rebuilt when the adapter's data
        // changes.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            false,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = titleList[position]
            }).attach()
    }

    private fun initCourseAndExamViewPager2() {
        // Either extra is null when the intent lacks it and is passed to the fragment factories as
        // is.
        val classId = intent.getStringExtra("keyClassId")
        val firstChildClassId = intent.getStringExtra("keyFirstChildClassId")
        fragmentList.add(CourseListFragment.newInstance(classId, firstChildClassId))
        fragmentList.add(ExamListFragment.newInstance(classId))
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int = fragmentList.size

            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        val viewPager = binding.courseAndExamViewPager2
        viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT // 无预加载
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
    }
}
