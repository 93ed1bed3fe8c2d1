// Stand-in for Umeng share's UMShareAPI (not served): WeChat sign-in answers with the openid from system property im.wechat.openid
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfigInternal;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        if (context != null) DeviceConfigInternal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        if (PlatformConfig.weixinAppId == null || PlatformConfig.weixinAppId.isEmpty()) {
            listener.onError(platform, 2, new Throwable("WeChat app id is not set"));
            return;
        }
        // Replies at once with a fixed name and empty icon, not through WeChat authorisation,
        // whose result Umeng delivers via onActivityResult, which is empty here.
        String openid = System.getProperty("im.wechat.openid", "wx-openid-test");
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("name", "微信用户");
        data.put("iconurl", "");
        listener.onComplete(platform, 2, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
