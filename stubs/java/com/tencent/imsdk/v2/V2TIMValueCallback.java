// Stand-in for the Tencent IM SDK's V2TIMValueCallback (native SDK, not loadable on a JVM)
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
