/*
 * Hosts a two-page chat screen: a view pager with tabs that shows a conversation list and a
 * contact list. init pads the root view by the status bar height at the top and by 50dp at the
 * bottom. It then builds the pager adapter from the host activity and binds both the pager and the
 * tab layout to it.
 */
package com.torvevio.im.ui.main.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import com.torvevio.im.App
import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseFragment
import com.torvevio.im.databinding.FragmentChatBinding
import com.torvevio.im.ext.dp2px
import com.torvevio.im.ext.withTabLayout
import com.torvevio.im.tools.ViewPager2Adapter
import com.torvevio.im.ui.tchat.fragment.TChatContactListFragment
import com.torvevio.im.ui.tchat.fragment.TChatConversationListFragment

class ChatFragment : BindingBaseFragment<FragmentChatBinding>(R.layout.fragment_chat) {

    /**
     * Converts 50dp to pixels. Because it is lazy, requireContext runs only on first use in init,
     * once the fragment is attached.
     */
    val paddingBottom: Int by lazy {
        50f.dp2px(requireContext())
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.root.setPadding(0, App.getStatusHeight(), 0, paddingBottom)

        initViewPager()
    }

    /**
     * activity 为 null 时 ViewPager2Adapter 为 null
     */
    private val chatViewPagerAdapter: ViewPager2Adapter<Fragment>? by lazy {
        activity?.let { ViewPager2Adapter(it) }
    }

    private val conversationListFragment by lazy {
        TChatConversationListFragment()
    }
    private val contactListFragment by lazy {
        TChatContactListFragment()
    }

    private fun initViewPager() {
        // If the adapter is null, no pages are added and the pager gets neither an adapter nor
        // tabs. Pages are added in order, so tab 0 is the chat list and tab 1 the contact list.
        chatViewPagerAdapter?.apply {
            addFragment(conversationListFragment, "聊天")
            addFragment(contactListFragment, "通讯录")

            binding.vpChat.adapter = this

            binding.vpChat.withTabLayout(binding.tabChat)
        }
    }
}
