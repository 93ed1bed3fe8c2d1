/*
 * Shows a titled screen with two list tabs, the user's works and liked works, by supplying
 * fragments and titles to BaseMultipleListActivity.
 */
package com.torvevio.im.ui.account

import android.os.Bundle
import com.torvevio.im.base.list.BaseListFragment
import com.torvevio.im.base.list.BaseMultipleListActivity
import com.torvevio.im.ui.account.fragment.MyLikeFragment
import com.torvevio.im.ui.account.fragment.MyWorksFragment

class MyWorkActivity : BaseMultipleListActivity() {

    private val worksFragment: MyWorksFragment by lazy {
        MyWorksFragment()
    }
    private val likesFragment: MyLikeFragment by lazy {
        MyLikeFragment()
    }

    override fun getTitleText(): String {
        return "作品集"
    }

    /**
     * Fragments and titles pair by position, so both lists must keep the same order and length;
     * the lazy fragments are created once per activity.
     */
    override fun getFragments(): ArrayList<BaseListFragment<*>>? {
        return arrayListOf(worksFragment, likesFragment)
    }

    override fun getFragmentTitles(): ArrayList<String>? {
        return arrayListOf("我的作品", "点赞作品")
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
    }

}
