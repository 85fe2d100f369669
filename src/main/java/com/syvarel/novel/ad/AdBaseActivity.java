package com.syvarel.novel.ad;

import android.view.ViewGroup;

import com.syvarel.novel.base.BaseActivity;

/**
 * A screen that may show ads. No interstitial is named anywhere in the app, so showAd runs the
 * screen's onResumeHandler at once; onResumeHandler also runs on every resume.
 */
public abstract class AdBaseActivity extends BaseActivity {
    public static long adStartTime;
    public static long splashEndTime;
    public static boolean launching;
    /** How long the app may stay in the background before the splash shows again, in ms. */
    public static int splashDelay;

    protected void showAd() {
        onResumeHandler();
    }

    protected void onResumeHandler() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeHandler();
    }

    /** The ad stand-in serves no banners, so the containers stay empty. */
    protected void loadBanners(ViewGroup... containers) {
    }
}
