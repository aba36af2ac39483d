/*
 * Binds each party-circle post in mList to an item_circle row, showing or hiding its address,
 * text, author, counts, audio clip, photos and video, and wiring taps to the comment, photo and
 * video screens or to customOnMenuClick. Every optional part is set to VISIBLE or GONE in both
 * branches because rows are reused. Audio playback state lives in pos: a granted audio tap stores
 * the row index and rebinds every row, so only that row shows the animated icon. Video is bound
 * after photos so it can hide the photo views it replaces.
 */
package com.drarivel.dianxin.party.datong.circle.adapters;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_CircleComment;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_Photos;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_VideoPlay;
import com.drarivel.dianxin.party.datong.circle.models.CircleBean;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  党圈
 */

public class CircleAdapter extends BaseAdapter<CircleBean> {

    /**
     * Sent as the "type" extra when the comment screen opens; the click listener reads the field
     * at click time, so a later setReleasetype call also applies to rows already shown.
     */
    private String releasetype="circle";
    private CustomOnMenuClick customOnMenuClick;
    /**
     * Index of the row whose audio icon animates; -1 matches no row, because positions start at 0.
     */
    public int pos=-1;

    public CircleAdapter(Context context, ArrayList<CircleBean> data, CustomOnMenuClick customOnMenuClick) {
        super(context,data);
        this.customOnMenuClick=customOnMenuClick;
        mList=data;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_circle;
    }

