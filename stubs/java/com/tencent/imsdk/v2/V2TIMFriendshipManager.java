// Stand-in for the Tencent IM SDK's V2TIMFriendshipManager (native SDK, not loadable on a JVM): friends kept in the in-process store in V2TIMManager
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        String userID = application == null ? null : application.getUserID();
        synchronized (im) {
            if (!im.checkLogin(callback)) return;
            String self = im.getLoginUser();
            if (V2TIMManager.isEmpty(userID) || userID.equals(self)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid userID");
                return;
            }
            im.user(userID);
            // The friendship is made at once on both sides, and addSource and addWording are
            // ignored, with none of the verification step the SDK can apply.
            im.account(self).friends.add(userID);
            im.account(userID).friends.add(self);
        }
        if (callback != null) callback.onSuccess(new V2TIMFriendOperationResult(userID, 0, "OK"));
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        List<V2TIMFriendInfo> result = new ArrayList<>();
        synchronized (im) {
            if (!im.checkLogin(callback)) return;
            for (String id : im.loggedInAccount().friends) result.add(new V2TIMFriendInfo(im.user(id)));
        }
        if (callback != null) callback.onSuccess(result);
    }
}
