/*
 * Shows the signed-in user's cached profile (photo, name, organization, points, region, phone) and
 * lets the user open the edit screens, replace the avatar or log out. initView fills the views
 * once from getUserInfo(). The name and phone editors report back through result codes, and
 * onActivityResult then rereads the cache for the changed field. An avatar change runs from a head
 * tap, through a storage-permission check and the image picker, to onActivityResult, which passes
 * the first chosen file to upload(). MyStringCallback then shows the new image and writes its URL
 * back into the cached user info. Logout posts to the server and clears the stored session only
 * after the server replies with success.
 */
package com.drarivel.dianxin.party.datong.user.activitys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.OkHttpUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback.StringCallback;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.mine.activitys.Ac_ChangePassword;
import com.drarivel.dianxin.party.datong.mine.activitys.Ac_ChangePhone;
import com.drarivel.dianxin.party.datong.mine.activitys.Ac_UpdateName;
import com.drarivel.dianxin.party.datong.user.beans.HeadBean;
import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;
import okhttp3.Request;

public class Ac_Setting extends BaseActivity implements View.OnClickListener {
    private boolean allowPositioning = false;
    /**
     * Snapshot of the cached user info taken in initView and taken again after a name or phone
     * edit returns; the views are filled from it.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.exit_user)
    View exit_user;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_dzz_info)
    TextView tv_dzz_info;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @BindView(R.id.head)
    View head;
    @BindView(R.id.ll_nickname)
    LinearLayout ll_nickname;
    @BindView(R.id.region)
    LinearLayout region;
    @BindView(R.id.password)
    LinearLayout password;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.tv_dzz_info2)
    TextView tv_dzz_info2;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_username)
    TextView tv_username;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_setting;
    }

    @Override
    protected void initView() {
        // Must be created here, before any click, because exit() posts through requestUtils.
        requestUtils = new HttpRequestUtils(this);

        initTitle(getString(R.string.setting));
        userInfoBean = getUserInfo();
        exit_user.setOnClickListener(this);
        head.setOnClickListener(this);
        ll_call.setOnClickListener(this);
        ll_nickname.setOnClickListener(this);
        region.setOnClickListener(this);
        password.setOnClickListener(this);
        ll_task.setOnClickListener(this);
        // A null photo is replaced by an empty string before the isHttpUrl call, and the display
        // options are sized from the dimen_70 resource.
        ImageLoader.getInstance()
                .displayImage(MyStringUtils.isHttpUrl(userInfoBean.getData().getPhoto() == null ? "" : userInfoBean.getData().getPhoto()),
                        iv_head, AppApplication.getOptions((int) getResources().getDimension(R.dimen.dimen_70)));
        tv_nickname.setText(userInfoBean.getData().getName());
        // With no office, only the first line gets the placeholder and tv_dzz_info2 is left with
        // whatever the layout holds; otherwise the parent office goes on the first line and the
        // office on the second.
        if (!TextUtils.isEmpty(userInfoBean.getOffice())) {
            tv_dzz_info.setText(userInfoBean.getParentOffice() + "");
            tv_dzz_info2.setText(userInfoBean.getOffice() + "");
        } else {
            tv_dzz_info.setText("暂无");
        }
        // Reads the name through a fresh getUserInfo() call instead of the userInfoBean field.
        tv_username.setText(getUserInfo().getData().getName());
        tv_integral.setText(userInfoBean.getData().getIntegral() + "");
        // Province and city are joined with one space, so "Shanxi" and "Datong" show as "Shanxi
        // Datong".
        tv_region.setText(userInfoBean.getData().getProvince()+" "+userInfoBean.getData().getCity());
        tv_phone.setText(userInfoBean.getData().getPhone());
    }

    @Override
    public void onClick(View view) {
        // The name and phone editors are both started with request code 0, so onActivityResult
        // tells them apart by result code. The password and task screens are started without
        // waiting for a result.
        switch (view.getId()) {
            case R.id.password:
                Intent intent3 = new Intent(mContext, Ac_ChangePassword.class);
                startActivity(intent3);
                break;
            case R.id.head:

                jumpToSelectImage();
                break;
            case R.id.ll_task:
                Intent intent2 = new Intent(mContext, Ac_Task.class);
                startActivity(intent2);
                break;
            case R.id.ll_nickname:
                Intent intent = new Intent(mContext, Ac_UpdateName.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_call:
                Intent intent1 = new Intent(mContext, Ac_ChangePhone.class);
                startActivityForResult(intent1, 0);
                break;
            case R.id.exit_user:
                exit();
                break;
            default:
                break;
        }
    }

    /**
     * 上传头像
     */
    public void upload(File file) {
        // Sends a multipart POST with the image in the "file" part under its own file name;
        // MyStringCallback handles the progress dialog and the reply.
        OkHttpUtils.post()//
                .url(NetworkUrlCenter.UPLOADHEAD)//
                .addFile("file", file.getName(), file)//
                .build()//
                .execute(new MyStringCallback());

    }

    /**
     * The progress dialog opens in onBefore and closes in onAfter around either onError or
     * onResponse. A network error and a reply that cannot be parsed both end in the same failure
     * toast.
     */
    public class MyStringCallback extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {
            showProgressDialog("正在上传...");
        }

