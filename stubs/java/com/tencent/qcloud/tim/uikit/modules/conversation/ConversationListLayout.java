// Stand-in for TUIKit's ConversationListLayout (not served): the IM stand-in's conversations as rows of title, unread count and last message
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ScrollView and rebuilds every row as a TextView on each show, where TUIKit's
 * ConversationListLayout is itself a RecyclerView.
 */
public class ConversationListLayout extends ScrollView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private final LinearLayout list;
    private final List<ConversationInfo> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private String filter = "";

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public List<ConversationInfo> getItems() {
        return new ArrayList<>(items);
    }

    void setFilter(String text) {
        filter = text == null ? "" : text.trim();
        show();
    }

    public void refresh() {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                items.clear();
                for (V2TIMConversation c : result.getConversationList()) {
                    boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
                    V2TIMMessage last = c.getLastMessage();
                    items.add(new ConversationInfo(group ? c.getGroupID() : c.getUserID(), c.getShowName(), group,
                            c.getUnreadCount(), last == null ? "" : last.getTextElem().getText()));
                }
                show();
            }

            @Override
            public void onError(int code, String desc) {
                items.clear();
                show();
            }
        });
    }

    private void show() {
        list.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ConversationInfo info = items.get(i);
            if (!filter.isEmpty() && (info.getTitle() == null || !info.getTitle().contains(filter))) continue;
            TextView row = new TextView(getContext());
            row.setText(info.getTitle() + (info.getUnRead() > 0 ? "  (" + info.getUnRead() + ")" : "") + "\n" + info.getLastMessageText());
            row.setTextColor(Color.BLACK);
            row.setPadding(pad, pad, pad, pad);
            int position = i;
            row.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(v, position, info);
            });
            list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (list.getChildCount() == 0) {
            TextView empty = new TextView(getContext());
            empty.setText("暂无会话");
            empty.setTextColor(Color.GRAY);
            empty.setPadding(pad, pad, pad, pad);
            list.addView(empty);
        }
    }
}
