/*
 * Changes the account's phone number after SMS verification. The code is requested for the number
 * typed into the phone field. Callbacks post what codes to the handler, which runs a countdown,
 * re-enables the button on failure, and validates and submits on save. A successful CHANGEPHONE
 * request writes the new number into the cached user info, sets UPDATE_PHONE as the result and
 * finishes. onDestroy clears pending messages so the self-rescheduling countdown stops with the
 * activity.
 */
package com.drarivel.dianxin.party.datong.mine.activitys;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.user.beans.UserInfoBean;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 更改手机号
 */

public class Ac_ChangePhone extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.verification)
    EditText verification;
    @BindView(R.id.newphone)
    EditText newphone;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.bt_validation)
    TextView bt_validation;
    @BindView(R.id.phone)
    EditText phone;

    private HttpRequestUtils requestUtils;

    private int waitingTime = 120;//计时器

    private int delayTime = 1000;//1秒

    /**
     * Result code set after a successful change. It is public so a calling activity can compare
     * the returned result against it.
     */
    public static final int UPDATE_PHONE = 0x358;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_change_phone;
    }

    @Override
    protected void initView() {
        requestUtils = new HttpRequestUtils(this);
        bt_validation.setOnClickListener(this);
        save.setOnClickListener(this);
        initTitle(getString(R.string.update_phone));
    }

    private final int clock = 0x29a;
    private final int GetVerificationCode = 0x22b;
    private final int complete = 0x1bc;
    private final int errorcode = 0x1148;
    /**
     * A single handler serialises all button and countdown changes. The network callbacks and the
     * save click post messages here instead of changing the views themselves.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case clock:
                    // Each tick decrements and reschedules itself 1000 ms later. Starting from
                    // 120, the label runs 119S down to 1S, and the tick that reaches 0 resets the
                    // count and re-enables the button.
                    waitingTime--;
                    if (waitingTime>0){
                        bt_validation.setClickable(false);
                        bt_validation.setTextColor(getResources().getColor(R.color.t8f8f8f));
                        bt_validation.setText("已发送 " + waitingTime + "S");
                        Message message = new Message();
                        message.what = clock;
                        this.sendMessageDelayed(message,delayTime);
                    }else {
                        waitingTime = 120;
                        bt_validation.setClickable(true);
                        bt_validation.setTextColor(getResources().getColor(R.color.colorPrimary));
                        bt_validation.setText(R.string.resend);
                    }
                    break;
                case GetVerificationCode:
                    bt_validation.setText(R.string.obtaing);
                    bt_validation.setClickable(false);
                    bt_validation.setTextColor(getResources().getColor(R.color.t8f8f8f));
                    sendVerification();
                    break;
                case complete:
                    // changePhone is posted only when both the code and the new number are
                    // present. Otherwise the failing check's toast is shown and no request is
                    // made.
                    if (checkNullData()) {
                        changePhone();
                    }
                    break;
                case errorcode:
                    waitingTime = 120;
                    bt_validation.setClickable(true);
                    bt_validation.setTextColor(getResources().getColor(R.color.colorPrimary));
                    bt_validation.setText(R.string.resend);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void sendVerification(){
        Message message = new Message();
        message.what = clock;
        handler.sendMessageDelayed(message,delayTime);
    }

    /**
     * Returns true only when the code and the new phone are both non-blank after trimming. Only
     * the first missing field gets a toast.
     */
    private boolean checkNullData() {
        boolean isNull = false;
        if (TextUtils.isEmpty(verification.getText().toString().trim())){
            CustomToast.makeText(Ac_ChangePhone.this,getString(R.string.verification)).show();
        }else if (TextUtils.isEmpty(newphone.getText().toString().trim())){
            CustomToast.makeText(Ac_ChangePhone.this,getString(R.string.newphone)).show();
        }else {
            isNull = true;
        }
        return isNull;
    }

    public void changePhone(){
        Type TypeBase = new TypeToken<SuperModel>() {}.getType();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("code",verification.getText().toString().trim());
        // The new number goes out under the "phone" key, paired with the code received for the
        // number in the phone field.
        parmars.put("phone",newphone.getText().toString().trim());
        requestUtils.doPost(
                NetworkUrlCenter.CHANGEPHONE,
                TypeBase, parmars, new RequestCallBack() {
                    @Override
                    public void onSuccess(SuperModel response) {
                        // The cached user info is updated locally with the trimmed new number and
                        // saved back, so later reads of getUserInfo() return it. getUserInfo()
                        // must be non-null here.
                        UserInfoBean userInfoBean = getUserInfo();
                        userInfoBean.getData().setPhone(newphone.getText().toString().trim());
                        setUserInfo(userInfoBean);
                        setResult(UPDATE_PHONE);
                        finish();
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                },true);
    }

    @Override
    public void onClick(View v) {
        Message message = new Message();
        switch (v.getId()){
            case R.id.bt_validation:
                // A code is requested only when the phone field is non-blank. Otherwise a toast
                // asks for the number and the button stays clickable.
                if (!TextUtils.isEmpty(phone.getText().toString().trim())){
                    bt_validation.setClickable(false);
                    sendValidation();
                }else {
                    CustomToast.makeText(mContext,getString(R.string.inputphone)).show();
                }
                break;
            case R.id.save:
                message.what = complete;
                handler.sendMessage(message);
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendValidation(){
        Type TypeBase = new TypeToken<SuperModel>() {}.getType();
        HashMap<String, String> parmars = new HashMap<>();
        // The request uses the typed phone field rather than the cached number, with type "2".
        parmars.put("phone",phone.getText().toString().trim());
        parmars.put("type","2");
        requestUtils.doPost(
                NetworkUrlCenter.SENDCODE,
                TypeBase, parmars, new RequestCallBack() {
                    @Override
                    public void onSuccess(SuperModel response) {
                        Message message = new Message();
                        message.what = GetVerificationCode;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(String error) {
                        Message message = new Message();
                        message.what = errorcode;
                        handler.sendMessage(message);
                    }
                },true);
    }

    @Override
    protected void onDestroy() {
        // Removes every queued message, so no countdown tick runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
