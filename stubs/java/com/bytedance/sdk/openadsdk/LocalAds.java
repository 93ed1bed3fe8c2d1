// Stand-in for the Pangle ad SDK's ad serving (not served, remote ad service): full-screen video ads load at once and show then close; draw-feed ads are plain views whose video completes when shown; splash ads fail
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class LocalAds {
    static final int ERROR_NO_AD = 20001, ERROR_NO_CODE_ID = 40006;

    private LocalAds() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static boolean noCodeId(AdSlot slot) {
        return slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty();
    }

    static final class Manager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new Native(context);
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    }

    static final class Native implements TTAdNative {
        private final Context context;

        Native(Context context) {
            this.context = context;
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            // Splash requests always fail here with the no-ad code, whereas Pangle's SDK requests
            // a splash ad from its ad service.
            post(() -> listener.onError(ERROR_NO_AD, "no splash ad available"));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            if (noCodeId(adSlot)) {
                listener.onError(ERROR_NO_CODE_ID, "code id is empty");
                return;
            }
            // Loads synchronously with no network: the load callback and both cache callbacks fire
            // before this method returns. Pangle's SDK delivers them later.
            FullScreenVideoAd ad = new FullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        }

        @Override
        public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
            if (noCodeId(adSlot)) {
                listener.onError(ERROR_NO_CODE_ID, "code id is empty");
                return;
            }
            if (context == null) {
                listener.onError(ERROR_NO_AD, "no context for the ad views");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                ads.add(new ExpressAd(context, adSlot.getExpressViewAcceptedWidth(), adSlot.getExpressViewAcceptedHeight()));
            }
            listener.onNativeExpressAdLoad(ads);
        }
    }

    static final class FullScreenVideoAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;
        private boolean shown;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            if (listener != null) listener.onIdle();
        }

        /**
         * Plays nothing: shows, completes and closes in one posted step, on the first call only,
         * where Pangle plays a real video ad.
         */
        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
            if (shown) return;
            shown = true;
            post(() -> {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            });
        }
    }

    static final class ExpressAd implements TTNativeExpressAd, Serializable {
        private final transient Context context;
        private final float width, height;
        private transient View view;
        private transient ExpressVideoAdListener videoListener;
        private transient ExpressAdInteractionListener interactionListener;
        private boolean canInterruptVideoPlay, played;

        ExpressAd(Context context, float width, float height) {
            this.context = context;
            this.width = width;
            this.height = height;
        }

        @Override
        public void setVideoAdListener(ExpressVideoAdListener listener) {
            videoListener = listener;
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
            canInterruptVideoPlay = canInterrupt;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            interactionListener = listener;
        }

        @Override
        public void render() {
            View v = getExpressAdView();
            post(() -> {
                if (interactionListener != null && v != null) interactionListener.onRenderSuccess(v, width, height);
            });
        }

        @Override
        public View getExpressAdView() {
            // The ad view is a plain box with a centered label, built once and reused. The first
            // attach to a window reports the ad shown and its video as played through, in place of
            // a rendered Pangle ad.
            if (view == null && context != null) {
                FrameLayout frame = new FrameLayout(context);
                frame.setBackgroundColor(Color.parseColor("#333333"));
                TextView label = new TextView(context);
                label.setText("广告");
                label.setTextColor(Color.WHITE);
                label.setTextSize(20);
                frame.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        post(() -> shown(v));
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        if (videoListener != null && !played && canInterruptVideoPlay) videoListener.onVideoAdPaused();
                    }
                });
                view = frame;
            }
            return view;
        }

        private void shown(View v) {
            if (played || view != v) return;
            played = true;
            if (interactionListener != null) interactionListener.onAdShow(v, 5);
            if (videoListener != null) {
                videoListener.onVideoLoad();
                videoListener.onVideoAdStartPlay();
                videoListener.onVideoAdComplete();
            }
        }

        @Override
        public void destroy() {
            view = null;
            videoListener = null;
            interactionListener = null;
        }
    }
}
