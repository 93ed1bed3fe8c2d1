/*
 * Shows the contact list with its built-in title bar hidden and turns taps into chat screens. A
 * tapped id is first compared with the new-friend, group and blacklist string resources, and those
 * branches run nothing. Any other contact opens either a group chat or a one-to-one chat in
 * TChatActivity.
 */
package com.torvevio.im.ui.tchat.fragment

import android.os.Bundle

import com.torvevio.im.R
import com.torvevio.im.base.BindingBaseFragment
import com.torvevio.im.databinding.FragmentChatContactBinding
import com.torvevio.im.ext.GONE
import com.torvevio.im.ui.tchat.TChatActivity

class TChatContactListFragment : BindingBaseFragment<FragmentChatContactBinding>(R.layout.fragment_chat_contact) {

    override fun init(savedInstanceState: Bundle?) {
        binding.contactLayout.initDefault()
        binding.contactLayout.titleBar.apply {
            GONE()
        }
        binding.contactLayout.contactListView.setOnItemClickListener { position, contactBean ->
            when(contactBean.id){
                resources.getString(R.string.new_friend)->{

                }
                resources.getString(R.string.group)->{

                }
                resources.getString(R.string.blacklist)->{

                }
                else->{
                    // isGroup chooses the launcher; both calls pass the contact id as the chat
                    // target and the nickname as its title.
                    if (contactBean.isGroup){
                        TChatActivity.startGroup(requireActivity(),contactBean.id,contactBean.nickname)
                    }else{
                        TChatActivity.start(requireActivity(),contactBean.id,contactBean.nickname)
                    }
                }
            }

        }
    }
}