        @Override
        public void onAfter(int id) {
            closeProgressDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
            CustomToast.makeText(mContext, "修改头像失败").show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                HeadBean headBean = new Gson().fromJson(response, HeadBean.class);
                // Status "0" is the success branch; any other status shows the server's message. A
                // null status throws inside the try and falls through to the generic failure
                // toast.
                if (headBean.getStatus().equals("0")) {
                    ImageLoader.getInstance()
                            .displayImage(MyStringUtils.isHttpUrl(headBean.getUrl()), iv_head, AppApplication.getOptions((int) getResources().getDimension(R.dimen.dimen_70)));
                    // The local variable shadows the field, so only the stored cache gets the new
                    // photo URL; the userInfoBean field keeps the old one until the next reload.
                    UserInfoBean userInfoBean = getUserInfo();
                    userInfoBean.getData().setPhoto(headBean.getUrl());
                    setUserInfo(userInfoBean);
                    CustomToast.makeText(mContext, "修改头像成功").show();
                } else {
                    CustomToast.makeText(mContext, headBean.getMessage()).show();
                }
            } catch (Exception e) {
                CustomToast.makeText(mContext, "修改头像失败").show();
            }
        }

        /**
         * Upload progress is not shown beyond the dialog opened in onBefore.
         */
        @Override
        public void inProgress(float progress, long total, int id) {
        }
    }

    /**
     * Last picker result, handed back to the picker as its preselection and read in
     * onActivityResult for the path to upload.
     */
    private ArrayList<String> mSelectPath;

    private static final int REQUEST_IMAGE = 3;

    private void jumpToSelectImage() {

        // From API 16 on, reading storage needs READ_EXTERNAL_STORAGE. Without it this method only
        // asks for the permission and does not open the picker, so the user has to tap the head
        // again after granting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {  //  权限管理
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { //选择图片没有读取权限
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            } else {
                // Request code REQUEST_IMAGE is how onActivityResult recognises the picker's
                // reply; count(1) caps the selection at one image.
                MultiImageSelector.create(this)
                        .showCamera(true) // 是否显示相机
                        .count(1) // 最大选择图片数量
                        .multi() // 多选模式
                        .origin(mSelectPath) // 默认已选择图片
                        .single() // 单选模式
                        .start(this, REQUEST_IMAGE);
            }
        } else {
            MultiImageSelector.create(this)
                    .showCamera(true) // 是否显示相机
                    .count(1) // 最大选择图片数量
                    .multi() // 多选模式
                    .origin(mSelectPath) // 默认已选择图片
                    .single() // 单选模式
                    .start(this, REQUEST_IMAGE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            mSelectPath = data.getStringArrayListExtra("select_result");

            Uri uri = Uri.parse("file://" + mSelectPath.get(0));
            // 将选中图片的路径设置给File变量
            File file = new File(uri.getPath());
            upload(file);
        }
        // Runs for every result, including the picker's, and branches on resultCode alone. Each
        // edit screen signals its change through its own constant, and the matching field is
        // reread from the cache.
        switch (resultCode) {
            case Ac_UpdateName.UPDATE_NAME:
                userInfoBean = getUserInfo();
                tv_nickname.setText(userInfoBean.getData().getName());
                break;
            case Ac_ChangePhone.UPDATE_PHONE:
                userInfoBean = getUserInfo();
                tv_phone.setText(userInfoBean.getData().getPhone());
                break;
            // Result code 1098 from a child screen closes this screen as well.
            case 1098:
                finish();
                break;

            default:
                break;
        }
    }

    private HttpRequestUtils requestUtils;

    /**
     * Passed to requestPermissions when storage read access is requested from jumpToSelectImage.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 103;

    private static final int LOCATION_PERMISSION = 119;

    /**
     * Requests given permission.
     * If the permission has been denied previously, a Dialog will prompt the user to grant the
     * permission, otherwise it is requested directly.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // If the user has already refused once, a dialog shows the rationale first. OK then
        // requests the permission, and Cancel closes the dialog without asking.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this).setTitle(R.string.mis_permission_dialog_title).setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(Ac_Setting.this, new String[]{permission}, requestCode);
                        }
                    }).setNegativeButton(R.string.mis_permission_dialog_cancel, null).create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    public void exit() {
        // The TypeToken carries the SuperModel type so doPost can parse the reply into that class.
        Type type = new TypeToken<SuperModel>() {
        }.getType();
        requestUtils.doPost(NetworkUrlCenter.EXIT, type, null, new RequestCallBack<SuperModel>() {
            @Override
            public void onSuccess(SuperModel response) {
                Set<String> tags = new HashSet<>();
                tags.add("android");
                // The login info, user info and cookies are cleared before the login screen
                // starts. finish() then removes this screen from the back stack.
                setLoginInfo(null);
                setUserInfo(null);
                AppApplication.clearCookie();
                Intent intent1 = new Intent(mContext, Ac_Login.class);
                startActivity(intent1);
                finish();
            }

            @Override
            public void onFailure(String error) {
                // On failure nothing is cleared, so the user stays logged in and remains on this
                // screen.
                CustomToast.makeText(mContext, "退出登录失败").show();
            }
        }, true);
    }
}
