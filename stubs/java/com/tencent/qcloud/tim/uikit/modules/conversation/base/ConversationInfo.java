// Stand-in for TUIKit's ConversationInfo (not served)
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private final String id;
    private final String title;
    private final boolean group;
    private final int unRead;
    private final String lastMessageText;

    public ConversationInfo(String id, String title, boolean group, int unRead, String lastMessageText) {
        this.id = id;
        this.title = title;
        this.group = group;
        this.unRead = unRead;
        this.lastMessageText = lastMessageText;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public int getUnRead() {
        return unRead;
    }

    public String getLastMessageText() {
        return lastMessageText;
    }
}
