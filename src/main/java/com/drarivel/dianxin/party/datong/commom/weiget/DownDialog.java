/*
 * Non-cancelable, untitled dialog holding a NumberProgressBar for a download. showDialog opens the
 * dialog on its first call and afterwards only updates the bar, so each progress value can be
 * passed straight to it.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.drarivel.dianxin.party.datong.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 新版本下载进度对话框
 */
public class DownDialog extends Dialog {

    @BindView(R.id.update_progressbar)
    NumberProgressBar updateProgressbar;

    public DownDialog(Context context) {
        super(context);
        // Must come before setContentView; Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_down, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(false);
    }

    public void showDialog(int progress) {
        if (!isShowing()) {
            show();
        }
        updateProgressbar.setProgress(progress);
    }
}
