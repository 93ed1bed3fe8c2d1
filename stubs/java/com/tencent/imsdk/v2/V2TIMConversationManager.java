// Stand-in for the Tencent IM SDK's V2TIMConversationManager (native SDK, not loadable on a JVM): conversation list and unread total of the in-process store in V2TIMManager
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        List<V2TIMConversationListener> list = V2TIMManager.getInstance().conversationListeners;
        if (listener != null && !list.contains(listener)) list.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().conversationListeners.remove(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        V2TIMConversationResult result;
        synchronized (im) {
            if (!im.checkLogin(callback)) return;
            List<V2TIMConversation> all = im.sortedConversations(im.loggedInAccount());
            // Here nextSeq is a plain offset into the time-sorted list, and the end index comes
            // back as the next one; the SDK's nextSeq is an opaque cursor.
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
            result = new V2TIMConversationResult(all.subList(from, to), to, to >= all.size());
        }
        if (callback != null) callback.onSuccess(result);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        long total;
        synchronized (im) {
            if (!im.checkLogin(callback)) return;
            total = im.totalUnread();
        }
        if (callback != null) callback.onSuccess(total);
    }
}
