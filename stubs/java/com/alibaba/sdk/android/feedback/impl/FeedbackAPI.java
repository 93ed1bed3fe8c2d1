// Stand-in for the Alibaba feedback SDK's FeedbackAPI (not served, remote service): keeps its settings and opens an e-mail composer when one exists
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

public class FeedbackAPI {
    private static Application application;
    private static String appKey, userNick, contactInfo;
    private static int backIcon;
    private static boolean translucent;
    private static int openCount;

    public static void init(Application app, String key, String secret) {
        application = app;
        appKey = key;
    }

    public static void setBackIcon(int resId) {
        backIcon = resId;
    }

    public static void setTranslucent(boolean value) {
        translucent = value;
    }

    public static void setUserNick(String nick) {
        userNick = nick;
    }

    public static void setDefaultUserContactInfo(String info) {
        contactInfo = info;
    }

    public static int getOpenCount() {
        return openCount;
    }

    /**
     * Counts every call, even before init, and opens a mail composer only if one resolves;
     * Alibaba's SDK opens its own feedback screen instead.
     */
    public static void openFeedbackActivity() {
        openCount++;
        if (application == null) return;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "Feedback " + appKey + " from " + userNick)
                .putExtra(Intent.EXTRA_TEXT, "Contact: " + contactInfo + "\n")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(application.getPackageManager()) != null) application.startActivity(intent);
    }
}
