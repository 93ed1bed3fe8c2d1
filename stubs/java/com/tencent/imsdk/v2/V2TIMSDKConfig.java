// Stand-in for the Tencent IM SDK's V2TIMSDKConfig (native SDK, not loadable on a JVM)
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
