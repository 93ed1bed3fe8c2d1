// Stand-in for Tencent TPNS push's XGPushManager (not served, remote push service): a device token made once per install, and the bound phone number, kept in SharedPreferences
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("tpns_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).commit();
        }
        if (callback != null) callback.onSuccess(token, 0);
    }

    public static void upsertPhoneNumber(Context context, String phoneNumber, XGIOperateCallback callback) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            if (callback != null) callback.onFail("", -1, "phone number is empty");
            return;
        }
        prefs(context).edit().putString("phone", phoneNumber).commit();
        if (callback != null) callback.onSuccess(phoneNumber, 0);
    }
}
