/*
 * Lets a user write a post around a recorded local video and publish it. initView reads the video
 * path, release type and optional id from the launching intent, takes a frame as a cover, shows it
 * and writes it to a JPEG. Tapping release, when logged in and with text entered, starts a chain:
 * upload() sends the video, its success calls uploadImage() for the cover, and that success calls
 * release() to post the text, location and both returned URLs. The location fields are filled from
 * the place picker's result. Every failing step hides the progress overlay and restores the button
 * label.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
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
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.OkHttpUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback.StringCallback;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;
import com.drarivel.dianxin.party.datong.user.beans.PhotoBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class Ac_ReleaseVideo extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.location)
    View location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    private Intent intent;
    private String localVideoPath;
    /**
     * lat, lon and title are set only in onActivityResult, so they stay null when no place was
     * picked, and release() then leaves them out.
     */
    private String lat;//纬度
    private String lon;//经度
    private String title;//位置信息
    /**
     * Request code passed when asking for coarse location permission.
     */
    private static final int LOCATION_PERMISSION = 108;
    /**
     * Request code for the place picker; onActivityResult matches it to read the chosen place.
     */
    private static final int LOCATION_INFO = 8;
    private HttpRequestUtils requestUtils;
    /**
     * Optional id from the intent; sent with the post only when non-empty.
     */
    private String id = "";
    /**
     * Selects the post endpoint in release() and the refresh broadcast sent after success.
     */
    private String releasetype;
    /**
     * Progress overlay shown while any upload or post is running.
     */
    @BindView(R.id.operation)
    View operation;
    /**
     * Cover JPEG written once in initView; uploadImage() sends this file.
     */
    private File vieoImage = null;
    /**
     * Set from the cover upload's response; release() sends it as "photo".
     */
    private String videoImagePath = null;
    /**
     * Set from the video upload's response; release() sends it as "videourl" and renameToNewFile
     * uses it to name the moved local file.
     */
    private String videoPath = null;
    /**
     * Result code set after a successful post, so the opening screen can tell it succeeded.
     */
    public static final int UPLOAD_SUCCESS = 90;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_releasevideo;
    }

    /**
     * The thumbnail and its file are made here, before any tap, so the cover file exists by the
     * time uploadImage() runs.
     */
    @Override
    protected void initView() {
        intent = getIntent();
        localVideoPath = intent.getStringExtra("localVideoPath");
        releasetype = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        initTitle(getString(R.string.editor_circle));
        requestUtils = new HttpRequestUtils(this);
        location.setOnClickListener(this);
        tv_release.setOnClickListener(this);
        Bitmap bitmap = getVideoThumbnail(localVideoPath);
        iv_video.setImageBitmap(bitmap);
        vieoImage = saveBitmapFile(bitmap);
    }

    /**
     * Reads the picker's place only when data is returned. A result code of 1098 finishes this
     * screen whatever the request code was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOCATION_INFO:
                if (data != null) {
                    title = data.getStringExtra("title");
                    lat = data.getStringExtra("lat");
                    lon = data.getStringExtra("lon");
                    tv_location.setText(title);
                }
                break;
        }
        if (resultCode == 1098) {
            finish();
        }
    }

    /**
     * If the system says a rationale should be shown, a dialog explains why; OK asks for the
     * permission and Cancel does nothing. Otherwise the permission is asked for straight away.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(Ac_ReleaseVideo.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Below API 16 the permission check is skipped and the picker always opens. When
            // permission is missing, this tap only asks for it and does not open the picker.
            case R.id.location:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, "定位需要您提供权限!", LOCATION_PERMISSION);
                } else {
                    //有权限，执行正确方法
                    intent = new Intent(mContext, Ac_LocalPoi.class);
                    startActivityForResult(intent, LOCATION_INFO);
                }
                break;
            case R.id.tv_release:
                // Without user info the login screen opens with isOpenMain false, and nothing is
                // uploaded.
                if (null == getUserInfo()) {
                    intent = new Intent(mContext, Ac_Login.class);
                    intent.putExtra("isOpenMain", false);
                    startActivity(intent);
                } else {
                    // Text is trimmed before the check, so content of only spaces counts as empty
                    // and shows the toast.
                    if (!TextUtils.isEmpty(et_content.getText().toString().trim())) {
                        hidden();
                        upload();
                    } else {
                        CustomToast.makeText(mContext, "请添加内容").show();
                    }
                }
                break;
        }
    }

    /**
     * Step one of the chain. The video goes up as multipart field "file" under its own file name.
     * Only a parsed response starts the cover upload, so the post is never sent without a video
     * URL.
     */
    public void upload() {
        operation.setVisibility(View.VISIBLE);
        File file = new File(localVideoPath);
        OkHttpUtils.post().url(NetworkUrlCenter.UPLOAD).addFile("file", file.getName(), file).build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        tv_release.setText("正在上传视频");
                    }

                    @Override
                    public void onAfter(int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        operation.setVisibility(View.GONE);
                        tv_release.setText(getString(R.string.release));
                        CustomToast.makeText(mContext, "上传视频失败").show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A null or malformed response throws here (for example getUrl on a
                            // null bean), and the catch treats it as a failed upload.
                            PhotoBean headBean = new Gson().fromJson(response, PhotoBean.class);
                            videoPath = headBean.getUrl();
                            // Moves the local video into wisdomtown/video/, the directory
                            // Ac_VideoPlay checks for a cached copy. The boolean result is
                            // ignored, so a failed move does not stop the chain.
                            renameToNewFile(localVideoPath, videoPath);
                            uploadImage();
                        } catch (Exception e) {
                            operation.setVisibility(View.GONE);
                            tv_release.setText(getString(R.string.release));
                            CustomToast.makeText(mContext, "上传视频失败").show();
                        }

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {

                    }
                });

    }

    /**
     * Step two, called only from upload()'s success. It posts the cover file the same way and
     * calls release() once the cover URL is parsed, so both URLs are set before the post.
     */
    public void uploadImage() {
        operation.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url(NetworkUrlCenter.UPLOAD).addFile("file", vieoImage.getName(), vieoImage).build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        tv_release.setText("正在上传视频封面");
                    }

                    @Override
                    public void onAfter(int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        operation.setVisibility(View.GONE);
                        tv_release.setText(getString(R.string.release));
                        CustomToast.makeText(mContext, "上传视频封面失败").show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            PhotoBean headBean = new Gson().fromJson(response, PhotoBean.class);
                            videoImagePath = headBean.getUrl();
                            release();
                        } catch (Exception e) {
                            operation.setVisibility(View.GONE);
                            tv_release.setText(getString(R.string.release));
                            CustomToast.makeText(mContext, "上传视频封面失败").show();
                        }

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {

                    }
                });

    }

    /**
     * Final step. Location, video and cover fields are added only when non-empty; content is
     * always sent.
     */
    public void release() {
        Type type = new TypeToken<SuperModel>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        if (!TextUtils.isEmpty(lon)) {
            parmars.put("longitude", lon);
        }
        if (!TextUtils.isEmpty(lat)) {
            parmars.put("latitude", lat);
        }
        if (!TextUtils.isEmpty(title)) {
            parmars.put("address", title);
        }
        if (!TextUtils.isEmpty(videoPath)) {
            parmars.put("videourl", videoPath);
        }
        if (!TextUtils.isEmpty(videoImagePath)) {
            parmars.put("photo", videoImagePath);
        }
        parmars.put("content", et_content.getText().toString().trim());
        if (!TextUtils.isEmpty(id)) {
            parmars.put("id", id);
        }
        String url = "";
        // "circle" posts to USERWRITE. "zone", "environmental" and "learning" all post to
        // CATEGORYUSERWRITE. Any other type leaves url empty.
        switch (releasetype) {
            case "circle":
                url = NetworkUrlCenter.USERWRITE; //朋友圈
                break;
            case "zone":
                url = NetworkUrlCenter.CATEGORYUSERWRITE;
                break;
            case "environmental":
                url = NetworkUrlCenter.CATEGORYUSERWRITE;
                break;
            case "learning":
                url = NetworkUrlCenter.CATEGORYUSERWRITE;
                break;
        }
        requestUtils.doPost(url, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                operation.setVisibility(View.GONE);
                Intent intent = new Intent();
                // The broadcast action tells the matching list to refresh. Every type other than
                // circle, zone and learning, including "environmental", sends
                // "refreshEnvironmental".
                if (releasetype.equals("circle")) {
                    intent.setAction("refreshnew");
                } else if (releasetype.equals("zone")) {
                    intent.setAction("refreshZone");
                } else if (releasetype.equals("learning")) {
                    intent.setAction("refreshLearning");
                } else {
                    intent.setAction("refreshEnvironmental");
                }
                sendBroadcast(intent);
                setResult(UPLOAD_SUCCESS);
                finish();

            }

            @Override
            public void onFailure(String error) {
                operation.setVisibility(View.GONE);
            }
        }, true);
    }


    /**
     * Hides the keyboard bound to the content field's window before the upload starts.
     */
    public void hidden() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);

    }

    /**
     * getFrameAtTime() with no argument lets the retriever pick a representative frame, which may
     * be null. The retriever is released straight away; release() declares IOException, so the
     * catch is needed.
     */
    public Bitmap getVideoThumbnail(String videoPath) {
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
     * Always writes wisdomtown/temp/temp.jpg on external storage, making the directory if needed,
     * so each call overwrites the previous cover. JPEG quality 100 keeps the cover at full
     * quality. Try-with-resources closes the stream on success and on error.
     */
    public File saveBitmapFile(Bitmap bitmap) {
        String tempImg = "";
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/temp/");
        if (!file.exists()) {
            if (file.mkdirs()) {
                tempImg = Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/temp/temp.jpg";
            }
        } else {
            tempImg = Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/temp/temp.jpg";
        }

        File imagefile = new File(tempImg);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imagefile))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            imagefile.delete(); // no half-written cover: its upload then fails and says so
        }
        return imagefile;
    }

    /**
     * Keeps the part of dest after its last backslash as the new file name, for example
     * "dir\\a.mp4" gives wisdomtown/video/a.mp4. With no backslash, lastIndexOf returns -1 and the
     * whole string is kept.
     */
    private boolean renameToNewFile(String src, String dest) {
        File srcDir = new File(src);
        String destPath = Environment.getExternalStorageDirectory() + File.separator + "wisdomtown/video/" + dest.substring(dest.lastIndexOf("\\") + 1, dest.length());
        return srcDir.renameTo(new File(destPath));
    }
}
