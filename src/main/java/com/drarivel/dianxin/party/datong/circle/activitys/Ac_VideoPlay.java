/*
 * Plays a video given by the "video" extra, keeping a local copy in wisdomtown/video/ on external
 * storage named after the text past the last '/'. initView shows the "image" cover, then plays the
 * stored copy if it exists, or downloads it with loadFile() and plays it once the download
 * finishes. Playback loops because the completion listener restarts it. Tapping the root view
 * closes the screen.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.OkHttpUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback.FileCallBack;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.commom.weiget.RoundProgressBar;

import java.io.File;

import okhttp3.Call;

public class Ac_VideoPlay extends BaseActivity {

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.progress)
    RoundProgressBar progressbar;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.root)
    View root;
    private Intent intent;
    private String videoPath;
    private String videoImagePath;
    private String localPath;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_videoplay;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        videoPath = intent.getStringExtra("video");
        videoImagePath = intent.getStringExtra("image");
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(videoImagePath), bg, AppApplication.getOptions());
        // For "a/b/clip.mp4" this gives wisdomtown/video/clip.mp4. The existence check, the
        // download target and play() all build this same path, so changing the naming in one place
        // breaks the others.
        localPath = Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/video/" + videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/video/" + videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length()));
        if (!file.exists()) {
            File videoDir = new File(Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/video/");
            if (!videoDir.exists()) {
                // The directory must exist before the download writes into it; if it cannot be
                // created, the screen shows an error and closes.
                if (videoDir.mkdirs()) {
                    loadFile();
                } else {
                    CustomToast.makeText(this, "下载失败").show();
                    finish();
                }
            } else {
                loadFile();
            }
        } else {
            play();
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The cover and prompt stay visible during the download and are hidden only on success. On
     * error the screen shows a toast and closes.
     */
    public void loadFile() {
        bg.setVisibility(View.VISIBLE);
        prompt.setVisibility(View.VISIBLE);
        OkHttpUtils.get().url(MyStringUtils.isHttpUrl(videoPath)).build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/video/", videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length())) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomToast.makeText(Ac_VideoPlay.this, "下载失败").show();
                        finish();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        bg.setVisibility(View.GONE);
                        prompt.setVisibility(View.GONE);
                        play();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // progress is treated as a fraction, so 0.42 gives 42.
                        int current_progress = (int) (progress * 100);
                        Log.d("asdasdasd", progress + "---" + total);
                    }
                });

    }

    /**
     * localPath is a plain file path with no scheme, parsed as-is. The completion listener is set
     * before start() so the first playthrough already loops.
     */
    public void play() {
        Uri uri = Uri.parse(localPath);
        MyPlayerOnCompletionListener listener = new MyPlayerOnCompletionListener();
        videoView.setOnCompletionListener(listener);
        videoView.setVideoURI(uri);
        videoView.start();
    }

    /**
     * Calls start() again on completion, so the video repeats until the screen closes.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            videoView.start();
        }
    }
}
