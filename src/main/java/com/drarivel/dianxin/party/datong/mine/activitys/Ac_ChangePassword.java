/*
 * Lets a signed-in user set a new password using an SMS code sent to the phone number in the
 * cached user info. Network callbacks and the save click post what codes to the handler, which
 * runs the screen's states. A successful code request starts a once-per-second countdown on
 * bt_validation, and a failed one re-enables the button. Save validates the fields before posting
 * CHANGEPASS. A successful change clears the stored login, user info and cookie, then opens
 * Ac_Login and finishes. onDestroy drops queued messages so that no countdown tick fires after the
 * activity is gone.
 */
package com.drarivel.dianxin.party.datong.mine.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestCallBack;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Login;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 修改密码
 */

public class Ac_ChangePassword extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.verification)
    EditText verification;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.repassword)
    EditText repassword;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.bt_validation)
    TextView bt_validation;


    private HttpRequestUtils requestUtils;

    /**
     * Seconds left before a resend is allowed. It is reset to 120 when the countdown ends or the
     * code request fails, so the next request starts a full countdown.
     */
    private int waitingTime = 120;//计时器

    private int delayTime = 1000;//1秒

    @Override
    protected int getContentViewId() {
        return R.layout.ac_change_password;
    }

    @Override
    protected void initView() {
        requestUtils = new HttpRequestUtils(this);
        initTitle(getString(R.string.update_password));
        bt_validation.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    /**
     * Distinct what codes read by the handler: countdown tick, code sent, save pressed and code
     * request failed.
     */
    private final int clock = 0x29a;
    private final int GetVerificationCode = 0x22b;
    private final int complete = 0x1bc;
    private final int errorcode = 0x1148;
    /**
     * The handler is created with the no-argument constructor during field initialisation. It
     * therefore binds to the looper of the thread constructing the activity, and every case below
     * updates views on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case clock:
                    // Trace: the first tick arrives 1000 ms after sendVerification and shows 119S.
                    // Tick k shows 120-k, and at tick 120 the count reaches 0, so the button is
                    // re-enabled about 120 seconds after the code was sent. Each tick schedules
                    // only the next one.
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
                    // Runs after a successful code request: it keeps the button disabled and grey,
                    // and starts the countdown by scheduling its first tick.
                    bt_validation.setText(R.string.obtaing);
                    bt_validation.setClickable(false);
                    bt_validation.setTextColor(getResources().getColor(R.color.t8f8f8f));
                    sendVerification();
                    break;
                case complete:
                    // changePass runs only when checkNullData returns true. A failed check has
                    // already shown its toast and nothing is sent.
                    if (checkNullData()) {
                        changePass();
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
     * Despite the name, this returns true only when the input is usable: the code, password and
     * confirmation are all non-blank after trimming, and the two passwords are equal. The checks
     * run in order and only the first failure shows a toast, so an empty code hides a password
     * mismatch.
     */
    private boolean checkNullData() {
        boolean isNull = false;
        if (TextUtils.isEmpty(verification.getText().toString().trim())){
            CustomToast.makeText(Ac_ChangePassword.this,getString(R.string.verification)).show();
        }else if (TextUtils.isEmpty(password.getText().toString().trim())){
            CustomToast.makeText(Ac_ChangePassword.this,getString(R.string.input_password_hint)).show();
        }else if (TextUtils.isEmpty(repassword.getText().toString().trim())){
            CustomToast.makeText(Ac_ChangePassword.this,getString(R.string.repassword)).show();
        }else if (!(password.getText().toString().trim().equals(repassword.getText().toString().trim()))){
            CustomToast.makeText(Ac_ChangePassword.this,getString(R.string.dontmatch)).show();
        }else {
            isNull = true;
        }
        return isNull;
    }

    public void changePass(){
        Type TypeBase = new TypeToken<SuperModel>() {}.getType();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("code",verification.getText().toString().trim());
        // The confirmation field is sent as the new password. checkNullData has already made it
        // equal to the trimmed password field.
        parmars.put("newpass",repassword.getText().toString().trim());
        requestUtils.doPost(
                NetworkUrlCenter.CHANGEPASS,
                TypeBase, parmars, new RequestCallBack() {
                    @Override
                    public void onSuccess(SuperModel response) {
                        // The cached login and user info and the cookie are cleared before
                        // Ac_Login opens, so the app continues from a signed-out state.
                        setLoginInfo(null);
                        setUserInfo(null);
                        AppApplication.clearCookie();
                        Intent intent = new Intent(mContext, Ac_Login.class);
                        startActivity(intent);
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
                // The button is disabled at once so repeated taps do not queue further code
                // requests. The handler re-enables it on failure or when the countdown ends.
                bt_validation.setClickable(false);
                sendValidation();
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
        // The phone number comes from the cached user info, so getUserInfo() and its data must be
        // non-null here. Type "1" is the value this screen sends with SENDCODE.
        parmars.put("phone",getUserInfo().getData().getPhone());
        parmars.put("type","1");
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
        // Removes all queued ticks and other pending messages, ending the countdown chain that
        // would otherwise keep rescheduling itself.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
