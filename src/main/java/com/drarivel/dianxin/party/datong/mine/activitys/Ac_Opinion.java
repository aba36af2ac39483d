/*
 * Collects free-text feedback and posts it to FEEDBACK. The submit listener sends only when the
 * trimmed text is non-blank, and otherwise shows a prompt toast. A successful post shows a
 * confirmation toast and closes the screen.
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

import java.lang.reflect.Type;
import java.util.HashMap;

public class Ac_Opinion extends BaseActivity {


    @BindView(R.id.opinion)
    EditText opinion;
    @BindView(R.id.submit)
    Button submit;

    private HttpRequestUtils requestUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_opinion;
    }

    @Override
    protected void initView() {
        initTitle(getString(R.string.opinion));
        requestUtils=new HttpRequestUtils(this);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty because the text is trimmed before the
                // check, so no request is made for it.
                if(!TextUtils.isEmpty(opinion.getText().toString().trim())){
                    sendValidation();
                }else {
                    CustomToast.makeText(mContext,"请输入您的意见").show();
                }
            }
        });
    }

    /**
     * 建议反馈
     */
    public void sendValidation(){
        Type TypeBase = new TypeToken<SuperModel>() {}.getType();
        HashMap<String, String> parmars = new HashMap<>();
        // The same trimmed text checked by the submit listener is sent as the content parameter.
        parmars.put("content",opinion.getText().toString().trim());
        requestUtils.doPost(
                NetworkUrlCenter.FEEDBACK,
                TypeBase, parmars, new RequestCallBack() {
                    @Override
                    public void onSuccess(SuperModel response) {
                        // The screen closes only on success, so the typed text stays in the field
                        // if the request does not succeed.
                        CustomToast.makeText(mContext,"反馈成功").show();
                        finish();
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                },true);
    }
}
