package com.torvevio.im.ui.advertisement;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Keeps the splash ad of the "click eye" mode and shrinks its view into the bottom-right corner.
 */
public class SplashClickEyeManager {
    private static final int ANIMATION_TIME = 300;
    private static SplashClickEyeManager instance;

    private boolean supportSplashClickEye = false;
    private TTSplashAd splashAd;
    private View splashView;
    private View decorView;

    public static synchronized SplashClickEyeManager getInstance() {
        if (instance == null) instance = new SplashClickEyeManager();
        return instance;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean support) {
        supportSplashClickEye = support;
    }

    public void setSplashInfo(TTSplashAd ad, View splashView, View decorView) {
        this.splashAd = ad;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public void clearSplashStaticData() {
        splashAd = null;
        splashView = null;
        decorView = null;
    }

    public void startSplashClickEyeAnimation(View splash, ViewGroup decor, ViewGroup container, final AnimationCallBack callBack) {
        View target = splash != null ? splash : splashView;
        if (target == null || container == null) return;
        if (target.getParent() != container) {
            if (target.getParent() instanceof ViewGroup) ((ViewGroup) target.getParent()).removeView(target);
            container.addView(target);
        }
        float margin = 16 * container.getResources().getDisplayMetrics().density;
        target.setPivotX(target.getWidth());
        target.setPivotY(target.getHeight());
        if (callBack != null) callBack.animationStart(ANIMATION_TIME);
        target.animate().scaleX(0.3f).scaleY(0.3f).translationX(-margin).translationY(-margin)
                .setDuration(ANIMATION_TIME).withEndAction(() -> {
                    if (callBack != null) callBack.animationEnd();
                }).start();
    }

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }
}
