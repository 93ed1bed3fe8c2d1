// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo (native SDK, not loadable on a JVM)
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String userID;
    private String nickName;

    public V2TIMUserFullInfo() {
    }

    V2TIMUserFullInfo(String userID, String nickName) {
        this.userID = userID;
        this.nickName = nickName == null ? "" : nickName;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }
}
