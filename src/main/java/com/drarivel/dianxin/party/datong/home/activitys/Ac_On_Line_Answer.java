/*
 * Lets the user type a question and submit it to the online question endpoint. Blank or
 * whitespace-only input is refused with a toast; a successful post sets result code 10019 and
 * closes the screen, while a failure leaves the screen open with the text intact.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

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

/**
 * 在线答疑
 */

public class Ac_On_Line_Answer extends BaseActivity {

    @BindView(R.id.et_question)
    EditText et_question;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    private HttpRequestUtils requestUtils;
    /**
     * The calling screen can compare its result against this value to know that a question was
     * posted.
     */
    static final int SUCCESS_ACTION = 10019;//提问成功的返回码

    @Override
    protected int getContentViewId() {
        return R.layout.ac_on_line_answer;
    }

    @Override
    protected void initView() {
        initTitle("在线提问");
        requestUtils = new HttpRequestUtils(this);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // not sent.
                if (!TextUtils.isEmpty(et_question.getText().toString().trim())) {
                    question(et_question.getText().toString().trim());
                } else {
                    CustomToast.makeText(mContext, "请输入您的问题").show();
                    return;
                }
            }
        });
    }

    public void question(String content) {
        final Type type = new TypeToken<SuperModel>() {
        }.getType();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("question", content);
        requestUtils.doPost(NetworkUrlCenter.ONLINEQUESTION, type, parmars, new RequestCallBack() {
            @Override
            public void onSuccess(SuperModel response) {
                CustomToast.makeText(mContext, "提问成功").show();
                // The result is set before finish so the caller receives SUCCESS_ACTION only after
                // the server accepted the question.
                setResult(SUCCESS_ACTION);
                finish();
            }

            @Override
            public void onFailure(String error) {

            }
        }, true);
    }
}
