/*
 * Runs the launch screen: it fetches a remote configuration, writes the resulting ad flags into
 * static fields of AdConfig and AdBaseActivity, then either shows a full-screen splash ad or opens
 * MainActivity. Control goes from initData to loadAdConfig or loadAppConfig, then scheduleStart,
 * then startAdSdk after 500 ms, then loadSplashAd and its listener. Each loader retries itself on
 * error through the shared retryCount. goToMain starts MainActivity and finishes this screen. The
 * flags are static, so their values stay after this activity finishes.
 */
package com.syvarel.novel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.h_2;
import com.syvarel.novel.MainActivity;
import com.syvarel.novel.ad.AdBaseActivity;
import com.syvarel.novel.ad.AdConfig;
import com.syvarel.novel.ad.AdManager;
import com.syvarel.novel.ad.ScreenUtil;
import com.syvarel.novel.base.BaseActivity;
import com.syvarel.novel.entity.AdConfigModel;
import com.stone.reader.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import k.f.i.p;
import k.f.i.r;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Raised once per failed config request and never reset. A request fails with 1 (becomes 2)
     * and retries, fails with 2 (becomes 3) and retries, then fails with 3 and moves on, so there
     * are at most three attempts.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android accepts requestWindowFeature only before content is added, so both window calls
        // stay ahead of super.onCreate and any layout set there.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //隐藏状态栏
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // When the launch intent only brought an existing task to the front, this extra launcher
        // instance finishes at once instead of running the config and ad flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
            return;
        }
        // Clears the static timing fields and sets launching before any config arrives.
        AdBaseActivity.adStartTime = 0;
        AdBaseActivity.splashEndTime = 0;
        AdBaseActivity.launching = true;
        // A channel key of "1" or an empty splash code id picks the app-level config under a fixed
        // key. Any other case picks the config stored under the channel key.
        if ("1".equals(AdConfig.getChannelKey()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())){
            loadAppConfig();
        }else{
            loadAdConfig();
        }
    }

    /**
     * Reached from the splash listener and the SDK-init paths. Removing the splash views before
     * finish detaches any ad view from the container.
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null)
            mSplashContainer.removeAllViews();
        this.finish();
    }

    /**
     * Asks for the config stored under the channel key. onNext applies it and calls scheduleStart.
     * onError retries until retryCount passes 2.
     */
    private void loadAdConfig() {
        p request = p.n("api/queryConfigByKey");
        request.d("key", AdConfig.getChannelKey());
        ((r) request).b(AdConfigModel.class).g(h_2.c(this))
                .a(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        // The detailed fields are read only for code 200 with a non-null obj map.
                        // Otherwise closeAd is simply assigned from getCloseAd, which can also set
                        // it back to false.
                        if (model.getCode() == 200) {
                            Map<String, String> map = model.getObj();
                            if (map != null) {
                                // Ads are forced off when status is "0" and the map maps this
                                // build's channel string to "1.3". For example, channel "vivo"
                                // with {status:"0", vivo:"1.3"} gives closeAd = true. This branch
                                // only ever sets closeAd to true.
                                if ("0".equals(map.get("status")) && "1.3".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                                    AdConfig.closeAd = true;
                                }
                                if (model.getCloseAd() == 1)
                                    AdConfig.closeAd = true;
                                // The vacation value is the default mode. An "adMode" entry of "1"
                                // to "5" overrides it, and any other or missing value keeps the
                                // default.
                                AdConfig.adMode = model.getVacation();
                                String adMode = map.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if("3".equals(adMode)){
                                    AdConfig.adMode = 3;
                                }else if("4".equals(adMode)){
                                    AdConfig.adMode = 4;
                                }else if("5".equals(adMode)){
                                    AdConfig.adMode = 5;
                                }
                                String adDelay = map.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // adDelay is in minutes and is stored in milliseconds, so
                                        // "2" becomes 120000. The math is int, so values above
                                        // 35791 minutes wrap around. A non-numeric value is only
                                        // printed and leaves splashDelay as it was.
                                        AdBaseActivity.splashDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // && binds tighter than ||, so this reads (zol empty and adMode
                                // not 3) or isConfigValid() false. With zol "x" and an invalid
                                // config, showSplash is still true.
                                AdConfig.showSplash = TextUtils.isEmpty(map.get("zol")) && AdConfig.adMode != 3 || !AdConfig.isConfigValid();
                            } else {
                                AdConfig.closeAd = model.getCloseAd() == 1;
                            }
                        } else
                            AdConfig.closeAd = model.getCloseAd() == 1;
                        // Runs after every response whatever its code, so the flow always
                        // continues once a reply arrives.
                        scheduleStart();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the third failure it stops retrying and goes on with the current
                        // flag values.
                        if (retryCount > 2) {
                            scheduleStart();
                            return;
                        }
                        retryCount++;
                        loadAdConfig();
                    }
                });
    }

    /**
     * Does the same as loadAdConfig but uses a fixed key. It also stores the app name and
     * per-store strings, and it has no status/"1.3" check.
     */
    private void loadAppConfig() {
        p request = p.n("api/queryConfigByKey");
        request.d("key", "com.stone.reader");
        ((r) request).b(AdConfigModel.class).g(h_2.c(this))
                .a(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == 200) {
                            Map<String, String> map = model.getObj();
                            if (map!=null){
                                AdConfig.setAppName(map.get("appName"));
                                AdConfig.setHuawei(map.get("huawei"));
                                AdConfig.setVivo(map.get("vivo"));
                                AdConfig.setXiaomi(map.get("xiaomi"));
                                AdConfig.setOppo(map.get("oppo"));
                                AdConfig.setThree(map.get("three"));
                                if (model.getCloseAd() == 1)
                                    AdConfig.closeAd = true;
                                AdConfig.adMode = model.getVacation();
                                String adMode = map.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if("3".equals(adMode)){
                                    AdConfig.adMode = 3;
                                }else if("4".equals(adMode)){
                                    AdConfig.adMode = 4;
                                }else if("5".equals(adMode)){
                                    AdConfig.adMode = 5;
                                }
                                String adDelay = map.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdBaseActivity.splashDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Uses the same precedence as in loadAdConfig: (zol empty and
                                // adMode not 3) or an invalid config.
                                AdConfig.showSplash = TextUtils.isEmpty(map.get("zol")) && AdConfig.adMode != 3 || !AdConfig.isConfigValid();
                            }else{
                                AdConfig.closeAd = (model.getCloseAd() == 1);
                            }

                        } else
                            AdConfig.closeAd = (model.getCloseAd() == 1);
                        // Continues the flow after every response, as in loadAdConfig.
                        scheduleStart();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with loadAdConfig. Only one of the two loaders runs
                        // for each initData.
                        if (retryCount > 2) {
                            scheduleStart();
                            return;
                        }
                        retryCount++;
                        loadAppConfig();
                    }
                });
    }

    /**
     * With no splash code id, ads are forced off so that startAdSdk skips SDK setup. new Handler()
     * binds to the calling thread's Looper, so this must run on a thread that has one.
     */
    private void scheduleStart() {
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.closeAd = true;
        }
        new Handler().postDelayed(() -> startAdSdk(), 500);
    }
    private void initUmeng(){

        // Runs only from startAdSdk while ads are not closed, so analytics start only in that
        // case.
        UMConfigure.init(this, AdConfig.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    /**
     * There are three outcomes. With ads closed it opens main at once. With the SDK not yet
     * initialised it waits for the async init callback. With the SDK ready it loads the splash ad
     * or opens main, depending on showSplash.
     */
    private void startAdSdk() {
        if (!AdConfig.closeAd) {
            initUmeng();
            Log.i("广告TAG","开始初始化");
            if (!TTAdSdk.isInitSuccess()) {
                // The callbacks post goToMain through runOnUiThread because it starts an activity
                // and changes views.
                AdManager.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG","初始化失败");
                        // Marks ads as closed after a failed init, then continues to main.
                        AdConfig.closeAd = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG","初始化成功");
                        if (AdConfig.showSplash) {
                            loadSplashAd();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMain();
                                }
                            });
                        }
                    }
                });
                // Returning here stops goToMain at the end from running before the async init
                // callback decides.
                return;
            }
            Log.i("广告TAG","初始化成功1");
            // The SDK was already initialised, for example by an earlier launch in the same
            // process.
            if (AdConfig.showSplash) {
                loadSplashAd();
                return;
            }
        }
        // Reached when ads are closed, or when the SDK is ready but showSplash is false.
        goToMain();
    }

    @Override
    public void finish() {
        super.finish();
        // Drops the exit animation for every finish, including the early exit in initData.
        overridePendingTransition(0, 0);
    }

    /**
     * Fills the ad slot with the screen size in pixels and express sizes in dp. The express height
     * is derived from the pixel height. 3500 is the SDK's load timeout in milliseconds.
     */
    private void loadSplashAd() {
        DisplayMetrics dm
                = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int mImageWidth = ScreenUtil.getWidthPx(this);
        int mImageHeight = ScreenUtil.getHeightPx(this);
        float expressViewWidth = ScreenUtil.getExpressWidthDp(this);
        float expressViewHeight = ScreenUtil.getExpressHeightDp(this, mImageHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())//穿山甲广告位Id
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(mImageWidth, mImageHeight)
                .build();

        AdManager.getInstance().createAdNative(this).loadSplashAd(adSlot, splashListener, 3500);
    }

    /**
     * A field listener shared by every splash load. Load failure, render failure and ad close all
     * lead to goToMain.
     */
    TTAdNative.CSJSplashAdListener splashListener = new TTAdNative.CSJSplashAdListener() {
        @Override
        public void onSplashLoadSuccess() {
        }

        @Override
        public void onSplashLoadFail(CSJAdError error) {
            goToMain();
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd ad) {
            if (ad == null) {
                return;
            }
            // The container is made visible before the ad view is attached to it.
            mSplashContainer.setVisibility(View.VISIBLE);
            ad.showSplashView(mSplashContainer);
            ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                @Override
                public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    Log.d("广告TAG", "onAdShow");
                }

                @Override
                public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                    Log.d("广告TAG", "onAdClicked");
                }

                @Override
                public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                    // Every closeType, including skip and countdown end, continues to main.
                    goToMain();
                }

            });
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd ad,CSJAdError error) {
            goToMain();
        }
    };
}
