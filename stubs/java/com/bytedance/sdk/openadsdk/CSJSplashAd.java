/** Stand-in for the Pangle splash ad interface (not served). */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    /** Shows the ad filling the container. */
    void showSplashView(ViewGroup container);

    void setSplashAdListener(SplashAdListener listener);

    /** Splash display callbacks; closeType 1 is skip, 2 is timeout. */
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
