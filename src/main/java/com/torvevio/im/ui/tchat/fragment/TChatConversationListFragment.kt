/*
 * Shows the conversation list without its title bar or search bar and opens the tapped
 * conversation in TChatActivity. It opens as a group chat when isGroup is set and as a one-to-one
 * chat otherwise.
 */
package com.torvevio.im.ui.tchat.fragment

import android.os.Bundle

import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseFragment
import com.torvevio.im.databinding.FragmentChatConversationBinding
import com.torvevio.im.ext.GONE
import com.torvevio.im.ui.tchat.TChatActivity

class TChatConversationListFragment : BindingBaseFragment<FragmentChatConversationBinding>(R.layout.fragment_chat_conversation) {

    override fun init(savedInstanceState: Bundle?) {
        binding.conversationLayout.initDefault()
        binding.conversationLayout.titleBar.apply {
            GONE()
        }
        binding.conversationLayout.showSearchBar(false)
        binding.conversationLayout.conversationList.setOnItemClickListener { view, position, conversationInfo ->
            if (conversationInfo.isGroup){
                // The conversation title becomes the chat screen's display name, passed alongside
                // the conversation id.
                TChatActivity.startGroup(requireActivity(),conversationInfo.id,conversationInfo.title)
            }else{
                TChatActivity.start(requireActivity(),conversationInfo.id,conversationInfo.title)
            }
        }
    }

}
