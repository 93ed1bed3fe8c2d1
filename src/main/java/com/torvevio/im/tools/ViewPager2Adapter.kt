/*
 * Fragments and their titles are kept in two parallel lists that addFragment keeps in step, so one
 * position indexes both.
 */
package com.torvevio.im.tools

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Fragment pages with tab titles.
 */
class ViewPager2Adapter<T : Fragment>(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = ArrayList<T>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: T, title: String) {
        fragments.add(fragment)
        titles.add(title)
        // Notifies only the new last position, so ViewPager2 adds one page without rebuilding the
        // others.
        notifyItemInserted(fragments.size - 1)
    }

    fun getTitle(position: Int): String = titles[position]

    /**
     * Returns the stored instance rather than building a new fragment each time.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
