/** Stand-in for the Pangle ad SDK entry point (not served): init always succeeds, no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static boolean initSuccess;

    /** Result of {@link #init}. */
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Marks the SDK as initialised and posts success() on the main thread. */
    public static void init(Context context, String appId, InitCallback callback) {
        initSuccess = true;
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** Returns a loader whose splash ad is a local placeholder. */
    public static TTAdNative createAdNative(Context context) {
        return (slot, listener, timeout) -> {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(listener::onSplashLoadSuccess);
            handler.post(() -> listener.onSplashRenderSuccess(new PlaceholderSplashAd()));
        };
    }
}
