/*
 * Lets the user change their nickname: save checks the trimmed input, posts it to the server and,
 * on success, writes it into the locally stored user info. It then returns UPDATE_NAME as the
 * result code and closes, so the calling screen can tell a change was made.
 */
package com.drarivel.dianxin.party.datong.mine.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

public class Ac_UpdateName extends BaseActivity{

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.save)
    Button save;

    /**
     * Passed to setResult on success only; a failed or cancelled edit returns without this code.
     */
    public static final int UPDATE_NAME=0x384;
    private HttpRequestUtils requestUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_updatename;
    }

    @Override
    protected void initView() {
        initTitle(getString(R.string.update_nickname));

        requestUtils=new HttpRequestUtils(this);
    }

    public void save(View view){

        // The text is trimmed before the check, so input such as "   " counts as empty and only
        // the toast is shown.
        if(TextUtils.isEmpty(name.getText().toString().trim())){
            CustomToast.makeText(mContext,"请输入昵称").show();
        }else {
            Type type = new TypeToken<SuperModel>() {
            }.getType();
            HashMap<String, String> parmars = new HashMap<>();
            parmars.put("name",name.getText().toString().trim());
            requestUtils.doPost(NetworkUrlCenter.CHANGENAME, type, parmars, new RequestCallBack() {
                @Override
                public void onSuccess(SuperModel response) {
                    // The name is read from the field again here, not captured at submit time, and
                    // the stored user info is updated only after the server accepts it.
                    UserInfoBean userInfo = getUserInfo();
                    userInfo.getData().setName(name.getText().toString().trim());
                    setUserInfo(userInfo);

                      setResult(UPDATE_NAME);
                      finish();
                }

                @Override
                public void onFailure(String error) {

                }
            },true);
        }


    }
}
