/*
 * Shows learning-course rows with an image, title, description, completion percent and a deadline
 * status. getItemView converts the task end date, plus either the completion date or the current
 * time, through dateToStamp. It then picks completed, expired, or the time remaining in days or
 * hours. Missing or unparseable dates come back as 0 and leave the status blank.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.EducationModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LearnClassAdapter extends BaseAdapter<EducationModel> {

/**
 * Scratch slot overwritten by every dateToStamp call; the local String date in getItemView shadows
 * it.
 */
Date date;
    public LearnClassAdapter(Context context, ArrayList<EducationModel> model) {
        super(context, model);
    }
    @Override
    public int getItemResource() {
        return R.layout.item_learn_class;
    }
    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final EducationModel educationModel = mList.get(position);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_jindu = holder.getView(R.id.tv_jindu);
        TextView tv_time = holder.getView(R.id.tv_time);
        //给ImageView控件展示图片
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(educationModel.getImage()), iv_icon, AppApplication.getOptions());
        tv_title.setText(educationModel.getFileTitle());
        tv_content.setText(TextUtils.isEmpty(educationModel.getDesc()) ? "暂无介绍" : educationModel.getDesc());
        tv_jindu.setText(educationModel.getPercent() + "%");

        // The current time is formatted with seconds, but dateToStamp parses it with a
        // minute-level pattern. SimpleDateFormat.parse ignores the trailing seconds, so "now" is
        // truncated to the minute.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        String date = df.format(new Date());
        // Cleared first because rows are recycled and several branches set no status.
        tv_time.setText("");
        if (!TextUtils.isEmpty(educationModel.getPercent())) {
            // This is an exact string match: a percent of "100" rather than "100.00" falls to the
            // in-progress branch.
            if (educationModel.getPercent().equals("100.00")) {
                if (dateToStamp(educationModel.getPartyTask().getEndDate())!=0&&dateToStamp(educationModel.getCompleteDate())!=0) {
                    // Completing on or before the end time shows 已完成; a later completion shows
                    // 已过期.
                    if ((dateToStamp(educationModel.getPartyTask().getEndDate()) - dateToStamp(educationModel.getCompleteDate())) >= 0) {
                        tv_time.setText("已完成");
                    } else {
                        tv_time.setText("已过期");
                    }
                }
            } else {
                if (dateToStamp(educationModel.getPartyTask().getEndDate())!=0){
                    if (dateToStamp(educationModel.getPartyTask().getEndDate()) - dateToStamp(date) >= 0) {

                        // Whole days truncate. With 30 hours left this gives 1 and shows 剩余: 1天.
                        // With 5 hours left it gives 0, so the hour display is used instead.
                        if (differentDaysByMillisecond(dateToStamp(educationModel.getPartyTask().getEndDate()), dateToStamp(date)) >= 1) {
                            tv_time.setText("剩余:  " + differentDaysByMillisecond(dateToStamp(educationModel.getPartyTask().getEndDate()), dateToStamp(date)) + "天");
                        } else {
                            tv_time.setText("剩余:  " + hour(dateToStamp(educationModel.getPartyTask().getEndDate()), dateToStamp(date)) + "小时");
                        }

                    } else {
                        tv_time.setText("已过期");
                    }

                }

            }
        }

        return convertView;

    }
    public static int differentDaysByMillisecond(long daye1, long daye2) {
        int days = (int) ((daye1 - daye2) / (1000 * 3600 * 24));
        return days;
    }
    public static int hour(long daye1, long daye2) {
        // Within getItemView this runs only when less than a day remains, so the millisecond
        // difference is below 86,400,000 and fits the int cast. Integer division drops the
        // minutes: 40 minutes yields 0.
        int hour =  (int) (daye1 - daye2) / (1000 * 3600);
        return hour;
    }
    private long dateToStamp(String s) {
        // The pattern stops at minutes, so inputs must start with that layout; any text after the
        // minutes is ignored.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        date=null;
        try {
            date=s==null?null:simpleDateFormat.parse(s);
        } catch (ParseException e) {
        }
        long ts=date==null?0:date.getTime();//没有日期或格式不对时返回0，调用处不显示状态
        return ts;
    }
}
