/** Stand-in for the NiceVideoPlayer library (not served): plays a video with the native MediaPlayer on a TextureView. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final int MATCH = LayoutParams.MATCH_PARENT;
    /** Holds the video and the controller; it moves to the content root in full screen. */
    private final FrameLayout container;
    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    /** Kept across full-screen moves so the video goes on without a new surface. */
    private SurfaceTexture texture;
    private boolean prepared, fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, MATCH, MATCH);
    }

    /** Only 222 (native MediaPlayer) is supported. */
    public void setPlayerType(int type) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    /** Puts {@code c} over the video. */
    public void setController(TxVideoPlayerController c) {
        controller = c;
        c.player = this;
        container.addView(c, MATCH, MATCH);
    }

    /** Becomes the current player and starts loading; playback begins once prepared. */
    public void start() {
        f_2.a().setCurrent(this);
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        container.addView(textureView, 0, new LayoutParams(MATCH, MATCH));
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            resume();
        });
        mediaPlayer.setOnCompletionListener(mp -> controller.setPlaying(false));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            controller.showError();
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            controller.showError();
        }
    }

    public void pause() {
        mediaPlayer.pause();
        controller.setPlaying(false);
    }

    public void resume() {
        if (prepared) {
            mediaPlayer.start();
            controller.setPlaying(true);
        }
    }

    /** Whether the player is full screen. */
    public boolean b() {
        return fullScreen;
    }

    /** Leaves full screen; returns whether it was full screen. */
    public boolean c() {
        if (!fullScreen) {
            return false;
        }
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, MATCH, MATCH);
        fullScreen = false;
        controller.setFullScreen(false);
        return true;
    }

    /** Moves the video and controller over the whole activity content (when not full screen). */
    public void enterFullScreen() {
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        removeView(container);
        content.addView(container, MATCH, MATCH);
        fullScreen = true;
        controller.setFullScreen(true);
    }

    /** Leaves full screen and frees the MediaPlayer; called once per start() through f_2. */
    public void release() {
        c();
        mediaPlayer.release();
        container.removeView(textureView);
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        if (texture == null) {
            texture = st;
            mediaPlayer.setSurface(new Surface(st));
        } else {
            textureView.setSurfaceTexture(texture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) { }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        return texture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) { }
}
