/*
 * Backs a grid for picking up to nine local images, showing each chosen file plus one trailing
 * "add" cell while fewer than nine are chosen. setImages replaces the list and rebinds; a null
 * list shows only the add cell. Rows reuse a tagged ViewHolder so findViewById runs once per
 * inflated view.
 */
package com.drarivel.dianxin.party.datong.circle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;

import java.util.ArrayList;

/**
 * Description :  图片选择适配器
 */

public class ImageSelectAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> images;

    public  ImageSelectAdapter(Context mContext) {
        this.mContext=mContext;
    }

    public void setImages(ArrayList<String> images) {
        this.images=images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // null gives 1 add cell; 3 images give 4 cells, the last being the add cell; 9 or more
        // give exactly the image count, with no add cell.
        return images==null?1:images.size()<9?images.size()+1:images.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView==null) {
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_photo_sel,null);
            viewHolder.iv_photo= convertView.findViewById(R.id.iv_photo);
            viewHolder.iv_photobg= convertView.findViewById(R.id.iv_photobg);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        if (images==null) {
            viewHolder.iv_photobg.setVisibility(View.VISIBLE);
            viewHolder.iv_photo.setVisibility(View.GONE);
        }else {
            if (images.size()<9) {
                if (position==images.size()) {
                    viewHolder.iv_photobg.setVisibility(View.VISIBLE);
                    viewHolder.iv_photo.setVisibility(View.GONE);
                }else {
                    viewHolder.iv_photobg.setVisibility(View.GONE);
                    viewHolder.iv_photo.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("file://"+images.get(position),viewHolder.iv_photo);
                }
            }else {
                viewHolder.iv_photobg.setVisibility(View.GONE);
                viewHolder.iv_photo.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage("file://"+images.get(position),viewHolder.iv_photo);
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_photo,iv_photobg;
    }
}
