// Stand-in for the Tencent IM SDK's V2TIMMessageManager (native SDK, not loadable on a JVM): listeners, history and read marks over the in-process store in V2TIMManager
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        List<V2TIMAdvancedMsgListener> list = V2TIMManager.getInstance().msgListeners;
        if (listener != null && !list.contains(listener)) list.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.remove(listener);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    private void history(String key, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (im) {
            if (!im.checkLogin(callback)) return;
            V2TIMConversation c = im.loggedInAccount().conversations.get(key);
            if (c != null) {
                boolean older = lastMsg == null;
                for (int i = c.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    V2TIMMessage m = c.messages.get(i);
                    if (older) result.add(m);
                    else older = m.getMsgID().equals(lastMsg.getMsgID());
                }
            }
        }
        // The callback runs here, on the caller's thread and before this method returns, whereas
        // the IM SDK delivers history results asynchronously.
        if (callback != null) callback.onSuccess(result);
    }

    private void markRead(String key, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        V2TIMConversation c;
        synchronized (im) {
            if (!im.checkLogin(callback)) return;
            c = im.loggedInAccount().conversations.get(key);
        }
        im.markRead(c);
        if (callback != null) callback.onSuccess();
    }
}
