// Stand-in for Umeng analytics' MobclickAgent (the served one phones home): keeps the page mode and the signed-in profile
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;
    private static String profileID;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onProfileSignIn(String id) {
        profileID = id;
    }

    public static void onProfileSignOff() {
        profileID = null;
    }

    public static String getProfileID() {
        return profileID;
    }

    public static void onKillProcess(Context context) {
        profileID = null;
    }
}
