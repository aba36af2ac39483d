// Stand-in for com.linsea:universalvideoview's UniversalMediaController, written for this project:
// a title on top and play/pause + fullscreen buttons at the bottom of the video.
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Has no seek bar, time display or loading view and never hides itself after a timeout, unlike the
 * library's controller.
 */
public class UniversalMediaController extends FrameLayout {
    private final TextView title;
    private final Button play;
    private final Button scale;
    private UniversalVideoView video;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout bar = new LinearLayout(context);
        play = new Button(context);
        scale = new Button(context);
        bar.addView(play);
        bar.addView(scale);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        play.setOnClickListener(v -> {
            if (video.isPlaying()) video.pause();
            else video.start();
        });
        scale.setOnClickListener(v -> video.setFullscreen(!video.isFullscreen()));
        update();
    }

    void setVideoView(UniversalVideoView video) {
        this.video = video;
        update();
    }

    void update() {
        play.setText(video != null && video.isPlaying() ? "暂停" : "播放");
        scale.setText(video != null && video.isFullscreen() ? "退出全屏" : "全屏");
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    // 禁用时按钮不可点 (视频准备好后由 UniversalVideoView 重新启用)
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        play.setEnabled(enabled);
        scale.setEnabled(enabled);
    }
}
