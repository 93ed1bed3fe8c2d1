/*
 * Binds each TaskCommander.User to a group-member row: the name view always gets the user's name.
 * The head image is loaded only when the image field is non-null, so an empty string still reaches
 * load.
 */
package com.torvevio.im.ui.task.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvevio.im.R
import com.torvevio.im.base.list.adapter.BaseListAdapter
import com.torvevio.im.ext.load
import com.torvevio.im.ui.task.bean.TaskCommander

class GroupListAdapter : BaseListAdapter<TaskCommander.User>(R.layout.item_group_user) {
    override fun convert(holder: BaseViewHolder, item: TaskCommander.User) {
     var  name = item.userName
        holder.setText(R.id.tv_user_name,name)
        if(item.image != null){
        holder.getView<ImageView>(R.id.iv_head).load(item.image)}
    }
}
