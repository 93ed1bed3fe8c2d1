// Stand-in for the Pangle ad SDK's TTAdConstant (not served)
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
