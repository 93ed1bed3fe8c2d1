// Stand-in for Umeng share's DeviceConfigInternal (not served): the application context, set by UMConfigure and UMShareAPI
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfigInternal {
    public static Context context;
}
