/*
 * Shows GovernmentInfoListBean items in a RecyclerView, each row an image and title from
 * item_fuwu, and opens Ac_GovernmentDetail for the tapped item. Views are looked up once in
 * onCreateViewHolder and cached on the holder, and onBindViewHolder fills them by position.
 * setDatas replaces the whole list and redraws every row.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_GovernmentDetail;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;

import java.util.ArrayList;

public class FuWuAdapter extends RecyclerView.Adapter<FuWuAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<GovernmentInfoListBean> menus;
    private CustomOnMenuClick onMenuClick;
    private Context mContext;

    /**
     * The list may be null. In that case getItemCount reports zero, so no row is bound until
     * setDatas supplies data.
     */
    public FuWuAdapter(Context mContext, ArrayList<GovernmentInfoListBean> buttomMenuBeen, CustomOnMenuClick onMenuClick) {
        mInflater = LayoutInflater.from(mContext);
        this.menus = buttomMenuBeen;
        this.onMenuClick = onMenuClick;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_fuwu, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv_title = view.findViewById(R.id.tv_title);
        viewHolder.photo = view.findViewById(R.id.photo);
        viewHolder.menu = view;
        return viewHolder;
    }

    public void setDatas(ArrayList<GovernmentInfoListBean> buttomMenuBeen) {
        this.menus = buttomMenuBeen;
        // The list reference is stored, not copied, so later changes made to it also need a notify
        // call before they show.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GovernmentInfoListBean buttomMenu = menus.get(position);
        // No display options are passed here, unlike the education adapters, so the loader's
        // default options apply.
        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(buttomMenu.getImage()), holder.photo);
        holder.tv_title.setText(buttomMenu.getTitle());
        // A new listener is set on every bind and replaces the one from the view's earlier item,
        // so a recycled row opens the item it now shows.
        holder.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Ac_GovernmentDetail.class);
                // The bean travels under the "detail" key, and putExtra requires it to be
                // Serializable or Parcelable.
                intent.putExtra("detail", buttomMenu);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menus == null ? 0 : menus.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        TextView tv_title;
        View menu;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
