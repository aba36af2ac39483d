/*
 * Lists ExpertsQuestionBean questions. Each row shows the asker's name and rounded avatar, the
 * question text, its creation date, the like count, and a like icon chosen from the bean's iszan
 * flag. Avatars are loaded through the shared ImageLoader, using display options built once in the
 * constructor and reused for every row.
 */
package com.drarivel.dianxin.party.datong.mine.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.ExpertsQuestionBean;

import java.util.ArrayList;

public class MyProblemAdapter extends BaseAdapter<ExpertsQuestionBean> {
    /**
     * Built once per adapter, so each row's image request shares the same placeholder, caching and
     * rounding settings.
     */
    private DisplayImageOptions op;
    public MyProblemAdapter(Context context, ArrayList<ExpertsQuestionBean> data) {
        super(context, data);
        this.mList=data;
        // The user icon covers loading, empty URI and failure. The corner radius is the dimen_45
        // resource in pixels, truncated to an int.
        op = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.user) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.user)  //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.user)       //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)                  //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)                    //设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)             //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new RoundedBitmapDisplayer((int)(context.getResources().getDimension(R.dimen.dimen_45))))//圆角
                .build();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_myproblem;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {

        ExpertsQuestionBean expertsQuestionBean = mList.get(position);

        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageView iv_praise = holder.getView(R.id.iv_praise);
        LinearLayout praise = holder.getView(R.id.praise);

        TextView praise_num = holder.getView(R.id.praise_num);
        TextView tv_username = holder.getView(R.id.tv_username);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_date = holder.getView(R.id.tv_date);

        tv_username.setText(expertsQuestionBean.getUser().getData().getName());

        // The photo value is first passed through MyStringUtils.isHttpUrl, and its result is used
        // as the image URI.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(expertsQuestionBean.getUser().getData().getPhoto()),iv_head,op);

        tv_content.setText(expertsQuestionBean.getContent());
        tv_date.setText(expertsQuestionBean.getCreateDate());

        // Only iszan equal to "1" selects ic_praise_no. Any other value, and null or empty,
        // selects zan_write. Every branch sets an image, so a row view bound again never keeps the
        // previous item's icon.
        if(!TextUtils.isEmpty(expertsQuestionBean.getIszan())){

            if(expertsQuestionBean.getIszan().equals("1")){
                iv_praise.setImageResource(R.mipmap.ic_praise_no);
            }else {
                iv_praise.setImageResource(R.mipmap.zan_write);
            }

        }else{
            iv_praise.setImageResource(R.mipmap.zan_write);
        }

        praise_num.setText(expertsQuestionBean.getLaudCount());

        return convertView;
    }
}
