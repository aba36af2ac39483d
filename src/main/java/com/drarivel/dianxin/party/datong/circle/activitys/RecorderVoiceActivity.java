/*
 * Records a push-to-talk voice clip of up to 60 seconds and hands the file to Ac_AudioVideo.
 * Pressing the text view starts a one-second tick chain and a MediaRecorder. Releasing with the
 * finger below the view's top edge stops and sends, while releasing at or above that edge
 * discards. Sending first runs the file through a media scan. It then either finishes with a
 * too-short toast when fewer than 3 seconds were counted, or starts the next screen with type, id,
 * path and length. While recording, the amplitude is sampled every 100 ms and mapped to a
 * microphone image.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the recorder's error and info listener; both are set just before start and cleared in
 * stopRecording, so no callback arrives after the recorder is stopped.
 */
public class RecorderVoiceActivity extends BaseActivity implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {

    private ImageView micImage;
    private TextView tv_recorder, prompt;
    private View rl_microphone;
    private MediaRecorder mediaRecorder;
    private String localPath = "";
    private String type, id;
    /**
     * Passed to setMaxDuration; when it is reached, onInfo stops the recording and the timer and
     * sends.
     */
    private final int MAX_TIME = 60*1000;//最长录音时间ms
    /**
     * Created on the first send only; because sendVideo skips when it is non-null, at most one
     * scan and hand-off happens per activity instance.
     */
    MediaScannerConnection msc = null;
    @Override
    protected int getContentViewId() {
        return R.layout.voice_activity;
    }

    @Override
    protected void initView() {
        initTitle("语音录制");

        init();
    }

