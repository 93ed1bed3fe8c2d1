// Stand-in for TUIKit's ContactItemBean (not served)
package com.tencent.qcloud.tim.uikit.modules.contact;

public class ContactItemBean {
    private final String id;
    private final String nickname;
    private final boolean group;

    public ContactItemBean(String id, String nickname, boolean group) {
        this.id = id;
        this.nickname = nickname;
        this.group = group;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isGroup() {
        return group;
    }
}
