/*
 * Binds comment beans into item_ciecle_comment rows, each showing the commenter's avatar through
 * the shared ImageLoader, their name, the creation date and the message. When a comment carries a
 * reply target, the message is prefixed with "回复 ", that target's name and a colon, and the whole
 * prefix is tinted with the primary colour.
 */
package com.drarivel.dianxin.party.datong.circle.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.circle.models.CiecleCommentBean;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;

import java.util.ArrayList;

/**
 * Description :  评论
 */

public class CiecleCommentAdapter extends BaseAdapter<CiecleCommentBean> {

    /**
     * The list is passed to the base class and also kept in mList, which getItemView reads by
     * position.
     */
    public CiecleCommentAdapter(Context context,ArrayList<CiecleCommentBean>data) {
        super(context,data);
        mList=data;

    }


    @Override
    public int getItemResource() {
        return R.layout.item_ciecle_comment;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        CiecleCommentBean ciecleComment=mList.get(position);

        ImageView iv_head= holder.getView(R.id.iv_head);
        TextView tv_username= holder.getView(R.id.tv_username);
        TextView tv_date= holder.getView(R.id.tv_date);
        TextView tv_message= holder.getView(R.id.tv_message);

        // The avatar is requested at the pixel size of dimen_65. getDimension returns a float, so
        // the cast drops any fraction.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(ciecleComment.getUser().getPhoto()),iv_head,
                AppApplication.getOptions((int)context.getResources().getDimension(R.dimen.dimen_65)));
        tv_username.setText(ciecleComment.getUser().getName());
        tv_date.setText(ciecleComment.getCreateDate());
        // Without a reply target, the plain content is set with no styling.
        if (ciecleComment.getReply() == null) {
            tv_message.setText(ciecleComment.getContent());
        }else {
            SpannableStringBuilder style=new SpannableStringBuilder("回复 "+ciecleComment.getReply().getName()+":"+ciecleComment.getContent());
            // The tinted range ends at the name length plus 4, which covers the three characters
            // of "回复 " and the colon. For a name "Li" it spans indexes 0 to 6, that is "回复 Li:",
            // so the content keeps the default colour.
            style.setSpan(new ForegroundColorSpan(getColor(R.color.colorPrimary)),0,ciecleComment.getReply().getName().length()+4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_message.setText(style);
        }
        // The given row view is returned; only its child views, fetched through the holder, are
        // updated.
        return convertView;
    }
}
