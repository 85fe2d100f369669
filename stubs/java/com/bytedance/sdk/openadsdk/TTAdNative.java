/** Stand-in for the Pangle ad loader interface (not served). */
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    /** Loads a splash ad; callbacks arrive on the main thread. */
    void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout);

    /** Splash load and render callbacks. */
    interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
