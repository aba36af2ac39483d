/*
 * Fills each scenic-spot row of a list with the item's picture, name, title, up to three tag
 * labels and, when both positions are known, its distance from the user. The list comes through
 * the constructor, while the user's position arrives later through setLatitude, which stores it
 * and redraws every row; until then the distance text stays hidden. Distance uses the haversine
 * formula on a sphere and is shown in kilometres.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.LocalScenicBean;

import java.util.ArrayList;

public class BeautyAdapter extends BaseAdapter<LocalScenicBean> {

    /**
     * Built once and shared by every row: one placeholder for loading, empty URL and failure,
     * memory and disk caching, and corners rounded by the dimen_10 radius.
     */
    private DisplayImageOptions options;
    /**
     * -1 marks that no user position has been set yet; a value of 0 for either coordinate is also
     * treated as unknown when a row is bound.
     */
    private double lat = -1;
    private double lng = -1;

    public BeautyAdapter(Context mContext, ArrayList<LocalScenicBean> mList) {
        super(mContext, mList);
        this.mList = mList;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_default2v1)            //默认图片
                .showImageForEmptyUri(R.mipmap.ic_default2v1)        //url为空时显示该图片
                .showImageOnFail(R.mipmap.ic_default2v1)            //加载图片出现问题，会显示该图片
                .cacheInMemory(true)                                //缓存用
                .cacheOnDisk(true)                                  //缓存用
                .considerExifParams(true)                           //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new RoundedBitmapDisplayer((int) mContext.getResources().getDimension(R.dimen.dimen_10)))
                .resetViewBeforeLoading(true)
                .build();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_beauty;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        LocalScenicBean scenicBean = mList.get(position);
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_distance = holder.getView(R.id.tv_distance);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tag_1 = holder.getView(R.id.tag_1);
        TextView tag_2 = holder.getView(R.id.tag_2);
        TextView tag_3 = holder.getView(R.id.tag_3);
        // Rows are recycled, so all three tags are hidden first and re-shown only for labels this
        // item has; otherwise a row could keep tags from a previous item.
        tag_1.setVisibility(View.GONE);
        tag_2.setVisibility(View.GONE);
        tag_3.setVisibility(View.GONE);
        ImageLoader.getInstance().
                displayImage(MyStringUtils.isHttpUrl(scenicBean.getIcon(), "http://www.img-host.example/"), iv_bg, options);
        tv_name.setText(scenicBean.getName());
        tv_content.setText(scenicBean.getTitle());
        // The distance is skipped if the user's coordinates are 0 or -1, or if the item's latitude
        // or longitude string is empty; INVISIBLE rather than GONE keeps the view's space in the
        // row layout.
        if (lat == 0 || lng == 0 || lat == -1 || lng == -1 || TextUtils.isEmpty(scenicBean.getLatitude()) || TextUtils.isEmpty(scenicBean.getLongitude())) {
            tv_distance.setVisibility(View.INVISIBLE);
        } else {
            double lat_ = Double.parseDouble(scenicBean.getLatitude());
            double lng_ = Double.parseDouble(scenicBean.getLongitude());
            // Distance returns whole metres, so dividing by 1000f gives kilometres with metre
            // resolution, e.g. 1113 m is shown as 1.113 km.
            tv_distance.setText(Distance(lng, lat, lng_, lat_) / 1000f + " km");
            tv_distance.setVisibility(View.VISIBLE);
        }
        if (scenicBean.getTagLables() != null && scenicBean.getTagLables().size() > 0) {
            // Only indices 0 to 2 match a case, so labels beyond the third are ignored.
            for (int i = 0; i < scenicBean.getTagLables().size(); i++) {
                switch (i) {
                    case 0:
                        tag_1.setVisibility(View.VISIBLE);
                        tag_1.setText(scenicBean.getTagLables().get(i));
                        break;
                    case 1:
                        tag_2.setVisibility(View.VISIBLE);
                        tag_2.setText(scenicBean.getTagLables().get(i));
                        break;
                    case 2:
                        tag_3.setVisibility(View.VISIBLE);
                        tag_3.setText(scenicBean.getTagLables().get(i));
                        break;
                }
            }
        }
        return convertView;
    }

    public void setLatitude(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        notifyDataSetChanged();
    }

    /**
     * Haversine great-circle distance: degrees become radians, a and b are the latitude and
     * longitude differences, and d = 2R·asin(√(sin²(a/2) + cos lat1·cos lat2·sin²(b/2))). R is in
     * metres, so the result is too, truncated to an int. Example: two points on one meridian 0.01°
     * apart give d = R·0.01·π/180 ≈ 1113.19, returned as 1113. Each point is passed longitude
     * first, then latitude.
     */
    public int Distance(double long1, double lat1, double long2,
                        double lat2) {
        double a, b, R;
        R = 6378137; // 地球半径
        lat1 = lat1 * Math.PI / 180.0;
        lat2 = lat2 * Math.PI / 180.0;
        a = lat1 - lat2;
        b = (long1 - long2) * Math.PI / 180.0;
        double d;
        double sa2, sb2;
        sa2 = Math.sin(a / 2.0);
        sb2 = Math.sin(b / 2.0);
        d = 2
                * R
                * Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(lat1) * Math.cos(lat2)
                * sb2 * sb2));
        return (int) d;
    }
}
