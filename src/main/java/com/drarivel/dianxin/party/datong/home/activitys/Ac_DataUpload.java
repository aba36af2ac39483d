/*
 * Collects a report for a party activity and submits it: a chosen activity, a text, the current
 * address, up to three held-button voice clips, videos announced by a "dataVideo" broadcast, and
 * up to three picked photos. Voice recording runs a MediaRecorder, a one-second tick counter and a
 * 100 ms level poll together; a finished clip goes through the media scanner and is added on the
 * main thread only if it lasted at least three seconds. On submit, checkFile starts one upload for
 * the first item that has no server URL yet. Each successful upload stores the URL and calls
 * checkFile again, so uploads run one after another until nothing is pending and saveData posts
 * the form. The lists videos and videosIme are parallel by index, and mNetwork grows in step with
 * mSelectPath.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.circle.activitys.RecorderVideoActivity;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.OkHttpUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback.StringCallback;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.commom.weiget.NoScrollListView;
import com.drarivel.dianxin.party.datong.home.adapters.DataSelectAdapter;
import com.drarivel.dianxin.party.datong.home.adapters.ImageSelectAdapter;
import com.drarivel.dianxin.party.datong.home.adapters.VoiceAdapter;
import com.drarivel.dianxin.party.datong.home.models.PartyActivityModel;
import com.drarivel.dianxin.party.datong.home.models.VideoModel;
import com.drarivel.dianxin.party.datong.home.models.VoiceModel;
import com.drarivel.dianxin.party.datong.user.beans.PhotoBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;

/**
 * 资料上传
 */
