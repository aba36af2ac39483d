/*
 * RecyclerView adapter for attractions, where each row shows a name, a rounded image and a voice
 * icon. The icon appears only when the attraction has spot voice entries. Rows are built once in
 * onCreateViewHolder from item_senic and filled per position in onBindViewHolder. Taps on the row
 * go to the CustomOnMenuClick with that position. setDatas replaces the list and rebinds every
 * row, and a null list shows no rows.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.AttractionsBean;

import java.util.ArrayList;

public class ScenicAdapter extends RecyclerView.Adapter<ScenicAdapter.ViewHolder> {

    private ArrayList<AttractionsBean> attractionsBeen;

    private LayoutInflater mInflater;

    private CustomOnMenuClick onMenuClick;

    private Context mContext;

    /**
     * Created once in the constructor and shared by every row's image load.
     */
    DisplayImageOptions options;

    public ScenicAdapter(Context mContext, ArrayList<AttractionsBean> attractionsBeen, CustomOnMenuClick onMenuClick) {
        mInflater = LayoutInflater.from(mContext);
        this.attractionsBeen = attractionsBeen;
        this.onMenuClick = onMenuClick;
        this.mContext = mContext;
        // Images here are cached in memory and on disk, with one default picture for loading,
        // empty URI and failure. Corners are rounded by dimen_20 in pixels, and
        // resetViewBeforeLoading blanks a reused ImageView before the next load.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_default2v1) // resource or drawable
                .showImageForEmptyUri(R.mipmap.ic_default2v1) // resource or drawable
                .showImageOnFail(R.mipmap.ic_default2v1) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer
                        ((int) mContext.getResources().getDimension(R.dimen.dimen_20))).resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.item_senic, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.tv_name = view.findViewById(R.id.tv_name);
        viewHolder.iv_image = view.findViewById(R.id.iv_image);
        viewHolder.root = view.findViewById(R.id.root);
        // iv_voice is kept with the other views so binding can toggle it without a lookup.
        viewHolder.iv_voice = view.findViewById(R.id.iv_voice);
        return viewHolder;
    }

    public void setDatas(ArrayList<AttractionsBean> attractionsBeen) {
        this.attractionsBeen = attractionsBeen;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AttractionsBean attractionsBean = attractionsBeen.get(position);
        holder.tv_name.setText(attractionsBean.getName());
        // The URI is what MyStringUtils.isHttpUrl returns for the icon together with a fixed base
        // address.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(attractionsBean.getIcon(), "http://www.media-host.example/")
                , holder.iv_image, options);
        // A null list and an empty list both hide the icon. VISIBLE is set explicitly in the other
        // case because holders are reused.
        if (attractionsBean.getSpotVoiceList() == null || attractionsBean.getSpotVoiceList().size() == 0) {
            holder.iv_voice.setVisibility(View.GONE);
        } else {
            holder.iv_voice.setVisibility(View.VISIBLE);
        }

        // The position is captured when the row is bound and stays correct because setDatas
        // rebinds every row.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick.click(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from running before data is set.
        return attractionsBeen == null ? 0 : attractionsBeen.size();
    }

    /**
     * The holder's fields are filled by onCreateViewHolder rather than by this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_image;
        View root;
        ImageView iv_voice;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
