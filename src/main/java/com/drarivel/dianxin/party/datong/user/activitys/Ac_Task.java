/*
 * Task screen that opens one of three activities depending on which view is tapped.
 * getContentViewId and initView override BaseActivity hooks to supply the layout and the title.
 * Butter Knife wires the annotated fields and the click handler. Each started activity receives a
 * "title" string extra. The data upload screen opens only after a runtime permission request
 * succeeds.
 */
package com.drarivel.dianxin.party.datong.user.activitys;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_DataUpload;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Learn_Class;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_StudyingHistory;

import java.util.List;

public class Ac_Task extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.ac_task;
    }

    @Override
    protected void initView() {
        initTitle("我的任务");
    }

    @BindView(R.id.tv_lishi)
    View tv_lishi;
    @BindView(R.id.tv_data)
    View tv_data;
    /**
     * One handler serves three ids, chosen by view.getId(). ll_jd has no bound field but is still
     * wired through this annotation.
     */
    @OnClick({R.id.tv_data, R.id.tv_lishi, R.id.ll_jd})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_jd:
                 intent = new Intent(mContext, Ac_Learn_Class.class);
                intent.putExtra("title", "学习任务");
                mContext.startActivity(intent);
                break;
            case R.id.tv_lishi:
                 intent = new Intent(mContext, Ac_StudyingHistory.class);
                intent.putExtra("title", "学习历史");
                mContext.startActivity(intent);
                break;
            case R.id.tv_data:
                // Location, camera, audio recording and external storage write are requested
                // together, and the upload activity is started only from onGranted.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(mContext, Ac_DataUpload.class);
                                intent.putExtra("title", "资料上传");
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
                break;
        }
    }
}
