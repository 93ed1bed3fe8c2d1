/*
 * Follow and fans screen that hands the base multi-list activity two list fragments, their tab
 * titles and a page title. The fragment list and the title list are given in the same order:
 * follow first, fans second.
 */
package com.torvevio.im.ui.account

import com.torvevio.im.base.list.BaseListFragment
import com.torvevio.im.base.list.BaseMultipleListActivity
import com.torvevio.im.ui.account.fragment.MyFansFragment
import com.torvevio.im.ui.account.fragment.MyFollowFragment

//关注和粉丝
class FollowActivity : BaseMultipleListActivity() {

    /**
     * Lazy delegation creates each fragment once, on first use, and getFragments returns the same
     * instances on every later call.
     */
    private val followFragment: MyFollowFragment by lazy { MyFollowFragment() }
    private val fansFragment: MyFansFragment by lazy { MyFansFragment() }


    override fun getFragments(): ArrayList<BaseListFragment<*>> {
        return arrayListOf(followFragment, fansFragment)
    }

    override fun getFragmentTitles(): ArrayList<String> {
        return arrayListOf("关注", "粉丝")
    }

    override fun getTitleText(): String {
        return "粉丝和关注"
    }
}
