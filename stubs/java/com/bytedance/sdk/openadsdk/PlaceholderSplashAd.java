/** Stand-in splash ad (not served): a plain placeholder with a skip button, closes after 3 s. */
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

class PlaceholderSplashAd implements CSJSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoClose = () -> close(2);
    private SplashAdListener listener;
    private boolean closed;

    @Override
    public void showSplashView(ViewGroup container) {
        // A served Pangle splash reports taps on the ad through onSplashAdClick. This placeholder
        // puts no listener on its label, so it never calls that method. It reports only show, and
        // close with type 1 from the skip text or type 2 after 3 s.
        FrameLayout view = new FrameLayout(container.getContext());
        view.setBackgroundColor(Color.rgb(33, 99, 180));
        TextView label = new TextView(container.getContext());
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        view.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView skip = new TextView(container.getContext());
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.argb(128, 0, 0, 0));
        int pad = (int) (12 * container.getResources().getDisplayMetrics().density);
        skip.setPadding(pad, pad / 2, pad, pad / 2);
        skip.setOnClickListener(v -> close(1));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END);
        lp.setMargins(pad, pad * 3, pad, pad);
        view.addView(skip, lp);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        handler.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        handler.postDelayed(autoClose, 3000);
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** Closes once with the given type. */
    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacks(autoClose);
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }
}
