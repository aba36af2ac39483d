/*
 * RecyclerView adapter that shows a caption and a rounded image for each PlaynowBean, and reports
 * row taps to a CustomOnMenuClick with the row position. onCreateViewHolder inflates item_sharenow
 * and looks up the row's views once. onBindViewHolder then fills them from the current list for
 * each position. setDatas swaps the list and rebinds every row, and a null list counts as empty.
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
import com.drarivel.dianxin.party.datong.home.models.PlaynowBean;

import java.util.ArrayList;

public class PlaynowAdapter extends RecyclerView.Adapter<PlaynowAdapter.ViewHolder> {

    private ArrayList<PlaynowBean> playnowBeen;

    private LayoutInflater mInflater;

    private CustomOnMenuClick onMenuClick;

    private Context mContext;
    /**
     * Images are neither cached in memory nor on disk, so each bind fetches again; the same
     * default picture covers loading, empty URI and failure.
     */
    DisplayImageOptions options;

    public PlaynowAdapter(Context mContext, ArrayList<PlaynowBean> playnowBeen, CustomOnMenuClick onMenuClick) {
        mInflater = LayoutInflater.from(mContext);
        this.playnowBeen = playnowBeen;
        this.onMenuClick = onMenuClick;
        this.mContext = mContext;
        // getDimension returns pixels as a float, and the int cast truncates it, so 20.7 px
        // becomes a corner radius of 20.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.ic_default2v3) // resource or drawable
                .showImageForEmptyUri(R.mipmap.ic_default2v3) // resource or drawable
                .showImageOnFail(R.mipmap.ic_default2v3) // resource or drawable
                .cacheInMemory(false).cacheOnDisk(false).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer((int) mContext.getResources().getDimension
                        (R.dimen.dimen_20))).resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets item_sharenow's layout params apply.
        View view = mInflater.inflate(R.layout.item_sharenow, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The views are looked up once here and kept in the holder, so binding needs no
        // findViewById calls.
        viewHolder.tv_name = view.findViewById(R.id.tv_name);
        viewHolder.iv_image = view.findViewById(R.id.iv_image);
        viewHolder.root = view.findViewById(R.id.root);
        return viewHolder;
    }

    public void setDatas(ArrayList<PlaynowBean> playnowBeen) {
        this.playnowBeen = playnowBeen;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PlaynowBean playnowBean = playnowBeen.get(position);
        holder.tv_name.setText(playnowBean.getMsg());
        // The URI given to the loader is what MyStringUtils.isHttpUrl returns for the photo URL
        // together with a fixed base address.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(playnowBean.getPhotoUrl(),
                "http://www.media-host.example/"), holder.iv_image, options);
        // A fresh listener is set on every bind and reports the position captured at bind time.
        // That position stays current because setDatas rebinds all rows.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick.click(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never called before data is set.
        return playnowBeen == null ? 0 : playnowBeen.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_image;
        View root;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
