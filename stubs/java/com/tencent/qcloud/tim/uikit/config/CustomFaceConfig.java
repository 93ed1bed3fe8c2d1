// Stand-in for TUIKit's CustomFaceConfig (not served)
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
