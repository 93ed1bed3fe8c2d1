/*
 * Builds a screen with a title bar, a tab strip and a ViewPager2 whose pages are list fragments
 * supplied by subclasses. onCreate inflates the layout, runs initViews to fill the pager, then
 * calls the onInit hook.
 */
package com.torvevio.im.base.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.torvevio.im.R
import com.torvevio.im.base.BaseActivity
import com.torvevio.im.ext.withTabLayout
import com.torvevio.im.tools.ViewPager2Adapter
import com.torvevio.im.widget.TitleView
import com.google.android.material.tabs.TabLayout

abstract class BaseMultipleListActivity : BaseActivity() {

    private val rvViewPager by lazy { findViewById<ViewPager2>(R.id.vp_list) }
    private val tabList by lazy { findViewById<TabLayout>(R.id.tab_list) }
    private val viewPager2Adapter by lazy { ViewPager2Adapter<Fragment>(getThisActivity()) }
    private val titleView by lazy { findViewById<TitleView>(R.id.title_view) }
    private var fragmentTitleList: ArrayList<String>? = null
    private var fragmentList: ArrayList<BaseListFragment<*>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_list_multiple)
        // initViews runs before onInit, so by the time a subclass's onInit runs, the pages and
        // tabs are already attached.
        initViews()
        onInit(savedInstanceState)
    }

    private fun initViews() {
        titleView.setTitle(getTitleText())
        titleView.leftClick {
            finish()
        }
        rvViewPager.adapter = viewPager2Adapter
        fragmentTitleList = getFragmentTitles()
        fragmentList = getFragments()
        // Titles are matched to fragments by index. A null title list gives every page an empty
        // title, but a shorter non-null list throws IndexOutOfBoundsException from get(i). A null
        // fragment list adds no pages.
        fragmentList?.forEachIndexed { i, fragment ->
            viewPager2Adapter.addFragment(fragment, fragmentTitleList?.get(i) ?: "")
        }
        rvViewPager.withTabLayout(tabList)
    }

    open fun onInit(savedInstanceState: Bundle?) {

    }

    /**
     * Called once during onCreate, after the adapter is set on the pager.
     */
    abstract fun getFragments(): ArrayList<BaseListFragment<*>>?

    abstract fun getFragmentTitles(): ArrayList<String>?

    abstract fun getTitleText(): String
}
