/*
 * Screen for posting a recorded voice clip with text and an optional place. The clip path, its
 * length, the post type and an optional id come from the starting intent, and the place comes back
 * from the location picker. Publishing needs a stored user and non-empty text. It then hides the
 * keyboard, uploads the audio file, renames the local file after the returned URL and posts the
 * fields to an endpoint chosen by the post type. On success it broadcasts a refresh action for
 * that type, sets result 90 and closes. The clip can be replayed with an animated speaker icon.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.BuildConfig;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.OkHttpUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback.StringCallback;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.commom.weiget.RecoderPlayer;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;
import com.drarivel.dianxin.party.datong.user.beans.PhotoBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 发布语音
 */
public class Ac_AudioVideo extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.location)
    View location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.operation)
    View operation;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.playmenun)
    View playmenun;
    private HttpRequestUtils requestUtils;
    private String localVideoPath; //本地语音文件路径
    /**
     * Result code sent back to the caller after a successful post, so it can tell a finished post
     * apart from the default cancelled result.
     */
    public static final int UPLOAD_SUCCESS = 90;
    /**
     * Stays null until the upload response gives the server URL. release sends the audio fields
     * only when it is set.
     */
    private String videoPath = null;
    private String length;  //时长
    /**
     * Request code for the location picker, matched in onActivityResult.
     */
    private final static int LOCATION_INFO = 8; //跳转到选取地址位置
    private Intent intent;
    /**
     * Post type from the intent. release switches on it to pick the endpoint and the refresh
     * broadcast, so it must not be null.
     */
    private String releasetype;
    /**
     * Optional id, sent with the post only when non-empty.
     */
    private String id;
    /**
     * Latitude, longitude and place title from the location picker. Each is sent only if
     * non-empty.
     */
    private String lat;
    private String lon;
    private String title;

    private static final int LOCATION_PERMISSION = 108;
    /**
     * Player for the replay button, replaced on each play call.
     */
    private RecoderPlayer mPlayer;


    @Override
    protected int getContentViewId() {
        return R.layout.ac_releaseaudio;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        localVideoPath = intent.getStringExtra("localVideoPath");
        length = intent.getStringExtra("length");
        releasetype = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        // The length extra is shown as given with a suffix; for example "12" shows as 12`s.
        tv_length.setText(length + "`s");
        initTitle(getString(R.string.editor_circle));
        requestUtils = new HttpRequestUtils(this);
        location.setOnClickListener(this);
        tv_release.setOnClickListener(this);
        playmenun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(localVideoPath);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOCATION_INFO:
                // The picker may close without data, in which case the previous place is kept.
                if (data != null) {
                    title = data.getStringExtra("title");
                    lat = data.getStringExtra("lat");
                    lon = data.getStringExtra("lon");
                    tv_location.setText(title);
                }
                break;
        }
        // Result code 1098 closes this screen whichever request produced it.
        if (resultCode == 1098) {
            finish();
        }
    }

    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // If Android reports the permission was denied before, an explanation dialog comes first.
        // The request goes out only on OK, and Cancel does nothing.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(Ac_AudioVideo.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location:
                //位置权限的申请
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, "定位需要您提供权限!", LOCATION_PERMISSION);
                } else {
                    //选择发布位置
                    Intent intent = new Intent(mContext, Ac_LocalPoi.class);
                    startActivityForResult(intent, LOCATION_INFO);
                }
                break;
            case R.id.tv_release:
                // Without stored user info the login screen opens, with isOpenMain set to false in
                // its intent.
                if (getUserInfo() == null) {
                    Intent intent = new Intent(mContext, Ac_Login.class);
                    intent.putExtra("isOpenMain", false);
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                        CustomToast.makeText(mContext, "请添加内容").show();
                    } else {
                        // The keyboard is hidden before the upload starts and the progress overlay
                        // appears.
                        hidden();
                        upload();
                    }
                }
                break;
        }
    }


    /**
     * 上传语音
     */
    public void upload() {
        // The overlay stays visible until the upload or post ends. Each failure path in upload and
        // release hides it again.
        operation.setVisibility(View.VISIBLE);
        File videoFile = new File(localVideoPath);
        // Sends the clip as a multipart field named file, keeping the local file name.
        OkHttpUtils.post().url(BuildConfig.API_SERVER_URL + "ios/uploadSite")
                .addFile("file", videoFile.getName(), videoFile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        tv_release.setText("正在上传语音");
                    }

                    @Override
                    public void onAfter(int id) {
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        operation.setVisibility(View.GONE);
                        tv_release.setText(getString(R.string.release));
                        CustomToast.makeText(mContext, "上传语音失败").show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Any exception in this block is caught and shown as an upload
                            // failure. That includes a malformed response, a null URL reaching
                            // renameToNewFile, or an error thrown while release builds the post.
                            PhotoBean headBean = new Gson().fromJson(response, PhotoBean.class);
                            videoPath = headBean.getUrl();
                            // The local clip is renamed to the server file name before posting.
                            // The post goes ahead whatever the rename returns.
                            renameToNewFile(localVideoPath, videoPath);
                            release();
                        } catch (Exception e) {
                            operation.setVisibility(View.GONE);
                            tv_release.setText(getString(R.string.release));
                            CustomToast.makeText(mContext, "上传语音失败").show();
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                    }
                });
    }


    /**
     * 发布
     */
    public void release() {
        Type type = new TypeToken<SuperModel>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        if (!TextUtils.isEmpty(lon))
            parmars.put("longitude", lon);
        if (!TextUtils.isEmpty(lat))
            parmars.put("latitude", lat);
        if (!TextUtils.isEmpty(title))
            parmars.put("address", title);
        // audiotime is sent only together with audiourl.
        if (!TextUtils.isEmpty(videoPath)) {
            parmars.put("audiourl", videoPath);
            parmars.put("audiotime", length + "");
        }
        parmars.put("content", et_content.getText().toString().trim());
        if (!TextUtils.isEmpty(id))
            parmars.put("id", id);
        String url = "";
        // Circle posts use their own endpoint, while zone, environmental and learning share one.
        // Any other type leaves url empty.
        switch (releasetype) {
            case "circle":
                url = BuildConfig.API_SERVER_URL + "ios/userwrite";
                break;
            case "zone":
                url = BuildConfig.API_SERVER_URL + "ios/categoryuserwrite";
                break;
            case "environmental":
                url = BuildConfig.API_SERVER_URL + "ios/categoryuserwrite";
                break;
            case "learning":
                url = BuildConfig.API_SERVER_URL + "ios/categoryuserwrite";
                break;
        }
        requestUtils.doPost(url, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                operation.setVisibility(View.GONE);
                Intent intent = new Intent();
                // The broadcast action follows the type. Any type other than circle, zone or
                // learning gets the environmental refresh action.
                if (releasetype.equals("circle"))
                    intent.setAction("refreshnew");
                else if (releasetype.equals("zone"))
                    intent.setAction("refreshZone");
                else if (releasetype.equals("learning"))
                    intent.setAction("refreshLearning");
                else
                    intent.setAction("refreshEnvironmental");
                sendBroadcast(intent);
                setResult(UPLOAD_SUCCESS);
                finish();
            }

            @Override
            public void onFailure(String error) {
                // Only the overlay is hidden, and the screen stays open.
                operation.setVisibility(View.GONE);

            }
        }, true);
    }

    public void hidden() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard shown for the content field's window.
        imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    }

    public Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        // getFrameAtTime with no time argument returns a frame picked by the retriever, not
        // necessarily the first.
        media.setDataSource(videoPath);
        return media.getFrameAtTime();
    }

    private boolean renameToNewFile(String src, String dest) {
        File srcDir = new File(src);
        // Takes the text after the last backslash of the server URL as the new file name. For
        // example, a URL ending in audio\ab12.amr gives ab12.amr under wisdomtown/audio on
        // external storage. With no backslash, lastIndexOf gives -1 and the whole URL is used.
        String destPath = Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/audio/" + dest.substring(dest.lastIndexOf("\\") + 1, dest.length());
        return srcDir.renameTo(new File(destPath));
    }

    /**
     * 播放语音
     */
    public void play(String file) {
        // The previous player is released before a new one is made, so only one is held at a time.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        iv_audio.setImageResource(R.drawable.voice_from_icon);
        // The voice drawable must be an AnimationDrawable, or this cast throws ClassCastException.
        final AnimationDrawable voiceAnimation = (AnimationDrawable) iv_audio.getDrawable();
        voiceAnimation.start();
        mPlayer = new RecoderPlayer(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback completes, the animation stops and the static speaker icon
                // returns.
                voiceAnimation.stop();
                iv_audio.setImageResource(R.mipmap.icon_audio_voice);
            }
        });
        mPlayer.playSound(file);
    }


    /**
     * 暂停和释放
     */
    @Override
    public void onPause() {
        // pause and release are called on the RecoderPlayer class, not on mPlayer.
        RecoderPlayer.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        RecoderPlayer.release();
        super.onDestroy();
    }
}
