/*
 * Shows a thread of posts, each with the poster's avatar, name, date and text, plus a reply
 * button. When a post answers someone, the text starts with a coloured reply marker and that
 * person's name. The reply button is hidden on the logged-in user's own posts, which getUserInfo
 * on the passed activity identifies. Taps on it go to the CustomOnMenuClick with the row position.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.ProblemBean;

import java.util.ArrayList;

public class ProblemAdapter extends BaseAdapter<ProblemBean> {
    /**
     * Avatar options: a default user image for loading, empty URI and failure, cached in memory
     * and on disk, with corners rounded by dimen_45 in pixels.
     */
    private DisplayImageOptions op;
    /**
     * Read while binding to get the logged-in user through getUserInfo.
     */
    private BaseActivity baseActivity;
    private String id;
    private CustomOnMenuClick customOnMenuClick;

    public ProblemAdapter(Context context, ArrayList<ProblemBean> data, BaseActivity baseActivity,
                          CustomOnMenuClick customOnMenuClick) {
        super(context, data);
        this.mList = data;
        op = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.user) // resource or drawable
                .showImageForEmptyUri(R.mipmap.user) // resource or drawable
                .showImageOnFail(R.mipmap.user) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer((int) context.getResources().getDimension(R.dimen.dimen_45)))
                .build();
        this.baseActivity = baseActivity;
        this.customOnMenuClick = customOnMenuClick;
    }

    /**
     * Stores the id and redraws all rows.
     */
    public void setUserId(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_problem;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        ProblemBean problemBean = mList.get(position);
        ImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_username = holder.getView(R.id.tv_username);
        TextView reply = holder.getView(R.id.reply);
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(problemBean.getUser().getData().getPhoto()),
                iv_head, op);
        tv_username.setText(problemBean.getUser().getData().getName());
        tv_date.setText(problemBean.getCreateDate());
        // With no logged-in user the button's visibility is left untouched, so a reused row keeps
        // whatever state it last showed.
        if (baseActivity.getUserInfo() != null) {
            // Matching ids mean the post is the viewer's own, so there is nothing to reply to and
            // the button is hidden.
            if (baseActivity.getUserInfo().getData().getId().equals(problemBean.getUser().getData().getId())) {
                reply.setVisibility(View.GONE);
            } else {
                reply.setVisibility(View.VISIBLE);
            }
        }
        // Posts with no reply target show their content as plain text.
        if (problemBean.getReply() == null) {
            tv_content.setText(problemBean.getContent());
        } else {
            // The text is built as the fixed prefix (three characters including its trailing
            // space), then the name, then " :", then the content.
            SpannableStringBuilder style = new SpannableStringBuilder("回复 " + problemBean.getReply().getData()
                    .getName() + " :" + problemBean.getContent());
            // The span ends at the name length + 4, which covers the 3-character prefix, the name
            // and the space before the colon. For example, the name "Wang" (4 characters) gives an
            // end of 8, which colours the prefix, "Wang" and the space but not ":" or the content.
            style.setSpan(new ForegroundColorSpan(getColor(R.color.colorPrimary)), 0, problemBean.getReply().getData
                    ().getName().length() + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_content.setText(style);
        }

        // The listener is reset on each bind and reports the position captured at bind time.
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnMenuClick.click(v, position);
            }
        });
        return convertView;
    }
}