    private void init() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        micImage = (ImageView) findViewById(R.id.mic_image);
        tv_recorder = (TextView) findViewById(R.id.tv_recorder);
        prompt = (TextView) findViewById(R.id.prompt);
        rl_microphone = findViewById(R.id.rl_microphone);
        // Returning true consumes ACTION_DOWN, which is what lets the view receive the later MOVE
        // and UP events of the same gesture.
        tv_recorder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rl_microphone.setVisibility(View.VISIBLE);
                        // The count restarts at each press; startTime then schedules the first
                        // tick one second later.
                        recordSeconds = 0;
                        startTime();
                        // If a recorder still exists, no new recording is started for this press.
                        if(mediaRecorder ==null){
                            startRecording();

                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        rl_microphone.setVisibility(View.GONE);
                        micImage.setImageResource(R.mipmap.ease_record_animate_01);
                        tv_recorder.setText("按住 说话");
                        // Y is relative to the view, so 0 or less means the finger left through
                        // the top edge; that cancels, and anything else stops and sends.
                        if ((event.getY())>0) {
                            stopRecording();
                            sendVideo(null);
                        } else {
                            // Cancelling only releases the recorder; nothing is sent.
                            reset();
                        }
                        // Cancelling the timer freezes recordSeconds at the whole seconds counted,
                        // which onScanCompleted later compares with 3.
                        stopTime();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moving above the top edge switches to the release-to-cancel wording;
                        // moving back restores the move-up hint and its background.
                        if ((event.getY())<0) {
                            prompt.setText(getString(R.string.release_to_cancel));
                            tv_recorder.setText("松开手指,取消发送");
                            prompt.setBackground(null);
                        } else {
                            prompt.setText(getString(R.string.move_up_to_cancel));
                            prompt.setBackgroundResource(R.drawable.ease_recording_text_hint_bg);
                            tv_recorder.setText("松开 结束");
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Prepares a recorder if none exists, registers this activity for callbacks, starts capture
     * and begins the 100 ms level polling; returns false only when initRecorder fails.
     */
    public boolean startRecording() {
        if (mediaRecorder == null) {
            if (!initRecorder()) {
                return false;
            }

        }
        mediaRecorder.setOnInfoListener(this);
        mediaRecorder.setOnErrorListener(this);
        mediaRecorder.start();
        updateMicStatus();
        return true;
    }
    /**
     * Bound to the thread that constructs the activity; carries the repeating updateMicStatus
     * posts.
     */
    private Handler msHandler = new Handler();
    //音频输入-麦克风
    @SuppressLint("NewApi")
    private boolean initRecorder() {
        // Without mounted external storage no recorder is created; the dialog's button closes the
        // activity.
        if(!isExitsSdcard()){
            showNoSDCardDialog();
             return false;
        }

        mediaRecorder = new MediaRecorder();

        // The setters follow MediaRecorder's required order: source, then output format, then
        // encoder and its parameters, with the output file set before prepare.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setAudioChannels(1);// 单声道
        mediaRecorder.setAudioSamplingRate(8000);// 采样率8000
        // 比特率
        mediaRecorder.setAudioEncodingBitRate(12200);
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/audio/");
        // Create the storage directory if it does not exist
        if(!file.exists()) {
            if (file.mkdirs()) {
                localPath = Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/audio/" + System.currentTimeMillis() + ".wav";
            }
        }else{
            localPath = Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/audio/" + System.currentTimeMillis() + ".amv";
        }
        mediaRecorder.setOutputFile(localPath);
        mediaRecorder.setMaxDuration(MAX_TIME);
        // A prepare failure returns false, which makes startRecording return false without
        // starting.
        try {
            mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;


        }
        return true;
    }
    private boolean isExitsSdcard(){
        // Only the fully mounted state counts; read-only or removed storage returns false.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return true;
        }else{

            return false;
        }
    }
    public void stopRecording() {
        if (mediaRecorder != null) {
            // Listeners are cleared first so that stopping cannot trigger onError or onInfo, which
            // would re-enter this method.
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);

            try {
                // stop throws a RuntimeException when no valid audio was captured, as after a very
                // short press; IllegalStateException is caught first and ignored, and in every
                // case the recorder is still released below.
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        releaseRecorder();
    }

    /**
     * Nulling the field is what ends the updateMicStatus polling loop and lets the next press
     * create a fresh recorder.
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
    /**
     * Does nothing when localPath is empty or a scan was already started.
     */
    public void sendVideo(View view) {
        if(!TextUtils.isEmpty(localPath)){
            if( msc ==null){
                msc = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
                    public void onMediaScannerConnected() {
                        // The scan is issued from this callback because it can only run once the
                        // scanner connection is up.
                        msc.scanFile(localPath, "audio/*");
                    }
                    public void onScanCompleted(String path, Uri uri) {
                        msc.disconnect();
                        // Example: releasing after 2.5 s leaves recordSeconds at 2, so the
                        // too-short path is taken; it goes through mTooShortHandler so the toast
                        // and finish run on the looper of the thread that created the activity.
                        if( recordSeconds<3) {
                            Message message = new Message();
                            message.what=1;
                            mTooShortHandler.sendMessage(message);
                        }else{
                            Intent intent = new Intent(mContext, Ac_AudioVideo.class);

                            intent.putExtra("type", type);
                            intent.putExtra("localVideoPath",localPath);
                            // Length is sent as a string of whole seconds.
                            intent.putExtra("length", "" + recordSeconds);
                            intent.putExtra("id",id);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                msc.connect();
            }

        }

    }

    private void showNoSDCardDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("No sd card!")
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public void onBackPressed() {
        back(null);
    }

    /**
     * Releases without calling stop, so a recording in progress is dropped; stopping the timer
     * ends the tick chain before the activity finishes.
     */
    public void back(View view) {
        releaseRecorder();
        stopTime();
        finish();
    }
    /**
     * Re-arms the one-shot tick after each second; once stopTime has nulled the timer, the chain
     * ends here.
     */
    private Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (timer != null) startTime();
        };
    };
    private void reset() {
        releaseRecorder();
    }
    private int recordSeconds =0;
    private Timer timer=null;
    private TimerTask timerTask=null;

    private Handler mTooShortHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    CustomToast.makeText(mContext,"语音录制时间太短，请重新录制").show();
                    finish();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        };
    };
    /**
     * 开始计时
     */
    private void startTime() {
        if (timer == null) {
            timer = new Timer();
        }
        // Each call schedules a single run one second ahead, and repetition comes from mHandler
        // calling back here; the task runs on the Timer's thread and only posts to mHandler.
        timerTask = new TimerTask() {
            public void run() {
                // 增加秒
                recordSeconds++;
                Message message = Message.obtain();
                message.arg1 = recordSeconds;
                mHandler.sendMessage(message);
            }
        };
        timer.schedule(timerTask, 1000);
    }