    public void setReleasetype(String type){
        releasetype=type;
        notifyDataSetChanged();
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {

        final CircleBean circleBean=mList.get(position);

        GridView gv_photo= holder.getView(R.id.gv_photo);
        ImageView image= holder.getView(R.id.image);
        ImageView iv_comment= holder.getView(R.id.iv_comment);


        TextView tv_username= holder.getView(R.id.tv_username);
        ImageView iv_head= holder.getView(R.id.iv_head);
        TextView tv_message= holder.getView(R.id.tv_message);
        TextView tv_praise= holder.getView(R.id.tv_praise);
        TextView tv_comment= holder.getView(R.id.tv_comment);
        TextView tv_time= holder.getView(R.id.tv_time);
        ImageView iv_praise= holder.getView(R.id.iv_praise);
        TextView address= holder.getView(R.id.address);
        RelativeLayout video=holder.getView(R.id.video);
        ImageView videoimage= holder.getView(R.id.videoimage);

        TextView tv_length= holder.getView(R.id.tv_length);
        final ImageView iv_audio= holder.getView(R.id.iv_audio);
        View audio = holder.getView(R.id.audio);


        if (!TextUtils.isEmpty(circleBean.getAddress())) {
            address.setVisibility(View.VISIBLE);
            address.setText(circleBean.getAddress());
        } else address.setVisibility(View.GONE);
        // Only an iszan of exactly "1" selects ic_praise_no; null, empty or any other value
        // selects ic_praise.
        if (!TextUtils.isEmpty(circleBean.getIszan()) && circleBean.getIszan().equals("1")) {
            iv_praise.setImageResource(R.mipmap.ic_praise_no);
        }else iv_praise.setImageResource(R.mipmap.ic_praise);
        if (!TextUtils.isEmpty(circleBean.getContent())) {
            tv_message.setText(circleBean.getContent());
            tv_message.setVisibility(View.VISIBLE);
        } else tv_message.setVisibility(View.GONE);
        if (circleBean.getUser() != null) {
            if (!TextUtils.isEmpty(circleBean.getUser().getName())) {
                tv_username.setText(circleBean.getUser().getName());
            }
            if (!TextUtils.isEmpty(circleBean.getUser().getPhoto())) {
                ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(circleBean.getUser().getPhoto()),iv_head,
                        AppApplication.getOptions(R.dimen.dimen_65));
            }
        }
        tv_time.setText(circleBean.getTime());
        tv_praise.setText(circleBean.getLaudCount());
        tv_comment.setText(circleBean.getCommentCount());
        // Opens the comment screen, passing the post id as a string and the current releasetype.
        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context,Ac_CircleComment.class);
                it.putExtra("id",""+circleBean.getId());
                it.putExtra("type",releasetype);
                context.startActivity(it);
            }
        });
        //音频
        if (!TextUtils.isEmpty(circleBean.getAudiourl())) {

            // audiotime must hold a decimal integer whenever audiourl is set, since parseInt
            // throws otherwise.
            final int time = Integer.parseInt(circleBean.getAudiotime());
            // Created on the thread running getItemView and used only to post runnable after a
            // delay.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            };
            // Puts back the static voice icon once the clip's length has passed.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    iv_audio.setImageResource(R.mipmap.icon_audio_voice);
                    handler.removeCallbacks(this);
                }
            };
            tv_length.setText(circleBean.getAudiotime()+"`s");
            audio.setVisibility(View.VISIBLE);
            audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Acts on the tap only once external storage write permission is granted; if
                    // it is denied, nothing happens.
                    Acp.getInstance(context).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .setDeniedMessage("拒绝此权限应用部分功能将不可用,是否确认拒绝。")
                                    .setRationalMessage("部分功能需要您的授权，否则将不能正常使用")
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {

                                     // Storing the index and rebinding makes this row start its
                                     // animation in the pos check below, while every other row
                                     // goes back to the static icon.
                                     pos = position;
                                    notifyDataSetChanged();
                                    // The delay is one second short of the clip length: audiotime
                                    // "5" gives 1000 * (5 - 1) = 4000 ms.
                                    handler.postDelayed(runnable, 1000 * (time - 1));
                                    // Hands the audio view and row index to the caller's callback.
                                    customOnMenuClick.click(v,position);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                }
                            });
                }
            });
        }else {
            audio.setVisibility(View.GONE);
        }
        // Runs for rows with or without audio, so a reused row never keeps an old animation unless
        // it is the stored row.
        if (pos == position) {
            iv_audio.setImageResource(R.drawable.voice_from_icon);
            // The cast needs voice_from_icon to be an animation-list drawable.
            AnimationDrawable voiceAnimation = (AnimationDrawable) iv_audio.getDrawable();
            voiceAnimation.start();
        } else   iv_audio.setImageResource(R.mipmap.icon_audio_voice);

        iv_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnMenuClick.click(v,position);
            }
        });
        // Zero photos hides both views, one photo uses the single ImageView, and two or more fill
        // the grid; a null list hides both views.
        if (circleBean.getPhotoList() != null) {

            if (circleBean.getPhotoList().size() == 0) {
                image.setVisibility(View.GONE);
                gv_photo.setVisibility(View.GONE);
            }else if (circleBean.getPhotoList().size() == 1) {
                gv_photo.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(circleBean.getPhotoList().get(0)),image);
                // The single image opens the photo viewer at index 0 with the whole post.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it=new Intent(context,Ac_Photos.class);
                        it.putExtra("data", circleBean);
                        it.putExtra("index",0);
                        context.startActivity(it);
                    }
                });
            }else {
                image.setVisibility(View.GONE);
                gv_photo.setVisibility(View.VISIBLE);
                // A new PhotoAdapter is made on each bind, so the grid always shows this post's
                // list.
                PhotoAdapter photoAdapter=new PhotoAdapter(context,circleBean.getPhotoList());
                gv_photo.setAdapter(photoAdapter);

            }
        }else {
            image.setVisibility(View.GONE);
            gv_photo.setVisibility(View.GONE);
        }

        // Set on every bind; the tapped grid index i becomes the viewer's start index.
        gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                Intent it=new Intent(context,Ac_Photos.class);
                it.putExtra("data", circleBean);
                it.putExtra("index",i);
                context.startActivity(it);
            }
        });
        //视频
        if (!TextUtils.isEmpty(circleBean.getVideourl())) {
            image.setVisibility(View.GONE);
            gv_photo.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            // The cover is the first photo, or null when the list is null or empty.
            final String cover = circleBean.getPhotoList() == null || circleBean.getPhotoList().isEmpty() ? null : circleBean.getPhotoList().get(0);
            ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(cover),videoimage);
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After storage permission is granted, opens the video player with the video
                    // URL and the same cover.
                    Acp.getInstance(context).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .setDeniedMessage("拒绝此权限应用部分功能将不可用,是否确认拒绝。")
                                    .setRationalMessage("部分功能需要您的授权，否则将不能正常使用")
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    Intent it=new Intent(context,Ac_VideoPlay.class);
                                    it.putExtra("video",circleBean.getVideourl());
                                    it.putExtra("image",cover);
                                    context.startActivity(it);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                }
                            });

                }
            });
        }else {
            video.setVisibility(View.GONE);
        }
        return convertView;
    }
}
