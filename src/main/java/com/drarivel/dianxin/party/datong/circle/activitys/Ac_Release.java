/*
 * Lets the user write a post with text, up to six picked images and an optional place, then
 * publishes it. Images are uploaded one at a time: upload() sends the first entry in contentBeen
 * that has no network URL, and the MyStringCallback for that index stores the returned URL and
 * calls upload() again. When every entry has a URL, the chain ends in release(). release() builds
 * the form fields, picks the endpoint from the "type" extra, and on success broadcasts a refresh
 * action, sets UPLOAD_SUCCESS and finishes. contentBeen is shared by the picker result, the
 * uploader and release().
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.circle.adapters.ImageSelectAdapter;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.OkHttpUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback.StringCallback;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;
import com.drarivel.dianxin.party.datong.user.beans.ContentBean;
import com.drarivel.dianxin.party.datong.user.beans.PhotoBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 发布
 */

public class Ac_Release extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.gv_photos)
    GridView gv_photos;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.location)
    View location;
    @BindView(R.id.operation)
    View operation;
    /**
     * Request code for the storage permission asked for before opening the image picker.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    private static final int LOCATION_PERMISSION=108;
    private ImageSelectAdapter imageAdapter;
    private static final int REQUEST_IMAGE = 2;
    /**
     * Result code set after a successful publish so the opening screen can tell the post went
     * through.
     */
    public static final int UPLOAD_SUCCESS = 90;
    /**
     * Request code for the location picker; onActivityResult matches it to read the place.
     */
    private static final int LOCATION_INFO=8;
    /**
     * Paths last returned by the picker; passed back through origin() so those images start out
     * selected.
     */
    private ArrayList<String> mSelectPath;
    /**
     * One entry per picked image. Its network URL stays empty until that image is uploaded, which
     * is how upload() finds the next image to send.
     */
    private ArrayList<ContentBean> contentBeen = new ArrayList<>();
    private HttpRequestUtils requestUtils;
    private String releasetype;
    private String title;
    private String lat;
    private String lon;
    private String id;
    @Override
    protected int getContentViewId() {
        return R.layout.ac_release;
    }

    @Override
    protected void initView() {
        initTitle(getString(R.string.editor_circle));
        // The caller must supply "type", because release() switches on it and a switch on a null
        // String throws.
        releasetype=getIntent().getStringExtra("type");
        id=getIntent().getStringExtra("id");
        requestUtils = new HttpRequestUtils(this);
        imageAdapter = new ImageSelectAdapter(mContext);
        gv_photos.setAdapter(imageAdapter);
        // A tap on any cell, whatever its position, opens the picker.
        gv_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                jumpToSelectImage();
            }
        });
        location.setOnClickListener(this);
        tv_release.setOnClickListener(this);
    }

    private void jumpToSelectImage() {
        // On versions older than Jelly Bean the check is skipped. When the permission is missing,
        // only the request runs and the picker is not opened, so the user has to tap again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // Shows a camera entry and allows up to six images in multi-select mode; the result
            // comes back under REQUEST_IMAGE.
            MultiImageSelector.create(this).showCamera(true) .count(6).multi()
                    .origin(mSelectPath).start(this, REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_IMAGE:
                if(resultCode == Activity.RESULT_OK) {
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    imageAdapter.setImages(mSelectPath);
                    // The list is rebuilt from the new selection, so any URLs from earlier uploads
                    // are dropped and every picked image is sent again.
                    contentBeen = new ArrayList<>();
                    for (String path : mSelectPath) {
                        Uri uri = Uri.parse("file://" + path);
                        File file = new File(uri.getPath());
                        ContentBean content = new ContentBean();
                        content.setFile(file);
                        contentBeen.add(content);
                    }
                }
                break;
            case LOCATION_INFO:
                // Any result code is accepted as long as data is present; the title is shown and
                // later sent as the address.
                if(data!=null){
                    title =data.getStringExtra("title");
                    lat =data.getStringExtra("lat");
                    lon =data.getStringExtra("lon");
                    tv_location.setText(title);
                }
                break;
        }
        // Checked after the switch, for any request code, so a result of 1098 from any activity
        // this screen started closes it.
        if(resultCode==1098){
            finish();
        }
    }



    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system asks for a rationale, the dialog is shown first and the permission is
        // requested only from its OK button; Cancel requests nothing.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(Ac_Release.this, new String[]{permission}, requestCode);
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
        switch (view.getId()){
            case R.id.location:
                // Same gate as the image picker: Ac_LocalPoi opens only once coarse location is
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION,
                        "定位需要您提供权限!",
                        LOCATION_PERMISSION);
                }else {
                    Intent intent=new Intent(mContext,Ac_LocalPoi.class);
                    startActivityForResult(intent,LOCATION_INFO);
                }
                break;
            case R.id.tv_release:
                // A user with no stored info is sent to login with isOpenMain false and nothing is
                // posted; the text is checked only after that.
                if(getUserInfo()==null){
                    Intent intent = new Intent(mContext, Ac_Login.class);
                    intent.putExtra("isOpenMain", false);
                    startActivity(intent);
                    return;
                }
                // Text is trimmed, so whitespace alone counts as empty. Otherwise the keyboard is
                // hidden and the upload chain starts.
                if(TextUtils.isEmpty(et_content.getText().toString().trim())){
                    CustomToast.makeText(mContext,"请添加内容").show();
                }else {
                         hidden();
                    upload();
                }
                break;
        }
    }

    public void upload() {
        // The operation view stays visible while uploading; each failure path hides it again.
        operation.setVisibility(View.VISIBLE);
        // Each call scans from the start and returns right after sending the first entry that has
        // no URL. For three images, successive calls send indexes 0, 1 and 2, showing "正在上传0/3",
        // "1/3" and "2/3"; the fourth call finds none and goes on to release(). With no images the
        // loop is skipped.
        for (int i = 0; i < contentBeen.size(); i++) {
            if (TextUtils.isEmpty(contentBeen.get(i).getNetworkUrl())) {
             tv_release.setText("正在上传"+i+"/"+contentBeen.size());
                OkHttpUtils.post()
                        .url(NetworkUrlCenter.UPLOAD)
                        .addFile("file", contentBeen.get(i).getFile().getName(),
                                contentBeen.get(i).getFile())
                        .build()
                        .execute(new MyStringCallback(i));
                return;
            }
        }
       tv_release.setText("正在提交评论...");
        release();
    }

    public void release() {
        Type type = new TypeToken<SuperModel<Boolean>>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        // Coordinates and address are sent only when a place was picked.
        if(!TextUtils.isEmpty(lon)){
            parmars.put("longitude",lon);
        }
        if(!TextUtils.isEmpty(lat)){
            parmars.put("latitude",lat);
        }
        if(!TextUtils.isEmpty(title)){
            parmars.put("address",title);
        }
        // Joins the photo URLs with "|". Each URL is prefixed with "|" and substring(1) drops the
        // leading one, so "|u1|u2" becomes "u1|u2".
        if(contentBeen!=null&&contentBeen.size()>0){
            String paths="";
            for (ContentBean cn:contentBeen){
                paths=paths+"|"+cn.getNetworkUrl();
            }
            parmars.put("photo",paths.substring(1,paths.length()));
        }
        parmars.put("content",et_content.getText().toString().trim());  //发布内容

        if(!TextUtils.isEmpty(id)){
            parmars.put("id",id);
        }




        // "circle" posts to USERWRITE and the other three named types post to CATEGORYUSERWRITE;
        // any other type leaves url empty.
        String url ="";
        switch (releasetype){
            case "circle":
                url=NetworkUrlCenter.USERWRITE;
                break;
            case "zone":
                url=NetworkUrlCenter.CATEGORYUSERWRITE;  //阵地
                break;
            case "environmental":
                url=NetworkUrlCenter.CATEGORYUSERWRITE; //公益生态
                break;
            case "learning":
                url=NetworkUrlCenter.CATEGORYUSERWRITE; //学习
                break;
        }

        // The response is parsed as SuperModel<Boolean>, which is why getData is cast to Boolean
        // below.
        requestUtils.doPost(url, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                operation.setVisibility(View.GONE);
                Intent intent=new Intent();
                // The broadcast action follows the type, and any type other than the three named
                // gets "refreshZone". For environmental and zone posts, "state" is added only when
                // the returned Boolean is true.
                if(releasetype.equals("circle")){
                    intent.setAction("refreshnew");
                }else if(releasetype.equals("environmental")){
                    intent.setAction("refreshEnvironmental");
                    Boolean bo= (Boolean) response.getData();
                    if(bo){
                        intent.putExtra("state",bo);
                    }
                }else if(releasetype.equals("learning")){
                    intent.setAction("refreshLearning");
                }else {
                    intent.setAction("refreshZone");
                    Boolean bo= (Boolean) response.getData();
                    if(bo){
                        intent.putExtra("state",bo);
                    }
                }
                sendBroadcast(intent);
                // The result is set before finish so the opening activity receives UPLOAD_SUCCESS.
                setResult(UPLOAD_SUCCESS);
                finish();
            }

            @Override
            public void onFailure(String error) {
               // Only the progress view is hidden; the screen stays open with the text and the
               // picked images kept.
               operation.setVisibility(View.GONE);
            }
        }, true);
    }



    /**
     * Callback for a single image upload. It holds that image's index in contentBeen so the
     * returned URL lands on the right entry.
     */
    public class MyStringCallback extends StringCallback {
        private int index = -1;
        public MyStringCallback(int index) {
            this.index = index;
        }
        @Override
        public void onBefore(Request request, int id) {

        }
        @Override
        public void onAfter(int id) {

        }
        @Override
        public void onError(Call call, Exception e, int id) {
            // A network error stops the chain and restores the button label. Entries already
            // uploaded keep their URLs, so the next publish resumes with the first image that
            // still has none.
            e.printStackTrace();
            operation.setVisibility(View.GONE);
            tv_release.setText(getString(R.string.release));
            CustomToast.makeText(mContext, "上传图片失败").show();
        }
        @Override
        public void onResponse(String response, int id) {
            try {
                // A status of "0" counts as success: the URL is stored and upload() is called to
                // send the next image or move on to release(). Any other status shows the server's
                // message. Parse errors, including a missing status, fall into the catch.
                PhotoBean headBean = new Gson().fromJson(response, PhotoBean.class);
                if (headBean.getStatus().equals("0")) {
                    ContentBean conten=contentBeen.get(index);
                    conten.setNetworkUrl(headBean.getUrl());
                    contentBeen.set(index, conten);
                    upload();
                }else{
                    operation.setVisibility(View.GONE);
                    tv_release.setText(getString(R.string.release));
                    CustomToast.makeText(mContext, headBean.getMessage()).show();
                }
            } catch (Exception e) {
               operation.setVisibility(View.GONE);
                tv_release.setText(getString(R.string.release));
                CustomToast.makeText(mContext, "上传图片失败").show();
            }
        }
        @Override
        public void inProgress(float progress, long total, int id) {
        }
    }
    public void hidden() {
        // Hides the soft keyboard using the edit text's window token.
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    }
}
