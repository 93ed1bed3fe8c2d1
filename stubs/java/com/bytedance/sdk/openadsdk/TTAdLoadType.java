// Stand-in for the Pangle ad SDK's TTAdLoadType (not served)
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
