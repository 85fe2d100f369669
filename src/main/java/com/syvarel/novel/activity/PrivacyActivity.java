/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that start puts in. Each loader asks the server for a page path and loads
 * ApiConfig.baseUrl plus that path. A non-200 code or a request error falls back to a bundled
 * asset page, which for the privacy policy depends on the channel string. After any page finishes,
 * the WebViewClient calls two page functions to insert the company and app names.
 */
package com.syvarel.novel.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;
import com.syvarel.novel.base.BaseActivity;
import com.syvarel.novel.entity.ApiConfig;
import com.syvarel.novel.entity.ChannelIdConfig;
import com.syvarel.novel.entity.PolicyInfoModel;
import com.stone.reader.R;

import io.reactivex.rxjava3.observers.DisposableObserver;

import k.f.i.p;
import k.f.i.r;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * A type of 0 opens the privacy policy, and any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the evaluateJavascript calls in onPageFinished to run page
        // functions.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, asset fallbacks included. The names are placed
                // inside single quotes, and the loaded page must define setCompany and textModify.
                // The returned values are ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        // A missing extra defaults to 0, so the privacy policy is shown.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }


    /**
     * The loading indicator shows before the request and is hidden in onNext, onComplete and
     * onError. The "umengid" value selects which document the server returns.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        p request = p.n("api/getPolicyInfo");
        request.d("umengid", "com.stone.reader");
        request.d("channelId", ChannelIdConfig.getValue());
        ((r) request).b(PolicyInfoModel.class).g(h_2.c(this))
                .a(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        hideLoading();
                        if (model.getCode() == 200) {
                            // A 200 response must carry obj, because obj is dereferenced without a
                            // check.
                            webView.loadUrl(ApiConfig.baseUrl + model.getObj().getPageUrl());
                        } else {
                            // The xiaomi, vivo and three channels each have their own asset page,
                            // and any other channel gets the generic one. For example, channel
                            // "vivo" loads privacy_policy_vivo.html.
                            switch (getString(R.string.channel)){
                                case "xiaomi":
                                    webView.loadUrl("file:///android_asset/privacy_policy_xiaomi.html");
                                    break;
                                case "vivo":
                                    webView.loadUrl("file:///android_asset/privacy_policy_vivo.html");
                                    break;
                                case "three":
                                    webView.loadUrl("file:///android_asset/privacy_policy_three.html");
                                    break;
                                default:
                                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        // A network error gives the same channel-based fallback as a non-200 code.
                        switch (getString(R.string.channel)){
                            case "xiaomi":
                                webView.loadUrl("file:///android_asset/privacy_policy_xiaomi.html");
                                break;
                            case "vivo":
                                       webView.loadUrl("file:///android_asset/privacy_policy_vivo.html");
                                       break;
                            case "three":
                                webView.loadUrl("file:///android_asset/privacy_policy_three.html");
                                break;
                            default:
                                webView.loadUrl("file:///android_asset/privacy_policy.html");
                                break;
                        }
                    }
                });
    }

    /**
     * Works like loadPrivacyPolicy with a different document key and one asset fallback for every
     * channel.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        p request = p.n("api/getPolicyInfo");
        request.d("umengid", "com.stone.reader.UserRule");
        request.d("channelId", ChannelIdConfig.getValue());
        ((r) request).b(PolicyInfoModel.class).g(h_2.c(this))
                .a(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        hideLoading();
                        if (model.getCode() == 200) {
                            webView.loadUrl(ApiConfig.baseUrl + model.getObj().getPageUrl());
                        } else {
                            // A non-200 reply gives the bundled agreement page.
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

}
