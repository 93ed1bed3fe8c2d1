// Stand-in for TUIKit's ContactListView (not served): the entries new friends, groups and blacklist, then the IM stand-in's friends and joined groups
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are plain TextViews stacked in a ScrollView and rebuilt on each refresh, unlike TUIKit,
 * whose ContactListView shows contacts through a RecyclerView with an adapter.
 */
public class ContactListView extends ScrollView {
    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }

    private final LinearLayout list;
    private final List<ContactItemBean> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public List<ContactItemBean> getItems() {
        return new ArrayList<>(items);
    }

    public void refresh() {
        List<ContactItemBean> result = new ArrayList<>();
        for (String[] entry : new String[][]{{"new_friend", "新的联系人"}, {"group", "群聊"}, {"blacklist", "黑名单"}}) {
            String text = appString(entry[0], entry[1]);
            result.add(new ContactItemBean(text, text, false));
        }
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                for (V2TIMFriendInfo f : friends) {
                    String nick = f.getUserProfile().getNickName();
                    result.add(new ContactItemBean(f.getUserID(), nick == null || nick.isEmpty() ? f.getUserID() : nick, false));
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groups) {
                for (V2TIMGroupInfo g : groups) result.add(new ContactItemBean(g.getGroupID(), g.getGroupName(), true));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        items.clear();
        items.addAll(result);
        show();
    }

    private String appString(String name, String fallback) {
        int id = getResources().getIdentifier(name, "string", getContext().getPackageName());
        return id == 0 ? fallback : getResources().getString(id);
    }

    private void show() {
        list.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ContactItemBean bean = items.get(i);
            TextView row = new TextView(getContext());
            row.setText(bean.isGroup() ? "[群] " + bean.getNickname() : bean.getNickname());
            row.setTextColor(Color.BLACK);
            row.setPadding(pad, pad, pad, pad);
            int position = i;
            row.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(position, bean);
            });
            list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
