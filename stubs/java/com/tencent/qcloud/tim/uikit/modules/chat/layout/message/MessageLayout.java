// Stand-in for TUIKit's MessageLayout (not served): the messages of one chat as a scrolling list of texts
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Each message becomes one TextView in a vertical LinearLayout inside this ScrollView, with only
 * its text element shown; TUIKit's MessageLayout is a RecyclerView.
 */
public class MessageLayout extends ScrollView {
    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    private final LinearLayout list;
    private OnEmptySpaceClickListener emptySpaceClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        list.setOnClickListener(v -> {
            if (emptySpaceClickListener != null) emptySpaceClickListener.onClick();
        });
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        emptySpaceClickListener = listener;
    }

    public void addMessage(V2TIMMessage message) {
        TextView item = new TextView(getContext());
        String name = message.getNickName() == null || message.getNickName().isEmpty() ? message.getSender() : message.getNickName();
        item.setText((message.isSelf() ? "我" : name) + ": " + message.getTextElem().getText());
        item.setTextColor(Color.BLACK);
        item.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        list.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        post(() -> fullScroll(FOCUS_DOWN));
    }

    public void clearMessages() {
        list.removeAllViews();
    }

    public int getItemCount() {
        return list.getChildCount();
    }

    public CharSequence getItemText(int position) {
        return ((TextView) list.getChildAt(position)).getText();
    }
}