public class Ac_DataUpload extends BaseActivity implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {
    /**
     * Recording overlay views, looked up with findViewById in initVoice rather than bound, so they
     * are null until initVoice has run.
     */
    private ImageView micImage;
    private TextView tv_recorder;
    private TextView prompt;
    @BindView(R.id.tv_location)
    TextView tv_location;
    /**
     * A new client is built by each initLocation call and destroyed after its first callback, on
     * retry, or in onDestroy; startLocation dereferences it, so initLocation must run first.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    /**
     * Set only from the first location result while still empty, so later fixes never change the
     * shown address; submit refuses to start while it is empty.
     */
    private String address;
    private String title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.lv_voice)
    NoScrollListView lv_voice;
    private VoiceAdapter voiceAdapter;
    /**
     * Finished clips in recording order; the hold-to-talk bar is hidden once three are present and
     * shown again when one is removed. Each url stays empty until that clip is uploaded.
     */
    private ArrayList<VoiceModel> voiceModels = new ArrayList<>();
    @BindView(R.id.gv_video)
    GridView gv_video;
    /**
     * Shows the received videos; its menu clicks go to the same customOnMenuClick as the voice
     * list.
     */
    private DataSelectAdapter videodataSelectAdapter;
    @BindView(R.id.submit)
    Button submit;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_data_upload;
    }

    @Override
    protected void initView() {
        // Used only by saveData for the final form post; file uploads go through OkHttpUtils
        // directly.
        requestUtils = new HttpRequestUtils(this);
        title = getIntent().getStringExtra("title");
        initTitle(title);
        // Both adapters share customOnMenuClick, which tells the cases apart by the clicked view
        // id, not by adapter.
        voiceAdapter = new VoiceAdapter(mContext, voiceModels);
        voiceAdapter.setCustomOnMenuClick(customOnMenuClick);
        lv_voice.setAdapter(voiceAdapter);
        videodataSelectAdapter = new DataSelectAdapter(mContext);
        videodataSelectAdapter.setCustomOnMenuClic(customOnMenuClick);
        gv_video.setAdapter(videodataSelectAdapter);
        imageAdapter = new ImageSelectAdapter(mContext);
        gv_photos.setAdapter(imageAdapter);
        // Any cell opens the picker, limited to three images and preselecting mSelectPath, so the
        // returned list replaces the whole previous selection.
        gv_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MultiImageSelector.create(mContext)
                        .showCamera(true)
                        .count(3)
                        .multi()
                        .origin(mSelectPath)
                        .start((Activity) mContext, REQUEST_IMAGE);
            }
        });
        // Registered here and unregistered in onDestroy; the two calls must stay paired or
        // unregistering throws.
        IntentFilter filter = new IntentFilter();
        filter.addAction("dataVideo");
        mContext.registerReceiver(broadcastReceiver, filter);
        // initLocation must come before startLocation because startLocation uses the client it
        // creates.
        initVoice();
        initLocation();
        startLocation();

        //提交
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure, showing one toast:
                // activity chosen, text entered, address known.
                if (partyActivity == null) {
                    CustomToast.makeText(mContext, "请选择您要参加的活动").show();
                } else if (TextUtils.isEmpty(et_content.getText().toString())) {
                    CustomToast.makeText(mContext, "请填写活动心得").show();
                } else if (TextUtils.isEmpty(address)) {
                    CustomToast.makeText(mContext, "定位失败请点击重新定位").show();
                } else {
                    // The progress dialog stays open through the whole upload chain; it is closed
                    // only by an upload failure or by saveData's result.
                    showProgressDialog();
                    checkFile();
                }
            }
        });

        tv_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Ac_PartyActivitySel.class);
                // Request code 0 is not checked in onActivityResult; the selection is recognised
                // there by its result code instead.
                startActivityForResult(intent, 0);
            }
        });

        // 定位失败时点击重新定位
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying tears down any live client before building a new one; since address is
                // set only while empty, a retry after a success leaves the text unchanged.
                destroyLocation();
                initLocation();
                startLocation();
            }
        });
    }

    //初始化定位
    private void initLocation() {
        // Built on the application context so the client does not hold this activity.
        locationClient = new AMapLocationClient(AppApplication.getInstance());
        if (locationOption == null)
            locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        // The listener destroys its own client on the first callback, so each client delivers at
        // most one fix. A result whose address is empty leaves address empty, and submit keeps
        // asking for a relocation.
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                destroyLocation();
                if (null != aMapLocation) {
                    if (TextUtils.isEmpty(address)) {
                        address = aMapLocation.getAddress();
                        tv_location.setText(address);
                    }
                } else
                    CustomToast.makeText(mContext, "定位失败!").show();
            }
        });
    }

    /**
     * Asks for one high-accuracy fix with a reverse-geocoded address, which the listener reads
     * through getAddress.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // setLocationProtocol is a static call, so it sets the protocol for the library as a
        // whole, not just for mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        return mOption;
    }

    /**
     * The option is rebuilt here if destroyLocation cleared it, so start works after a retry.
     */
    private void startLocation() {
        // 设置定位参数
        if (locationOption == null)
            locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation(); // 启动定位
    }

    /**
     * Null-safe, so it can run both from the listener and from onDestroy; the option is dropped
     * too, so the next start builds a fresh one.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Location and the receiver are released before super.onDestroy tears the activity down.
        destroyLocation();
        mContext.unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private void initVoice() {
        micImage = (ImageView) findViewById(R.id.mic_image);
        tv_recorder = (TextView) findViewById(R.id.tv_recorder);
        prompt = (TextView) findViewById(R.id.prompt);
        rl_microphone = findViewById(R.id.rl_microphone);
        ll_voice = findViewById(R.id.ll_voice);
        // Returning true for every event keeps the gesture on this view, so it also receives MOVE
        // and UP after DOWN.
        ll_voice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    // Only a press with no live recorder starts a clip, so a second press during
                    // recording does not open another recorder; the seconds counter restarts at 0.
                    case MotionEvent.ACTION_DOWN:
                        rl_microphone.setVisibility(View.VISIBLE);
                        // 长按开始录音，一次仅能录制一个语音
                        if (mediaRecorder == null) {
                            recordSeconds = 0; // 新的一段从 0 秒计
                            startTime();
                            startRecording();
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        rl_microphone.setVisibility(View.GONE);
                        micImage.setImageResource(R.mipmap.ease_record_animate_01);
                        tv_recorder.setText("按住 说话");
                        // Y is relative to the bar: lifting on or below its top edge keeps the
                        // clip, while lifting above it (for example y = -20) discards it through
                        // reset.
                        if (event.getY() > 0) {
                            // 停止录制（录满 60 秒时 onInfo 已停止并发送）
                            if (mediaRecorder != null) {
                                // The null check skips a clip that onInfo already stopped and sent
                                // at 60 s, so it is not sent twice.
                                stopRecording();
                                sendVideo(null);
                            }
                        } else {
                            // 取消录音事件
                            reset();
                        }
                        // The tick timer stops on both paths; recordSeconds keeps its value until
                        // the next press or a kept clip resets it.
                        stopTime();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Dragging above the bar shows the release-to-cancel hint, matching the
                        // cancel test made on ACTION_UP.
                        if (event.getY() < 0) {
                            prompt.setText(getString(R.string.release_to_cancel));
                            tv_recorder.setText("松开手指,取消发送");
                            prompt.setBackground(null);
                        } else {
                            prompt.setText(getString(R.string.move_up_to_cancel));
                            prompt.setBackgroundResource(R.drawable.ease_recording_text_hint_bg);
                            tv_recorder.setText("松开 结束");
                        }
                        break;
                }
                return true;
            }
        });
    }

    private View ll_voice;
    private View rl_microphone;
    private MediaRecorder mediaRecorder;
    private String localPath = "";
    /**
     * 60000 ms = 60 s, passed to setMaxDuration; reaching it fires onInfo with
     * MEDIA_RECORDER_INFO_MAX_DURATION_REACHED.
     */
    private final int MAX_TIME = 60000;

    /**
     * Returns false only when initRecorder fails. Listeners are set before start so limit and
     * error events reach this activity, and updateMicStatus begins the level polling loop.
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

    @SuppressLint("NewApi")
    private boolean initRecorder() {
        // With no mounted storage a dialog opens whose only button closes the activity.
        if (!isExitsSdcard()) {
            showNoSDCardDialog();
            return false;
        }

        mediaRecorder = new MediaRecorder();
        // The setters follow the order MediaRecorder requires: source, then output format, then
        // encoder, then output file, then prepare.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setAudioChannels(1);         // MONO
        mediaRecorder.setAudioSamplingRate(8000); // 8000Hz
        mediaRecorder.setAudioEncodingBitRate(12200);

        // Each clip gets a new file name from the current time in milliseconds. If the folder is
        // missing and mkdirs fails, localPath keeps its previous value.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "xiguancun/audio/");
        if (!file.exists()) {
            if (file.mkdirs()) {
                localPath = Environment.getExternalStorageDirectory() + File.separator + "xiguancun/audio/" + System.currentTimeMillis() + ".wav";
            }
        } else {
            localPath = Environment.getExternalStorageDirectory() + File.separator + "xiguancun/audio/" + System.currentTimeMillis() + ".amv";
        }
        mediaRecorder.setOutputFile(localPath);
        mediaRecorder.setMaxDuration(MAX_TIME);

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

    /**
     * stopRecording nulls the recorder, so a finger-up after an error sends nothing and the
     * partial clip is dropped.
     */
    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        stopRecording();
        Toast.makeText(this, "Recording error has occurred. Stopping the recording", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        // At the limit the clip is stopped and handed to the scanner at once, while the finger may
        // still be down.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            // send voice
            stopRecording();
            if (localPath != null) {
                sendVideo(null);
            }
        }
    }

    /**
     * Polling loop: updateMicStatus reposts this runnable every SPACE ms while a recorder exists
     * and stops on the first tick after it is nulled.
     */
    private final Handler msHandler = new Handler();
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    /**
     * With BASE = 1 the ratio is the raw amplitude, so db = 20 * log10(amplitude); for example
     * 1000 gives 60 and the top value 32767 gives 90.
     */
    private int BASE = 1;
    private int SPACE = 100;// 间隔取样时间

    private void updateMicStatus() {
        if (mediaRecorder != null) {
            // getMaxAmplitude reports the peak since the previous call, so each 100 ms sample
            // covers only the interval since the last one; an amplitude of 1 or less gives 0 dB.
            double ratio = (double) mediaRecorder.getMaxAmplitude() / BASE;
            int db = 0;// 分贝
            if (ratio > 1)
                db = (int) (20 * Math.log10(ratio));
            volume(db);
            msHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch micImage. The level
     * picks a frame: 10 dB steps up to 90, then 2 dB steps; for example 60 shows frame 07 and 90
     * shows frame 10.
     */
    protected Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what < 10) {
                micImage.setImageResource(R.mipmap.ease_record_animate_01);
            } else if (msg.what < 20) {
                micImage.setImageResource(R.mipmap.ease_record_animate_02);
            } else if (msg.what < 30) {
                micImage.setImageResource(R.mipmap.ease_record_animate_03);
            } else if (msg.what < 40) {
                micImage.setImageResource(R.mipmap.ease_record_animate_04);
            } else if (msg.what < 50) {
                micImage.setImageResource(R.mipmap.ease_record_animate_05);
            } else if (msg.what < 60) {
                micImage.setImageResource(R.mipmap.ease_record_animate_06);
            } else if (msg.what < 70) {
                micImage.setImageResource(R.mipmap.ease_record_animate_07);
            } else if (msg.what < 80) {
                micImage.setImageResource(R.mipmap.ease_record_animate_08);
            } else if (msg.what < 90) {
                micImage.setImageResource(R.mipmap.ease_record_animate_09);
            } else if (msg.what < 92) {
                micImage.setImageResource(R.mipmap.ease_record_animate_10);
            } else if (msg.what < 94) {
                micImage.setImageResource(R.mipmap.ease_record_animate_11);
            } else if (msg.what < 96) {
                micImage.setImageResource(R.mipmap.ease_record_animate_12);
            } else if (msg.what < 98) {
                micImage.setImageResource(R.mipmap.ease_record_animate_13);
            } else if (msg.what == 100) {
                micImage.setImageResource(R.mipmap.ease_record_animate_14);
            }
        }
    };

    /**
     * The level goes out from a worker thread through micImageHandler, which applies it on the
     * main thread.
     */
    protected void volume(final int v) {
        final Thread thread = new Thread(new Runnable() {
            public void run() {
                Message message = new Message();
                message.what = v;
                micImageHandler.sendMessage(message);
                SystemClock.sleep(300);
            }
        });
        thread.start();

    }

    /**
     * Cancel path: frees the recorder without calling stop.
     */
    private void reset() {
        releaseRecorder();
    }

    private Timer timer = null;
    private TimerTask timerTask = null;

    /**
     * One-shot task due after one second: it bumps recordSeconds and messages mHandler, which
     * calls startTime again, so ticks chain one second apart on the same Timer until stopTime
     * cancels it.
     */
    private void startTime() {
        if (timer == null) {
            timer = new Timer();
        }
        timerTask = new TimerTask() {

            @Override
            public void run() {
                recordSeconds++;
                Message message = Message.obtain();
                message.arg1 = recordSeconds;
                mHandler.sendMessage(message);

            }
        };
        timer.schedule(timerTask, 1000);
    }

    /**
     * Re-arms the next one-second tick; the message content is not read.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            startTime();
        }
    };

    // 录音秒数
    private int recordSeconds = 0;

    /**
     * A cancelled Timer cannot schedule again, so it is nulled and the next startTime builds a new
     * one.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * 后退
     */
    @Override
    public void onBackPressed() {
        back(null);
    }

    /**
     * Leaving frees any live recorder without stopping or saving the clip.
     */
    public void back(View view) {
        releaseRecorder();
        finish();
    }

    private boolean isExitsSdcard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;

    }

    /**
     * Listeners are removed first so stopping raises no further callbacks. stop throws a
     * RuntimeException when no valid audio was captured, for example a very short press; that is
     * caught here so the release below still runs.
     */
    public void stopRecording() {
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);
            try {
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Despite its name this hands the voice file at localPath to the media scanner; the clip
     * reaches the list only when the scan completes. The connection is created once and
     * reconnected for each clip.
     */
    public void sendVideo(View view) {
        if (!TextUtils.isEmpty(localPath)) {
            if (msc == null) {
                msc = new MediaScannerConnection(Ac_DataUpload.this, new MyCli());
            }
            msc.connect();
        }
    }

    MediaScannerConnection msc = null;

    /**
     * Scanner client: on connect it scans localPath as audio, and on completion it reports the
     * result to mHandler1.
     */
    class MyCli implements MediaScannerConnection.MediaScannerConnectionClient {
        @Override
        public void onMediaScannerConnected() {
            msc.scanFile(localPath, "audio/*");
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // List and view changes are posted to mHandler1 so they run on the main thread.
            // Example: 2 s shows the too-short toast, while 5 s adds a VoiceModel with length "5"
            // and resets the counter.
            msc.disconnect();
            //小于三秒弹出吐司
            if (recordSeconds < 3) {
                Message message = new Message();
                message.what = 1;
                mHandler1.sendMessage(message);
            } else {
                VoiceModel voiceModel = new VoiceModel();
                voiceModel.setVoiceLength(recordSeconds + "");
                voiceModel.setLocalPath(localPath);
                Message message = new Message();
                message.obj = voiceModel;
                message.what = 2;
                mHandler1.sendMessage(message);
                recordSeconds = 0;
            }
        }
    }

    /**
     * Not cancelable, so the only way out is OK, which closes the activity.
     */
    private void showNoSDCardDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("No sd card!")
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Ac_DataUpload.this.finish();
                    }
                }).setCancelable(false).show();
    }

    /**
     * what 1 is the too-short toast; what 2 appends the clip and hides the record bar once three
     * clips exist.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    CustomToast.makeText(mContext, "语音录制时间太短，请重新录制").show();
                    break;
                case 2:
                    VoiceModel voiceModel = (VoiceModel) msg.obj;
                    voiceModels.add(voiceModel);
                    voiceAdapter.setList(voiceModels);
                    if (voiceModels.size() >= 3) {
                        ll_voice.setVisibility(View.GONE);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * iv_photobg opens the video recorder; videos join the list only when a "dataVideo" broadcast
     * arrives. iv_remove drops the voice clip at pos and shows the record bar again, since fewer
     * than three now remain.
     */
    private CustomOnMenuClick customOnMenuClick = new CustomOnMenuClick() {
        @Override
        public void click(View v, int pos) {
            switch (v.getId()) {
                case R.id.iv_photobg:
                    Intent intent = new Intent(mContext, RecorderVideoActivity.class);
                    intent.putExtra("type", "dataupload_video");
                    startActivity(intent);
                    break;
                case R.id.iv_remove:
                    voiceModels.remove(pos);
                    voiceAdapter.setList(voiceModels);
                    ll_voice.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Parallel lists: thumbnail file i belongs to video i, and checkFile relies on this when
     * uploading thumbnails by index.
     */
    private ArrayList<VideoModel> videos = new ArrayList<VideoModel>();
    private ArrayList<File> videosIme = new ArrayList<File>();
    /**
     * Each "dataVideo" broadcast adds one video and writes its first-frame thumbnail to a JPEG,
     * keeping both lists the same length.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "dataVideo":
                    String localVideoPath = intent.getStringExtra("localVideoPath");
                    VideoModel videoModel = new VideoModel();
                    videoModel.setLocalPath(localVideoPath);
                    videos.add(videoModel);
                    videodataSelectAdapter.setImages(videos);

                    Bitmap bitmap = getVideoThumbnail(localVideoPath);
                    videosIme.add(saveBitmapFile(bitmap));
                    break;
            }
        }
    };

    @BindView(R.id.gv_photos)
    GridView gv_photos;

    /**
     * Local paths from the picker, replaced wholesale on each pick; its order decides upload
     * order.
     */
    private ArrayList<String> mSelectPath;
    private static final int REQUEST_IMAGE = 2;
    private ImageSelectAdapter imageAdapter;

    /**
     * The first switch handles the image picker by request code. The second switch uses the result
     * code, which identifies the activity selection whatever request code started it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    imageAdapter.setImages(mSelectPath);
                }
                break;
            default:
                break;
        }
        switch (resultCode) {
            case Ac_PartyActivitySel.PARTYACTIVITY:
                partyActivity = (PartyActivityModel) data.getSerializableExtra("data");
                tv_activity.setText(partyActivity.getTitle());
                break;
        }
    }

    /**
     * URLs of uploaded photos in upload order; its size is the index of the next photo to send.
     */
    private ArrayList<String> mNetwork = new ArrayList<String>();

    /**
     * Each call starts at most one upload, for the first pending item in fixed order: video files,
     * then video thumbnails, then voice clips, then photos. A successful upload calls back in
     * here; with nothing pending, saveData runs. Example: one video, two clips and two photos make
     * six uploads in turn, then one save. Since pending means an empty URL, a new submit after a
     * failure resumes at the item that failed.
     */
    public void checkFile() {
        if (videos != null && videos.size() > 0) {
            for (int i = 0, j = videos.size(); i < j; i++) {
                if (TextUtils.isEmpty(videos.get(i).getUrl())) {
                    uploadFile(videos.get(i).getLocalPath(), "videos", i);
                    return;
                }
            }
            for (int i = 0, j = videos.size(); i < j; i++) {
                if (TextUtils.isEmpty(videos.get(i).getImage())) {
                    uploadFile(videosIme.get(i), i);
                    return;
                }
            }
        }
        if (voiceModels != null && voiceModels.size() > 0) {
            for (int i = 0, j = voiceModels.size(); i < j; i++) {
                if (TextUtils.isEmpty(voiceModels.get(i).getUrl())) {
                    uploadFile(voiceModels.get(i).getLocalPath(), "voice", i);
                    return;
                }
            }
        }
        if (mSelectPath != null && mSelectPath.size() > 0) {
            for (int i = 0, j = mSelectPath.size(); i < j; i++) {
                // The photo sent is chosen by mNetwork.size(), not by i; with three selected and
                // one done, path index 1 goes next.
                if (mNetwork.size() < mSelectPath.size()) {
                    uploadFile(mSelectPath.get(mNetwork.size()), "photo", i);
                    return;
                }
            }
        }
        saveData();
    }

    private void uploadFile(String filePath, final String type, final int pos) {
        // The path is wrapped as a file URI and read back with getPath before building the File.
        Uri uri = Uri.parse("file://" + filePath);
        final File file = new File(uri.getPath());
        OkHttpUtils.post()
                .url(NetworkUrlCenter.FILEUPLOAD)
                .addFile("file", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomToast.makeText(mContext, "上传文件失败").show();
                        closeProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Gson gson = new Gson();
                            PhotoBean headBean = gson.fromJson(response, PhotoBean.class);
                            // An empty URL counts as a failure; otherwise status "0" means success
                            // and the URL is stored by type.
                            if (TextUtils.isEmpty(headBean.getUrl())) {
                                CustomToast.makeText(mContext, "上传文件失败！").show();
                                closeProgressDialog();
                            } else if (headBean.getStatus().equals("0")) {

                                switch (type) {
                                    case "videos":
                                        VideoModel video = videos.get(pos);
                                        video.setUrl(headBean.getUrl());
                                        videos.set(pos, video);
                                        break;
                                    case "voice":
                                        VoiceModel voice = voiceModels.get(pos);
                                        voice.setUrl(headBean.getUrl());
                                        voiceModels.set(pos, voice);
                                        break;
                                    case "photo":
                                        mNetwork.add(headBean.getUrl());
                                        break;
                                }
                                // Continues the chain with the next pending item, or with saveData
                                // when none is left.
                                checkFile();
                            } else {
                                CustomToast.makeText(mContext, headBean.getMessage()).show();
                                closeProgressDialog();
                            }
                        } catch (Exception e) {
                            CustomToast.makeText(mContext, "上传文件失败").show();
                            closeProgressDialog();
                        }
                    }
                });
    }

    /**
     * Thumbnail upload: on status "0" the returned URL goes into the image field of the video at
     * the same index.
     */
    private void uploadFile(File file, final int pos) {
        OkHttpUtils.post()
                .url(NetworkUrlCenter.FILEUPLOAD)
                .addFile("file", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomToast.makeText(mContext, "上传文件失败").show();
                        closeProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Gson gson = new Gson();
                            PhotoBean headBean = gson.fromJson(response, PhotoBean.class);
                            if (headBean.getStatus().equals("0")) {
                                VideoModel video = videos.get(pos);
                                video.setImage(headBean.getUrl());
                                videos.set(pos, video);
                                checkFile();
                            } else {
                                CustomToast.makeText(mContext, headBean.getMessage()).show();
                                closeProgressDialog();
                            }
                        } catch (Exception e) {
                            CustomToast.makeText(mContext, "上传文件失败").show();
                            closeProgressDialog();
                        }
                    }
                });
    }

    private HttpRequestUtils requestUtils;

    /**
     * Each list is joined with a leading "|" per item: clips u1 and u2 lasting 4 and 7 s give
     * audio "|u1|u2" and time "|4|7"; an empty list gives "".
     */
    public void saveData() {
        Type type = new TypeToken<SuperModel>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("activityId", partyActivity.getId());
        parmars.put("name", partyActivity.getTitle());
        String videoUrls = "";
        String videoImg = "";
        if (videos != null || videos.size() > 0) {
            for (VideoModel video : videos) {
                videoUrls += "|" + video.getUrl();
                videoImg += "|" + video.getImage();
            }
        }
        parmars.put("video", videoUrls);
        parmars.put("videoImg", videoImg);
        String voice = "";
        String voicetime = "";
        if (voiceModels != null || voiceModels.size() > 0) {
            for (VoiceModel voiceModel : voiceModels) {
                voice += "|" + voiceModel.getUrl();
                voicetime += "|" + voiceModel.getVoiceLength();
            }
        }
        parmars.put("audio", voice);
        parmars.put("time", voicetime);
        String photou = "";
        if (mNetwork != null || mNetwork.size() > 0) {
            for (String url : mNetwork) {
                photou += "|" + url;
            }
        }
        parmars.put("photo", photou);
        parmars.put("feel", et_content.getText().toString().trim());
        parmars.put("address", address);
        // On success the dialog closes, a toast shows and the activity finishes; on failure only
        // the dialog closes, so the form stays and the URLs already stored are reused on the next
        // submit.
        requestUtils.doPost(NetworkUrlCenter.SAVEACTIVITY, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                closeProgressDialog();
                CustomToast.makeText(mContext, "发布成功").show();
                finish();
            }

            @Override
            public void onFailure(String error) {
                closeProgressDialog();
            }
        }, true);
    }

    /**
     * Null until a selection returns; submit refuses to run while it is null, and saveData reads
     * its id and title.
     */
    private PartyActivityModel partyActivity;

    //获取视频缩略图
    public Bitmap getVideoThumbnail(String videoPath) {

        // Called without a time, getFrameAtTime returns a frame near the start of the video, used
        // as the thumbnail.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        Bitmap bitmap = media.getFrameAtTime();
        try {
            media.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The name uses videosIme.size() before the new file is added, so it matches the video's
     * index: the first video gets temp0.jpg. Names restart at 0 in each new activity instance, so
     * older files with the same name are overwritten. Quality 100 keeps the JPEG at full quality.
     */
    public File saveBitmapFile(Bitmap bitmap) {
        String tempImg = "";
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/temp/");
        if (!file.exists()) {
            if (file.mkdirs()) {
                tempImg = Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/temp/temp" + videosIme.size() + ".jpg";
            }
        } else {
            tempImg = Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/temp/temp" + videosIme.size() + ".jpg";
        }
        File imagefile = new File(tempImg);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagefile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imagefile;
    }
}
