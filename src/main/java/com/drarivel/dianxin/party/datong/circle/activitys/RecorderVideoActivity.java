/*
 * Records camera video into a timestamped MP4 under external storage and hands the file on.
 * surfaceCreated opens the camera and starts its preview. The button toggles between
 * startRecording and stopRecording, and a non-null mediaRecorder means a recording is running.
 * After a good stop, the path goes out as a "dataVideo" broadcast or, together with type and id,
 * to Ac_ReleaseVideo, and the screen finishes. releaseRecorder follows every recording, failed or
 * not, and locks the camera back.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;

import java.io.File;

/**
 * 视频录制,extras: type, id
 */
public class RecorderVideoActivity extends BaseActivity implements SurfaceHolder.Callback {
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private SurfaceHolder holder;
    private TextView bt_record;
    private String localPath;
    private String type, id;

    @Override
    protected int getContentViewId() {
        return R.layout.recorder_video;
    }

    @Override
    protected void initView() {
        initTitle("视频录制");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        bt_record = (TextView) findViewById(R.id.bt_record);
        bt_record.setOnClickListener(v -> {
            if (mediaRecorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
        ((SurfaceView) findViewById(R.id.sv_video)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        try {
            camera = Camera.open();
            // Rotates the preview by 90 degrees; setOrientationHint(90) in startRecording tags the
            // recorded file with the same rotation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            CustomToast.makeText(mContext, "打开相机失败").show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 预览尺寸沿用相机默认值
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // An active recording is stopped first, and on success this hands the file on and finishes
        // the screen just as a tap would.
        if (mediaRecorder != null) {
            stopRecording();
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startRecording() {
        File dir = new File(Environment.getExternalStorageDirectory() + "/wisdomtown/video/");
        dir.mkdirs();
        localPath = new File(dir, System.currentTimeMillis() + ".mp4").getPath();
        // Unlocking lets MediaRecorder take over the camera; releaseRecorder locks it back.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        // MediaRecorder needs this order: sources, then output format, then encoders and size,
        // then prepare.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoSize(640, 480);
        mediaRecorder.setOrientationHint(90);
        mediaRecorder.setOutputFile(localPath);
        mediaRecorder.setPreviewDisplay(holder.getSurface());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            bt_record.setText("停止");
        } catch (Exception e) {
            releaseRecorder();
            CustomToast.makeText(mContext, "录制失败").show();
        }
    }

    private void stopRecording() {
        try {
            // stop throws a RuntimeException when no valid data was captured; the recorder is then
            // released, the button reset and the screen kept open for another try.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // 录制时间过短时没有有效数据
            releaseRecorder();
            bt_record.setText("录制");
            CustomToast.makeText(mContext, "录制时间太短，请重新录制").show();
            return;
        }
        releaseRecorder();
        // Only type "dataupload_video" returns the path by broadcast; every other type, null
        // included, opens Ac_ReleaseVideo.
        if ("dataupload_video".equals(type)) {
            sendBroadcast(new Intent("dataVideo").putExtra("localVideoPath", localPath));
        } else {
            Intent intent = new Intent(mContext, Ac_ReleaseVideo.class);
            intent.putExtra("type", type);
            intent.putExtra("localVideoPath", localPath);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        finish();
    }

    private void releaseRecorder() {
        mediaRecorder.release();
        mediaRecorder = null;
        // The camera must be locked again after the recorder is gone before this activity can use
        // or release it.
        camera.lock();
    }
}
