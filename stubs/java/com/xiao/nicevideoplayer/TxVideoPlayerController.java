/** Stand-in for the NiceVideoPlayer library (not served): title and play / full-screen buttons over the video. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title, message, play, full;
    /** Set by the player in setController. */
    NiceVideoPlayer player;
    private boolean playing;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = text(Gravity.TOP | Gravity.START, "");
        message = text(Gravity.CENTER, "");
        play = text(Gravity.BOTTOM | Gravity.START, "播放");
        full = text(Gravity.BOTTOM | Gravity.END, "全屏");
        play.setOnClickListener(v -> {
            if (playing) {
                player.pause();
            } else {
                player.resume();
            }
        });
        full.setOnClickListener(v -> {
            if (!player.c()) {
                player.enterFullScreen();
            }
        });
    }

    private TextView text(int gravity, String s) {
        TextView v = new TextView(getContext());
        v.setText(s);
        v.setTextColor(Color.WHITE);
        v.setPadding(24, 24, 24, 24);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return v;
    }

    /** Shows {@code text} at the top. */
    public void setTitle(String text) {
        title.setText(text);
    }

    /** Updates the play button: it reads 暂停 while playing, 播放 otherwise. */
    void setPlaying(boolean p) {
        playing = p;
        play.setText(p ? "暂停" : "播放");
    }

    void setFullScreen(boolean f) {
        full.setText(f ? "退出全屏" : "全屏");
    }

    void showError() {
        message.setText("播放出错");
        setPlaying(false);
    }
}
