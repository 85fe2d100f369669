/*
 * Wraps the TTAdSdk calls the app makes. initSdk starts the SDK with the application context and
 * this app's id, and createAdNative makes an ad loader bound to one activity through the single
 * shared instance. The personalised flag lives in its own preferences file, ad_manager, which is
 * separate from the one AdConfig uses.
 */
package com.syvarel.novel.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvarel.novel.App;

/**
 * Starts the ad SDK and keeps the stored personalised-recommendation flag (on until turned off).
 */
public class AdManager {
    private static final String appId = "novel-ad-app";
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), appId, callback);
    }

    public TTAdNative createAdNative(Activity activity) {
        return TTAdSdk.createAdNative(activity);
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_manager", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedEnabled() {
        return prefs().getBoolean("personalized", true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // isPersonalizedEnabled sees the new value immediately.
        prefs().edit().putBoolean("personalized", enabled).apply();
    }
}
