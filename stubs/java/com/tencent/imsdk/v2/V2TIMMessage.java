// Stand-in for the Tencent IM SDK's V2TIMMessage (native SDK, not loadable on a JVM): a text message
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    /**
     * msgID is the store's running counter as a decimal string, which V2TIMManager parses to order
     * conversations; SDK message IDs are not such counters.
     */
    private final String msgID, sender, nickName, userID, groupID;
    private final V2TIMTextElem textElem;
    private final long timestamp;
    private final boolean self;

    V2TIMMessage(String msgID, String sender, String nickName, String userID, String groupID, String text, long timestamp, boolean self) {
        this.msgID = msgID;
        this.sender = sender;
        this.nickName = nickName;
        this.userID = userID;
        this.groupID = groupID;
        this.textElem = new V2TIMTextElem(text);
        this.timestamp = timestamp;
        this.self = self;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }
}
