/*
 * Binds expert question cards for a grid through the project's generic BaseAdapter, which supplies
 * the item layout via getItemResource and a ViewHolder that looks up child views by id. Each card
 * shows the asker's name and rounded avatar, like and comment counts, and a like icon set from the
 * iszan flag. It also shows one content area, chosen in order: a video thumbnail when there is a
 * video URL, else a voice strip with its length, else the text. Taps on the like area are passed
 * back with the position to the CustomOnMenuClick given at construction.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.ExpertsQuestionBean;

import java.util.ArrayList;
import java.util.Random;

public class GvWenDaListAdapter extends BaseAdapter<ExpertsQuestionBean> {
    private DisplayImageOptions op;
    private int[] colors = new int[]{R.color.te99796, R.color.t96d2ea, R.color.t95ebe3, R.color.tebc695, R.color.td396ea, R.color.t94ebb1};
    private CustomOnMenuClick customOnMenuClick;

    public GvWenDaListAdapter(Context context, ArrayList<ExpertsQuestionBean> data, CustomOnMenuClick customOnMenuClick) {
        super(context, data);
        this.mList = data;
        this.customOnMenuClick = customOnMenuClick;
        // Avatar options: the user mipmap appears while loading, for an empty URI and on failure,
        // and images are cached in memory and on disk and drawn with corners rounded to the
        // dimen_45 radius.
        op = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.user) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.user)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.user) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(
                        (int) context.getResources().getDimension(
                                R.dimen.dimen_45))).build();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_gvwendalist;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        // mList is the base class's list that was assigned in the constructor.
        ExpertsQuestionBean expertsQuestionBean = mList.get(position);
        TextView username = holder.getView(R.id.username);
        ImageView userhead = holder.getView(R.id.userhead);
        ImageView photo = holder.getView(R.id.photo);
        ImageView iv_praise = holder.getView(R.id.iv_praise);
        View praise = holder.getView(R.id.praise);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView answer_num = holder.getView(R.id.answer_num);
        TextView praise_num = holder.getView(R.id.praise_num);
        LinearLayout voice = holder.getView(R.id.voice);
        View video = holder.getView(R.id.video);
        ImageView iv_video = holder.getView(R.id.iv_video);
        TextView time = holder.getView(R.id.time);
        // A fresh random index 0 to 5 picks one of the six colors on every bind, so the same item
        // may change color each time it is redrawn or scrolled back into view.
        Random random = new Random();
        int result = random.nextInt(6); // 0-5

        photo.setBackgroundResource(colors[result]);
        // Name and avatar come from getUser().getData(); the avatar URL passes through
        // MyStringUtils.isHttpUrl and loads with the rounded options.
        username.setText(expertsQuestionBean.getUser().getData().getName());

        ImageLoader.getInstance().displayImage(
                MyStringUtils.isHttpUrl(expertsQuestionBean.getUser().getData().getPhoto()), userhead, op);

        praise_num.setText(expertsQuestionBean.getLaudCount());
        answer_num.setText(expertsQuestionBean.getCommentCount());

        // An iszan value of exactly "1" selects ic_praise_no; null, empty or any other value
        // selects zan_write.
        if (!TextUtils.isEmpty(expertsQuestionBean.getIszan())) {
            if (expertsQuestionBean.getIszan().equals("1")) {
                iv_praise.setImageResource(R.mipmap.ic_praise_no);
            } else {
                iv_praise.setImageResource(R.mipmap.zan_write);
            }
        } else {
            iv_praise.setImageResource(R.mipmap.zan_write);
        }

        // A new listener is set on every bind and captures this call's position, so a recycled
        // view reports its current item.
        praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnMenuClick.click(v, position);
            }
        });

        // 如果有视频的情况
        if (!TextUtils
                .isEmpty(expertsQuestionBean.getVideourl())) {
            // Video case: the text and voice views are hidden, though the content text is still
            // set. The thumbnail is the first photo in photoList, or the loader's empty-URI result
            // when there is none, using the app-wide options.
            tv_content.setVisibility(View.GONE);
            voice.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            tv_content
                    .setText(expertsQuestionBean.getContent());
            if (expertsQuestionBean.getPhotoList() != null
                    && expertsQuestionBean.getPhotoList().size() > 0) {
                ImageLoader.getInstance().displayImage(
                        MyStringUtils.isHttpUrl(expertsQuestionBean.getPhotoList().get(0)),
                        iv_video, AppApplication.getOptions());
            } else {
                ImageLoader.getInstance().displayImage(null, iv_video, AppApplication.getOptions());
            }

        }
        // 如果有语音的情况
        else if (!TextUtils
                .isEmpty(expertsQuestionBean.getAudiourl())) {
            // Voice case: the length shows as an apostrophe, the audiotime value and s; for
            // example, 12 gives '12s.
            tv_content.setVisibility(View.GONE);
            voice.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
            time.setText("'"
                    + expertsQuestionBean.getAudiotime() + "s");
        }
        // 此条无多媒体资源,显示文字内容
        else {
            // Each branch sets all three visibilities, because a recycled card may still carry the
            // state left by another branch.
            tv_content.setVisibility(View.VISIBLE);
            voice.setVisibility(View.GONE);
            video.setVisibility(View.GONE);

            tv_content.setText(expertsQuestionBean.getContent());
        }
        return convertView;
    }
}
