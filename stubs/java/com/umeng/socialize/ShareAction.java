// Stand-in for Umeng share's ShareAction (not served): hands the share to the WeChat app when it is installed, else reports that it is not
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    static final String WECHAT_PACKAGE = "com.tencent.mm";
    private final Activity activity;
    private BaseMediaObject media;
    private SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        if (platform != null) this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) callback.onStart(platform);
        // Sends the title and URL as plain text to the WeChat app via ACTION_SEND for any
        // platform, so WEIXIN_CIRCLE is ignored; Umeng shares the media object to the chosen
        // target.
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE).setType("text/plain");
        if (media != null) {
            String title = media.getTitle();
            intent.putExtra(Intent.EXTRA_TEXT, (title == null ? "" : title + " ") + media.toUrl());
        }
        if (!isWeChatInstalled(activity) || intent.resolveActivity(activity.getPackageManager()) == null) {
            if (callback != null) callback.onError(platform, new Throwable("WeChat is not installed"));
            return;
        }
        activity.startActivity(intent);
        if (callback != null) callback.onResult(platform);
    }

    static boolean isWeChatInstalled(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
