// Stand-in for Umeng U-Link's MobclickLink (not served, remote service): reads the link's own query parameters
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class MobclickLink {
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (listener == null) return;
        if (uri == null || uri.isOpaque() || uri.getQueryParameterNames().isEmpty()) {
            listener.onError(uri == null ? "no link" : "link has no parameters: " + uri);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) params.put(name, uri.getQueryParameter(name));
        listener.onLink(uri.getPath(), params);
    }
}
