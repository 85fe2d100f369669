package com.syvarel.novel.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvarel.novel.App;
import com.stone.reader.R;

/**
 * The ad settings. The app's remote config stores appName and the five channel values;
 * getChannelKey() is the value stored for this build's channel (R.string.channel), "1" when none is
 * stored; getSplashCodeId() is this build's splash placement id; isConfigValid() tells that the
 * stored appName is this app's name.
 */
public class AdConfig {
    public static final String appKey = "novel-analytics-key";
    private static final String splashCodeId = "novel-splash";

    public static boolean closeAd;
    public static int adMode;
    public static boolean showSplash;

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private static void store(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void setAppName(String appName) {
        store("appName", appName);
    }

    public static void setHuawei(String value) {
        store("huawei", value);
    }

    public static void setVivo(String value) {
        store("vivo", value);
    }

    public static void setXiaomi(String value) {
        store("xiaomi", value);
    }

    public static void setOppo(String value) {
        store("oppo", value);
    }

    public static void setThree(String value) {
        store("three", value);
    }

    public static String getChannelKey() {
        return prefs().getString(App.getContext().getString(R.string.channel), "1");
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static boolean isConfigValid() {
        return App.getContext().getString(R.string.app_name).equals(prefs().getString("appName", null));
    }
}
