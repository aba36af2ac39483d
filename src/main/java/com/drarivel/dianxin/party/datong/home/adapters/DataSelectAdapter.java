/*
 * Shows a grid of video thumbnails with an add tile after them while fewer than three videos are
 * set. setImages replaces the list and refreshes the view. getCount and getView use the same
 * layout: a null list shows only the tile, zero to two videos put the tile after them, and three
 * or more show no tile. Each video cell reads a frame from its local file on every bind through
 * getVideoThumbnail. Taps on the tile go to the listener from setCustomOnMenuClic, which must be
 * set before any click.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.home.models.VideoModel;

import java.io.IOException;
import java.util.ArrayList;

public class DataSelectAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setImages is called; a null list and an empty list both show a single add tile.
     */
    private ArrayList<VideoModel> images;
    private CustomOnMenuClick customOnMenuClic;

    public DataSelectAdapter(Context context) {
        this.mContext = context;
    }

    public void setImages(ArrayList<VideoModel> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void setCustomOnMenuClic(CustomOnMenuClick customOnMenuClic) {
        this.customOnMenuClic = customOnMenuClic;
    }

    @Override
    public int getCount() {
        // Examples: null gives 1, two videos give 3 (two thumbnails plus the tile), three give 3,
        // and five give 5, with no tile.
        return images == null ? 1 : images.size() < 3 ? images.size() + 1 : images.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo_sel, null);
            holder.iv_photo = convertView.findViewById(R.id.iv_photo);
            holder.iv_photobg = convertView.findViewById(R.id.iv_photobg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (images == null) {
            holder.iv_photobg.setVisibility(View.VISIBLE);
            holder.iv_photo.setVisibility(View.GONE);
        } else if (images.size() < 3) {
            // With fewer than three videos, the cell right after the last video is the add tile;
            // with two videos that is position 2.
            if (position == images.size()) {
                holder.iv_photobg.setVisibility(View.VISIBLE);
                holder.iv_photo.setVisibility(View.GONE);
            } else {
                holder.iv_photobg.setVisibility(View.GONE);
                holder.iv_photo.setVisibility(View.VISIBLE);
                Bitmap bitmap = getVideoThumbnail(images.get(position).getLocalPath());
                holder.iv_photo.setImageBitmap(bitmap);
            }
        } else {
            holder.iv_photobg.setVisibility(View.GONE);
            holder.iv_photo.setVisibility(View.VISIBLE);
            Bitmap bitmap = getVideoThumbnail(images.get(position).getLocalPath());
            holder.iv_photo.setImageBitmap(bitmap);
        }
        // The listener is attached only to the background image, which is visible just on the add
        // tile, so thumbnail cells report no clicks.
        holder.iv_photobg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOnMenuClic.click(v, position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_photo;
        ImageView iv_photobg;
    }

    /**
     * Points a MediaMetadataRetriever at the path, takes the frame the retriever chooses with
     * getFrameAtTime(), then releases it; the bitmap is null when no frame can be read.
     */
    public Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        Bitmap bitmap = media.getFrameAtTime();
        try {
            // release is declared to throw IOException here; a failure is only printed, and the
            // frame already read is still returned.
            media.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;

    }
}
