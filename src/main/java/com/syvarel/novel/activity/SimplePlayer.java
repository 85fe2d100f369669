/*
 * Plays a single video whose title and URL come from the launching intent. initViews shows the
 * title in the top bar and adds a right-side button that closes the screen. It then sets up the
 * NiceVideoPlayer with a TxVideoPlayerController and starts playback at once. A back press is
 * first offered to the player, and onDestroy makes a player-library call before the base teardown
 * runs.
 */
package com.syvarel.novel.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.syvarel.novel.ad.AdBaseActivity;
import com.stone.reader.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

public class SimplePlayer extends AdBaseActivity {
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        // The URL comes from the "rawId" extra, not from a "url" key; either extra may be null if
        // the caller left it out.
        String url = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);

        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void handleBackPressed() {
        // When videoPlayer.b() is true, the back press goes to videoPlayer.c() and the activity
        // stays open; the base back handling runs only otherwise.
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
            return;
        }
        super.handleBackPressed();
    }
}
