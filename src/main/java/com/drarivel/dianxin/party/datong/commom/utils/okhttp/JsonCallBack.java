/*
 * Parses an OkHttp response body into a SuperModel and turns each failure it detects into a toast.
 * parseNetworkResponse reads the body and parses it with Gson into the type given at construction.
 * It keeps the model only when the model's status is accepted. Each failure it finds, and each
 * request failure passed to onError, is posted as a numbered Message to errorHandler, which shows
 * the toast. onBefore and onAfter open and close the activity's progress dialog when
 * isNeedProgressBar is set.
 */
package com.drarivel.dianxin.party.datong.commom.utils.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.commom.model.SuperModel;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class JsonCallBack extends com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback.Callback<SuperModel> {
    /**
     * Gson target type; the parsed value is assigned to a SuperModel, so it must describe
     * SuperModel or a subtype.
     */
    private Type type = null;
    private Context mContext;
    /**
     * Set only when the context is a BaseActivity; used only for the progress dialog.
     */
    private BaseActivity mActivity;
    private String TAG = "JsonCallBack";
    private boolean isNeedProgressBar;
    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that constructs
     * this callback, so messages sent from any thread are handled and toasted there. Codes: 1
     * empty body, 2 unparsable JSON, 3 status not accepted, 4 request failure.
     */
    private Handler errorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 服务器返回数据为空;
                    CustomToast.makeText(mContext, "服务器数据异常,请稍后重试! ").show();
                    break;
                case 2: // json解析异常；
                    SuperModel superModel1 = (SuperModel) msg.obj;
                    if (superModel1 == null) {
                        CustomToast.makeText(mContext,
                                "error:Json Parsing Error").show();
                    } else {
                        // Falls back to the generic server-error text when the model carries no
                        // message.
                        CustomToast
                                .makeText(
                                        mContext,
                                        TextUtils.isEmpty(superModel1
                                                .getMessage()) ? "服务器数据异常,请稍后重试! "
                                                : superModel1.getMessage()).show();
                    }
                    break;
                // Status rejected: shows the server's own message text, or a fixed notice when it
                // is absent.
                case 3:
                    SuperModel superModel = (SuperModel) msg.obj;
                    if (superModel == null) {
                        CustomToast.makeText(mContext, "服务器message缺失").show();
                    } else {
                        CustomToast.makeText(
                                mContext,
                                TextUtils.isEmpty(superModel.getMessage()) ? "服务器message缺失"
                                        : superModel.getMessage()).show();
                    }
                    break;
                case 4: // 网络访问异常
                    CustomToast.makeText(mContext, "网络访问异常,请稍后重试! ").show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * @param type
     *            解析返回数据所用的类型
     */
    public JsonCallBack(Context context, Type type, boolean isNeedProgressBar) {
        super();
        this.type = type;
        this.mContext = context;
        this.isNeedProgressBar = isNeedProgressBar;
        // For a non-activity context the cast fails and is only logged, leaving mActivity null, so
        // a progress dialog can only be requested with a BaseActivity context.
        try {
            this.mActivity = (BaseActivity) context;
        } catch (ClassCastException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        Log.e(TAG, "onBefore");
        // Paired with closeProgressDialog in onAfter; both read the same flag.
        if (isNeedProgressBar) {
            mActivity.showProgressDialog();
        }
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        Log.e(TAG, "onAfter");
        if (isNeedProgressBar) {
            mActivity.closeProgressDialog();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e(TAG, "onError:" + e.getMessage());
        // Only the code is sent; the exception text goes to the log and the toast is generic.
        Message message = new Message();
        message.what = 4;
        errorHandler.sendMessage(message);
    }

    @Override
    public void onResponse(SuperModel response, int id) {
        Log.e(TAG, "onResponse");
    }

    @Override
    public SuperModel parseNetworkResponse(Response response, int id)
            throws Exception {
        String json = null;
        try {
            // string() reads the whole body into memory, and an OkHttp body can be consumed only
            // once.
            json = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            throw e; // 读取失败是网络异常 (onError), 不是服务器数据为空
        }
        Log.d(TAG, "response:" + json);
        SuperModel superModel = null;
        // TextUtils.isEmpty treats both null and "" as empty, so this branch posts code 1 and
        // returns null.
        if (TextUtils.isEmpty(json)) { // 服务器返回数据为空；
            Message message = new Message();
            message.what = 1;
            errorHandler.sendMessage(message);
        } else {
            try {
                superModel = new Gson().fromJson(json, type);
            } catch (Exception e) { // json解析异常
                Message message = new Message();
                message.what = 2;
                message.obj = superModel;
                errorHandler.sendMessage(message);
                return null;
            }
            // 返回status为0或/-10时，返回正确；
            if (!(superModel.getStatus() == 0 || superModel.getStatus() == -10)) {
                Message message = new Message();
                message.what = 3;
                message.obj = superModel;
                errorHandler.sendMessage(message);
                superModel = null;
            }
        }
        // Non-null only for a non-empty body that parsed and carries an accepted status.
        return superModel;
    }

    @Override
    public boolean validateReponse(Response response, int id) {
        return super.validateReponse(response, id);
    }
}
