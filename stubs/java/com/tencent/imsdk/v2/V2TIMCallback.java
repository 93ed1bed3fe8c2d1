// Stand-in for the Tencent IM SDK's V2TIMCallback (native SDK, not loadable on a JVM)
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
