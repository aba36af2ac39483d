/*
 * Shows a list of comments, each with the author's avatar in a rounded frame, name, text and a
 * relative age such as minutes or days ago. setDatas replaces the backing list and redraws.
 * contrastData is a static helper, usable outside the adapter, that turns a yyyy-MM-dd HH:mm:ss
 * timestamp into that relative text by comparing it with a given time or the current time.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.CommentBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CommentAdapter extends BaseAdapter<CommentBean> {

    private DisplayImageOptions options;
    private Context mContext;

    public CommentAdapter(Context mContext, ArrayList<CommentBean> mList) {
        super(mContext, mList);
        this.mList = mList;
        this.mContext = mContext;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_default2v1)            //默认图片
                .showImageForEmptyUri(R.mipmap.ic_default2v1)        //url为空时显示该图片
                .showImageOnFail(R.mipmap.ic_default2v1)            //加载图片出现问题，会显示该图片
                .cacheInMemory(true)                                //缓存用
                .cacheOnDisk(true)                                  //缓存用
                .considerExifParams(true)                           //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new RoundedBitmapDisplayer((int) mContext.getResources().getDimension(R.dimen.dimen_56)))
                .resetViewBeforeLoading(true)
                .build();
    }

    /**
     * Keeps the passed list reference itself, so later changes to that list show up after the next
     * refresh.
     */
    public void setDatas(ArrayList<CommentBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_comment;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        CommentBean commentBean = mList.get(position);
        ImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_content = holder.getView(R.id.tv_content);
        ImageLoader.getInstance().
                displayImage(MyStringUtils.isHttpUrl(commentBean.getHeadimg(), "https://comment.img-host.example"), iv_head, options);
        tv_name.setText(commentBean.getUser().getName());
        tv_content.setText(commentBean.getContent());
        // Passing null as newDate measures the age against the moment the row is bound, so the
        // text only updates when the row is rebound.
        tv_date.setText(contrastData(null, commentBean.getCreateDate()));
        return convertView;
    }

    /**
     * 返回 oldDate 相对 newDate（为 null 时取当前时间）的时间描述，如“3分钟前”
     */
    public static String contrastData(String newDate, String oldDate) {
        // Buckets are tested from largest to smallest: 365-day years, then 30-day months, then
        // minutes under an hour, hours under a day, otherwise whole days, each truncated by
        // integer division. Examples: 90 minutes gives 1小时前, 45 days gives 1月前, 400 days gives
        // 1年前, and under one minute gives 刚刚.
        String interval = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date_newDate, date_oldDate;
            if (newDate == null) {
                date_newDate = new Date();
            } else {
                date_newDate = formatter.parse(newDate);
            }
            date_oldDate = formatter.parse(oldDate);
            long msTime = date_newDate.getTime() - date_oldDate.getTime();
            // A gap of 1 to 29 days fails both the minute and hour tests and reaches the final
            // branch, which repeats this same division.
            long days = msTime / (24 * 60 * 60 * 1000);
            if (days >= 365) {
                interval = days / 365 + "年前";
            } else if (days >= 30) {
                interval = days / 30 + "月前";
            } else if (msTime / 60000 < 60) {
                if (msTime / 60000 == 0) {
                    interval = "刚刚";
                } else {
                    interval = msTime / 60000 + "分钟前";
                }
            } else if (msTime / 3600000 < 24) {
                interval = msTime / 3600000 + "小时前";
            } else {
                interval = msTime / (24 * 60 * 60 * 1000) + "天前";
            }
        } catch (ParseException e) {
            // An unparseable date falls back to 刚刚 instead of propagating the error, so the row is
            // still drawn.
            e.printStackTrace();
            interval = "刚刚";
        }
        return interval;
    }
}
