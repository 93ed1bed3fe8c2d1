// Stand-in for the Tencent IM SDK's V2TIMManager (native SDK and cloud, not usable on a JVM): the in-process IM store of login state, users, friends, groups, conversations, messages and unread counts
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All users, friends, groups, conversations and messages live only in this process's memory and
 * are lost when it ends, and every callback runs at once on the calling thread; the Tencent IM SDK
 * keeps this data on its servers and answers asynchronously.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    static final int ERR_INVALID_PARAMETERS = 6017, ERR_SDK_NOT_INITIALIZED = 6013, ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    static final class Account {
        final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
        final Set<String> friends = new LinkedHashSet<>();
        final Set<String> groups = new LinkedHashSet<>();
    }

    private final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> groupNames = new HashMap<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private int sdkAppID;
    private String loginUser;
    private long seq;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    /**
     * The config is ignored and true is always returned, whereas the SDK's initSDK can fail.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        this.context = context;
        this.sdkAppID = sdkAppID;
        loginUser = null;
        msgListeners.clear();
        conversationListeners.clear();
        return true;
    }

    public synchronized int getSDKAppID() {
        return sdkAppID;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (this) {
            if (context == null) {
                fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            // Any non-empty userSig is accepted and never checked; the SDK has its server verify
            // the signature at login.
            if (isEmpty(userID) || isEmpty(userSig)) {
                fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                return;
            }
            loginUser = userID;
            user(userID);
            account(userID);
        }
        conversationsChanged(null);
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        conversationsChanged(null);
        if (callback != null) callback.onSuccess();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public synchronized void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (!checkLogin(callback)) return;
        if (userIDList == null || userIDList.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        for (String id : userIDList) if (!isEmpty(id)) result.add(user(id));
        if (callback != null) callback.onSuccess(result);
    }

    public synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (!checkLogin(callback)) return;
        // Only the nickname is taken from info; the SDK also saves the other profile fields that
        // are set.
        if (info != null && info.getNickName() != null) user(loginUser).setNickname(info.getNickName());
        if (callback != null) callback.onSuccess();
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        synchronized (this) {
            if (!checkLogin(callback)) return;
            // An empty groupID fails here, while the SDK lets the server assign one; groupType is
            // ignored.
            if (isEmpty(groupID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            groupNames.put(groupID, isEmpty(groupName) ? groupID : groupName);
            account(loginUser).groups.add(groupID);
        }
        if (callback != null) callback.onSuccess(groupID);
    }

    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (!checkLogin(callback)) return;
        if (isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        // Any groupID is joined, even one never created, and the message is ignored; the SDK fails
        // for a group that does not exist.
        account(loginUser).groups.add(groupID);
        if (callback != null) callback.onSuccess();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (this) {
            if (!checkLogin(callback)) return;
            Account account = account(loginUser);
            account.groups.remove(groupID);
            account.conversations.remove("group_" + groupID);
        }
        conversationsChanged(null);
        if (callback != null) callback.onSuccess();
    }

    public void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        send(text, userID, null, callback);
    }

    /**
     * The priority is ignored.
     */
    public void sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        send(text, null, groupID, callback);
    }

    /**
     * The SDK has no such method, since incoming messages come from its server; here it feeds a
     * message from fromUserID into the store and fires the listeners, returning null when no one
     * is logged in.
     */
    public V2TIMMessage receiveC2CTextMessage(String fromUserID, String nickName, String text) {
        return receive(fromUserID, nickName, null, text);
    }

    public V2TIMMessage receiveGroupTextMessage(String groupID, String fromUserID, String nickName, String text) {
        return receive(fromUserID, nickName, groupID, text);
    }

    private void send(String text, String userID, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message;
        synchronized (this) {
            if (!checkLogin(callback)) return;
            if (isEmpty(text) || (isEmpty(userID) && isEmpty(groupID))) {
                fail(callback, ERR_INVALID_PARAMETERS, "empty text or receiver");
                return;
            }
            message = post(loginUser, userID, groupID, text);
        }
        conversationsChanged(message);
        if (callback != null) callback.onSuccess(message);
    }

    private V2TIMMessage receive(String fromUserID, String nickName, String groupID, String text) {
        V2TIMMessage message;
        synchronized (this) {
            if (loginUser == null || isEmpty(fromUserID) || text == null) return null;
            if (!isEmpty(nickName)) user(fromUserID).setNickname(nickName);
            message = post(fromUserID, groupID == null ? loginUser : null, groupID, text);
        }
        for (V2TIMAdvancedMsgListener listener : msgListeners) listener.onRecvNewMessage(message);
        conversationsChanged(message);
        return message;
    }

    private V2TIMMessage post(String from, String toUser, String groupID, String text) {
        String id = String.valueOf(++seq);
        long now = System.currentTimeMillis() / 1000;
        Set<String> owners = new LinkedHashSet<>();
        owners.add(from);
        if (groupID == null) {
            owners.add(toUser);
        } else {
            account(from).groups.add(groupID);
            if (loginUser != null && !from.equals(loginUser)) account(loginUser).groups.add(groupID);
            for (Map.Entry<String, Account> e : accounts.entrySet()) if (e.getValue().groups.contains(groupID)) owners.add(e.getKey());
        }
        V2TIMMessage mine = null;
        for (String owner : owners) {
            boolean self = owner.equals(from);
            String peerUser = groupID != null ? null : self ? toUser : from;
            V2TIMMessage m = new V2TIMMessage(id, from, user(from).getNickName(), peerUser, groupID, text, now, self);
            V2TIMConversation c = conversation(account(owner), groupID == null ? V2TIMConversation.V2TIM_C2C : V2TIMConversation.V2TIM_GROUP, groupID == null ? peerUser : groupID);
            c.messages.add(m);
            if (!self) c.unreadCount++;
            if (owner.equals(loginUser)) mine = m;
        }
        return mine;
    }

    private V2TIMConversation conversation(Account account, int type, String peer) {
        String key = (type == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_") + peer;
        V2TIMConversation c = account.conversations.get(key);
        if (c == null) {
            c = new V2TIMConversation(type, peer, null);
            account.conversations.put(key, c);
        }
        c.showName = type == V2TIMConversation.V2TIM_GROUP ? groupName(peer) : displayName(peer);
        return c;
    }

    private void conversationsChanged(V2TIMMessage message) {
        List<V2TIMConversation> changed;
        long unread;
        synchronized (this) {
            Account account = loginUser == null ? null : account(loginUser);
            changed = new ArrayList<>();
            if (account != null) {
                if (message == null) changed.addAll(sortedConversations(account));
                else changed.add(account.conversations.get(message.getGroupID() != null ? "group_" + message.getGroupID() : "c2c_" + message.getUserID()));
            }
            unread = totalUnread();
        }
        for (V2TIMConversationListener listener : conversationListeners) {
            listener.onConversationChanged(changed);
            listener.onTotalUnreadMessageCountChanged(unread);
        }
    }

    synchronized List<V2TIMConversation> sortedConversations(Account account) {
        List<V2TIMConversation> list = new ArrayList<>(account.conversations.values());
        Collections.sort(list, (a, b) -> Long.compare(lastTime(b), lastTime(a)));
        return list;
    }

    private static long lastTime(V2TIMConversation c) {
        V2TIMMessage m = c.getLastMessage();
        return m == null ? 0 : Long.parseLong(m.getMsgID());
    }

    synchronized long totalUnread() {
        long total = 0;
        if (loginUser != null) for (V2TIMConversation c : account(loginUser).conversations.values()) total += c.unreadCount;
        return total;
    }

    synchronized Account loggedInAccount() {
        return loginUser == null ? null : account(loginUser);
    }

    synchronized V2TIMUserFullInfo user(String userID) {
        V2TIMUserFullInfo info = users.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo(userID, null);
            users.put(userID, info);
        }
        return info;
    }

    synchronized Account account(String userID) {
        Account account = accounts.get(userID);
        if (account == null) {
            account = new Account();
            accounts.put(userID, account);
        }
        return account;
    }

    synchronized String displayName(String userID) {
        String nick = user(userID).getNickName();
        return isEmpty(nick) ? userID : nick;
    }

    synchronized String groupName(String groupID) {
        String name = groupNames.get(groupID);
        return isEmpty(name) ? groupID : name;
    }

    void markRead(V2TIMConversation conversation) {
        synchronized (this) {
            if (conversation == null || conversation.unreadCount == 0) return;
            conversation.unreadCount = 0;
        }
        long unread = totalUnread();
        List<V2TIMConversation> changed = Collections.singletonList(conversation);
        for (V2TIMConversationListener listener : conversationListeners) {
            listener.onConversationChanged(changed);
            listener.onTotalUnreadMessageCountChanged(unread);
        }
    }

    synchronized boolean checkLogin(Object callback) {
        if (loginUser != null) return true;
        fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        return false;
    }

    @SuppressWarnings("rawtypes")
    static void fail(Object callback, int code, String desc) {
        if (callback instanceof V2TIMCallback) ((V2TIMCallback) callback).onError(code, desc);
        else if (callback instanceof V2TIMValueCallback) ((V2TIMValueCallback) callback).onError(code, desc);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
