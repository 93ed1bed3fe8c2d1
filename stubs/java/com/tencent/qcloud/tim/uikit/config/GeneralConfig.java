// Stand-in for TUIKit's GeneralConfig (not served)
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
