// Stand-in for Umeng share's PlatformConfig (not served)
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId, weixinAppSecret, wxFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
