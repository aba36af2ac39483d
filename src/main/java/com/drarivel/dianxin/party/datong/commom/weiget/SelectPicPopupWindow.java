/*
 * A bottom popup lets the user choose a video, voice or photo entry, or cancel. The constructor
 * inflates the panel, wires all four buttons to onClick and adds a touch handler that dismisses
 * the popup on taps above the panel. show() anchors the popup and slides the panel in. The video
 * and voice choices ask for runtime permissions through Acp before starting their recorder
 * screens. Each launch passes the same "type" and "id" extras and then dismisses. setId must be
 * called before a choice is made, or "id" is sent as an empty string.
 */
package com.drarivel.dianxin.party.datong.commom.weiget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_Release;
import com.drarivel.dianxin.party.datong.circle.activitys.RecorderVideoActivity;
import com.drarivel.dianxin.party.datong.circle.activitys.RecorderVoiceActivity;

import java.util.List;

public class SelectPicPopupWindow extends PopupWindow implements View.OnClickListener {
    private View mMenuView;
    private Context mContext;
    private View pop_layout;
    private View cancel, video, voice, photo;
    private Animation animation;
    /**
     * The constructor always overwrites this, so "circle" is never the value actually sent.
     */
    private String type = "circle";
    /**
     * Stays empty unless setId is called, and it is sent as the "id" extra on every launch.
     */
    private String id = "";

    public SelectPicPopupWindow(Activity context, String type) {
        super(context);
        this.mContext = context;
        this.type = type;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's own root size settings are not applied here;
        // the window sets width and height below.
        mMenuView = inflater.inflate(R.layout.alert_dialog, null);
        pop_layout = mMenuView.findViewById(R.id.pop_layout);
        cancel = mMenuView.findViewById(R.id.cancel);
        video = mMenuView.findViewById(R.id.video);
        voice = mMenuView.findViewById(R.id.voice);
        photo = mMenuView.findViewById(R.id.photo);
        animation = AnimationUtils.loadAnimation(context, R.anim.dialog_anim);
        cancel.setOnClickListener(this);
        video.setOnClickListener(this);
        voice.setOnClickListener(this);
        photo.setOnClickListener(this);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Translucent black fill that covers the screen area around the panel, because the window
        // width is MATCH_PARENT.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // Dismiss when the user taps above the popup content
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // The panel's top edge in the inflated view's coordinates, the same space as
                // event.getY(). A release with y below this value lands above the panel.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch is consumed, so taps on the dim area never reach views behind the
                // popup.
                return true;
            }
        });
    }

    public void show(View view) {
        // Pinned to the bottom edge and centred horizontally, with no offset.
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The listener is replaced on each show. It makes the panel visible when the slide-in
        // starts.
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                pop_layout.setVisibility(View.VISIBLE);

            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {

            }
        });
        pop_layout.startAnimation(animation);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video:
                // Video recording needs camera, microphone and storage permission. Only onGranted
                // launches the recorder and closes the popup; on denial the popup stays open with
                // nothing launched.
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).setDeniedMessage("拒绝此权限应用部分功能将不可用,是否确认拒绝。").setRationalMessage("部分功能需要您的授权，否则将不能正常使用").build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(mContext, RecorderVideoActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("id", id);
                                mContext.startActivity(intent);
                                dismiss();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
                break;
            case R.id.voice:
                // The same flow as video, but without the camera permission.
                Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).setDeniedMessage("拒绝此权限应用部分功能将不可用,是否确认拒绝。").setRationalMessage("部分功能需要您的授权，否则将不能正常使用").build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(mContext, RecorderVoiceActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("id", id);
                                mContext.startActivity(intent);
                                dismiss();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });

                break;
            // Opening the photo screen asks for no permission first.
            case R.id.photo:
                Intent intent = new Intent(mContext, Ac_Release.class);
                intent.putExtra("type", type);
                intent.putExtra("id", id);
                mContext.startActivity(intent);
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * Sets the value sent as the "id" extra, so it must be called before the user taps an option.
     */
    public void setId(String id) {
        this.id = id;
    }
}
