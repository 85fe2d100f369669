package com.syvarel.novel.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds its views with ButterKnife and runs initView. No interstitial is
 * named anywhere in the app, so showAd runs onAdClosed at once, and onAdClosed runs lazyLoad unless
 * the fragment overrides it.
 */
public abstract class AdFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void lazyLoad() {
    }

    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
        lazyLoad();
    }

    /** The ad stand-in serves no feed ads, so the container stays empty. */
    protected void showFeedAd(FrameLayout container) {
    }
}