    /**
     * 停止计时
     */
    private void stopTime() {
        // cancel discards any pending tick, and nulling timer also stops mHandler from scheduling
        // another.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }



    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        // Stops and releases the recorder but neither stops the timer nor sends.
        stopRecording();
        Toast.makeText(this, "Recording error has occurred. Stopping the recording",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        // At 60 s the recording ends like a normal release, with recordSeconds about 60, well
        // above the 3-second minimum.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            stopRecording();
            stopTime();
            if (localPath != null) {
                sendVideo(null);
            }
        }
    }
    /**
     * Reference amplitude for the dB conversion; with 1 the ratio is the raw amplitude.
     */
    private int BASE = 1;
    private int SPACE = 100;// 间隔取样时间
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };
    private void updateMicStatus() {
        if (mediaRecorder != null) {
            // getMaxAmplitude returns the peak since the previous call, so each sample covers
            // about the last 100 ms. Example: a peak of 1000 gives 20·log10(1000) = 60 dB and
            // selects image 07, while the 16-bit maximum 32767 gives about 90, image 10.
            double ratio = (double)mediaRecorder.getMaxAmplitude() /BASE;
            double db = 0;// 分贝
            // Ratios of 1 or less would give 0 or a negative log, so they stay at 0 dB, image 01.
            if (ratio > 1)
                db = 20 * Math.log10(ratio);
            volume((int) db);
            // Reposts itself every SPACE ms until releaseRecorder nulls the recorder.
            msHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }
    protected Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Levels are banded by 10 up to 90 and by 2 above that; 98, 99 and values over 100
            // match no branch and leave the image unchanged.
            if (msg.what < 10) {
                micImage.setImageResource(R.mipmap.ease_record_animate_01);

            }else if (msg.what < 20) {

                micImage.setImageResource(R.mipmap.ease_record_animate_02);

            }else if (msg.what < 30) {

                micImage.setImageResource(R.mipmap.ease_record_animate_03);

            }else if (msg.what < 40) {

                micImage.setImageResource(R.mipmap.ease_record_animate_04);

            }else if (msg.what < 50) {

                micImage.setImageResource(R.mipmap.ease_record_animate_05);

            }else if (msg.what < 60) {
                micImage.setImageResource(R.mipmap.ease_record_animate_06);

            }else if (msg.what < 70) {

                micImage.setImageResource(R.mipmap.ease_record_animate_07);

            }else if (msg.what < 80) {

                micImage.setImageResource(R.mipmap.ease_record_animate_08);

            }else if (msg.what < 90) {
                micImage.setImageResource(R.mipmap.ease_record_animate_09);

            }else if (msg.what < 92) {

                micImage.setImageResource(R.mipmap.ease_record_animate_10);

            }else if (msg.what < 94) {

                micImage.setImageResource(R.mipmap.ease_record_animate_11);

            }else if (msg.what < 96) {

                micImage.setImageResource(R.mipmap.ease_record_animate_12);

            }else if (msg.what < 98) {
                micImage.setImageResource(R.mipmap.ease_record_animate_13);

            }
            else if (msg.what == 100) {

                micImage.setImageResource(R.mipmap.ease_record_animate_14);

            }
        }

    };
    protected void volume(final int level) {

        // A new thread starts for each sample; it posts the level as the message's what and then
        // sleeps, so the sleep delays only the thread's exit, not the image update.
        new Thread(new Runnable() {

            public void run() {
                Message tMessage = new Message();
                tMessage.what = level;

                micImageHandler.sendMessage(tMessage);

                SystemClock.sleep(300);
            }
        }).start();
    }

}
