/*
 * Activity that shows the activity_aaaa layout and, when textView is tapped, shares the tongzhi
 * image resource to the SHARE_MEDIA.WEIXIN platform through the Umeng share SDK. Results of
 * activities started from here go to UMShareAPI, so the SDK can finish flows it launched. An auth
 * listener logs the key set of the data it gets on completion and shows a short toast on error or
 * cancel.
 */
package com.torvevio.im;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class aa extends Activity {

    List<File> files = new ArrayList<>();
    AnimationDrawable animationDrawable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aaaa);

        files.add(new File(""));

        TextView textView = findViewById(R.id.textView);
        // The share is built anew on each tap, so every tap starts a separate share request.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMImage image = new UMImage(aa.this, R.mipmap.tongzhi);//资源文件
                // No callback is attached to this ShareAction, so the outcome of the share is not
                // reported back to this activity.
                new ShareAction(aa.this).withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN).share();
            }
        });


    }

    /**
     * 授权回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        // Only the map's key set is printed; when data is null the output is "Key = null".
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // only the keys are printed, the values may hold access tokens
            System.out.println("Key = " + (data == null ? null : data.keySet()));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(aa.this, "失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(aa.this, "成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    private IWXAPI api;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calls super first, then hands the same request code, result code and intent to the share
        // SDK unchanged.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
