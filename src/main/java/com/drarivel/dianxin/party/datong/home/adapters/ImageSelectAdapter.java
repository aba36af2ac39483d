/*
 * Backs a photo picker grid of up to three local image paths, adding an add-photo cell while fewer
 * than three are chosen. setImages swaps the list and triggers a redraw. getCount and getView then
 * apply the same rule, so the cell at index images.size() is the placeholder whenever the list is
 * null or shorter than three.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;

import java.util.ArrayList;

public class ImageSelectAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> images;

    public ImageSelectAdapter(Context context) {

        mContext = context;

    }

    /**
     * Keeps the passed list itself and notifies the view, so getCount and getView run again
     * against it.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * A null list gives only the placeholder, and an empty list also gives 1 (0 + 1). With 2
     * images the count is 3 and position 2 is the add cell. At 3 or more, no add cell is counted.
     */
    @Override
    public int getCount() {
        // 第一种情况，默认0张图片
        if (images == null)
            return 1;

        // 第二种情况，最多三张图片
        if (images.size() < 3)
            return images.size() + 1;
        else
            return images.size();

    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_photo_sel, null);
            holder.iv_photo = view.findViewById(R.id.iv_photo);
            holder.iv_photobg = view.findViewById(R.id.iv_photobg);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both views are set on every call because a recycled cell may still show the other state.
        if (images == null){
            holder.iv_photobg.setVisibility(View.VISIBLE);
            holder.iv_photo.setVisibility(View.GONE);
        }
        else {
            if (images.size() < 3) {
                if (position == images.size()) {
                    holder.iv_photobg.setVisibility(View.VISIBLE);
                    holder.iv_photo.setVisibility(View.GONE);

                } else {
                    holder.iv_photobg.setVisibility(View.GONE);
                    holder.iv_photo.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("file://" + images.get(position), holder.iv_photo);
                }
            } else {
                holder.iv_photobg.setVisibility(View.GONE);
                holder.iv_photo.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage("file://" + images.get(position), holder.iv_photo);
            }
        }

        return view;
    }

    class ViewHolder {
        ImageView iv_photo;
        ImageView iv_photobg;
    }
}
