// Stand-in for the Tencent IM SDK's V2TIMGroupManager (native SDK, not loadable on a JVM): joined groups of the in-process store in V2TIMManager
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        List<V2TIMGroupInfo> result = new ArrayList<>();
        synchronized (im) {
            if (!im.checkLogin(callback)) return;
            for (String id : im.loggedInAccount().groups) result.add(new V2TIMGroupInfo(id, im.groupName(id)));
        }
        if (callback != null) callback.onSuccess(result);
    }
}
