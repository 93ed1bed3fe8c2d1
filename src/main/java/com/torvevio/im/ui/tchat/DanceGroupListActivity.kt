/*
 * Shows two lists of dance groups, the user's own and recommended ones, both filled from a single
 * group-list request that also runs on swipe refresh. Tapping an own group opens its group chat.
 * Tapping a recommended group may send a join request, after which both lists reload.
 */
package com.torvevio.im.ui.tchat

import android.os.Bundle

import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseActivity
import com.torvevio.im.databinding.ActivityDanceGroupBinding
import com.torvevio.im.ext.mainColor
import com.torvevio.im.ext.toast
import com.torvevio.im.http.api
import com.torvevio.im.ui.tchat.adapter.DanceGroupAdapter

class DanceGroupListActivity :
    BindingBaseActivity<ActivityDanceGroupBinding>(R.layout.activity_dance_group) {

    /**
     * isMy marks the adapter holding the user's own groups; the hot adapter is the same type with
     * it false.
     */
    private val myDanceGroupAdapter: DanceGroupAdapter by lazy { DanceGroupAdapter().apply { isMy = true } }
    private val hotDanceGroupAdapter: DanceGroupAdapter by lazy { DanceGroupAdapter().apply { isMy = false } }

    override fun init(savedInstanceState: Bundle?) {
        initAdapter()
    }

    private fun initAdapter() {
        binding.rvHotGroup.adapter = hotDanceGroupAdapter
        binding.rvMyGroup.adapter = myDanceGroupAdapter
        binding.rflGroup.setColorSchemeColors(mainColor)
        // Pull-to-refresh and the first load both go through getGroupList.
        binding.rflGroup.setOnRefreshListener { getGroupList() }
        getGroupList()
        myDanceGroupAdapter.setOnItemClickListener { _, _, position ->
            TChatActivity.startGroup(
                this,
                myDanceGroupAdapter.getItem(position).groupId,
                myDanceGroupAdapter.getItem(position).groupName
            )
        }
        // Only items whose isExamine is neither "0" nor "1" send a join request; taps on all
        // others do nothing.
        hotDanceGroupAdapter.setOnItemClickListener { _, _, position ->
            if (hotDanceGroupAdapter.getItem(position).isExamine != "0" && hotDanceGroupAdapter.getItem(
                    position
                ).isExamine != "1"
            ) {
                applyAdditiveGroup(hotDanceGroupAdapter.getItem(position).groupId)
            }
        }
    }

    private fun applyAdditiveGroup(id: String) {
        withLoading {
            api().applyAdditiveGroup(id).success {
                toast("申请加入成功,请等待管理员审核")
                // Reloading after a successful application shows the group's updated state from
                // the server.
                getGroupList()
            }
        }
    }

    fun getGroupList() {
        binding.rflGroup.isRefreshing = true
        launch {
            api().groupList().success {
                // Both lists are cleared before adding, so a refresh replaces rather than appends;
                // a null list in the response leaves that section empty.
                myDanceGroupAdapter.data.clear()
                hotDanceGroupAdapter.data.clear()
                it.myDanceTeam?.let { list ->
                    myDanceGroupAdapter.addData(list)
                }
                it.recommendedDanceTeam?.let { list ->
                    hotDanceGroupAdapter.addData(list)
                }
                hotDanceGroupAdapter.notifyDataSetChanged()
                myDanceGroupAdapter.notifyDataSetChanged()
                // invokeOnCompletion below also clears the spinner, so it stops even when this
                // success block does not run.
                binding.rflGroup.isRefreshing = false
            }
        }.invokeOnCompletion { binding.rflGroup.isRefreshing = false }
    }
}
