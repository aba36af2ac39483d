// Stand-in for com.linsea:universalvideoview's UniversalVideoView, written for this project: plays through
// Android's own VideoView and reports start/pause/buffering/fullscreen to a VideoViewCallback.
package com.universalvideoview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {

    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private VideoViewCallback callback;
    private UniversalMediaController controller;
    private MediaPlayer player; // 准备好之后才有
    private boolean fullscreen;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A caller's own setOnPreparedListener would replace this listener, leaving player null so
        // onStart and onPause never fire; the library keeps its internal listener and calls the
        // caller's too, and setOnInfoListener below has the same limit.
        setOnPreparedListener(mp -> {
            player = mp;
            if (controller != null) controller.setEnabled(true);
        });
        setOnInfoListener((mp, what, extra) -> {
            if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) callback.onBufferingStart(mp);
            if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) callback.onBufferingEnd(mp);
            return false;
        });
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
        controller.setVideoView(this);
    }

    @Override
    public void setVideoPath(String path) {
        player = null;
        super.setVideoPath(path);
    }

    // 准备前调用时 VideoView 会在准备好后再调一次 start()
    @Override
    public void start() {
        super.start();
        if (player != null && callback != null) callback.onStart(player);
        if (controller != null) controller.update();
    }

    @Override
    public void pause() {
        super.pause();
        if (player != null && callback != null) callback.onPause(player);
        if (controller != null) controller.update();
    }

    @Override
    public void setOnCompletionListener(final MediaPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(mp -> {
            if (controller != null) controller.update();
            listener.onCompletion(mp);
        });
    }

    // 全屏 = 横屏 + 隐藏状态栏
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        Activity activity = (Activity) getContext();
        activity.setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (fullscreen) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (controller != null) controller.update();
        if (callback != null) callback.onScaleChange(fullscreen);
    }

    boolean isFullscreen() {
        return fullscreen;
    }
}
