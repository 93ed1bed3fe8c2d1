// Stand-in for the Pangle ad SDK's TTAdSdk (not served, remote ad service): init keeps the config; the ad manager serves local ads
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new LocalAds.Manager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        init(context, adConfig, null);
    }

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        if (context == null || adConfig == null || adConfig.getAppId() == null || adConfig.getAppId().isEmpty()) {
            if (callback != null) callback.fail(4000, "context and a config with an app id are required");
            return;
        }
        config = adConfig;
        if (callback != null) callback.success();
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
