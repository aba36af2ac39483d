/*
 * Renders a ListView of information articles in four layouts chosen by each item's model type:
 * text only, one photo, up to three photos, and a second one-photo layout. getViewTypeCount and
 * getItemViewType tell the ListView which views may be recycled for which row, so getView can cast
 * a reused view's tag to the holder for that item's type. getView inflates or reuses a view, fills
 * in the title, date, hits and source, and loads photos through Universal Image Loader.
 * setDataList replaces the list and refreshes it.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;

import java.util.ArrayList;

public class Djdtdapter extends BaseAdapter {

    private Context mContext;
    /**
     * May be null; getCount then returns 0 and getItem returns null.
     */
    private ArrayList<GovernmentInfoListBean> arrayList;

    /**
     * The type constants equal the model type values 0 to 3, so getItemViewType maps each of those
     * model types to itself.
     */
    private final int TYPE_1 = 0;
    private final int TYPE_2 = 1;
    private final int TYPE_3 = 2;
    private final int TYPE_4 = 3;

    private LayoutInflater inflater;

    public Djdtdapter(Context context, ArrayList<GovernmentInfoListBean> xinWenList) {
        this.arrayList = xinWenList;
        mContext = context;
    }

    /**
     * The list is stored as given, and notifyDataSetChanged makes the ListView ask for count,
     * types and views again.
     */
    public void setDataList(ArrayList<GovernmentInfoListBean> xinWenList) {
        arrayList = xinWenList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == arrayList ? 0 : arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, or null while there is no list.
        return null == arrayList ? null : arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Always 0; rows are not told apart by id.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns; all of them lie in 0
        // to 3, as ListView requires.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // A model type outside 0 to 3 keeps this default and is reported as type 0, while getView
        // has no case for it.
        int type = 0;
        switch (arrayList.get(position).getModelType()) {
            case 0:
                type = TYPE_1;
                break;
            case 1:
                type = TYPE_2;
                break;
            case 2:
                type = TYPE_3;
                break;
            case 3:
                type = TYPE_4;
                break;
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GovernmentInfoListBean adapterData = arrayList.get(position);

        // Only the holder for the item's type is assigned; the other three stay null and are never
        // read for this row.
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        ViewHolder3 holder3 = null;
        ViewHolder4 holder4 = null;

        if (convertView == null) {
            // The inflater is taken from mContext each time a new view is created.
            inflater = LayoutInflater.from(mContext);
            switch (adapterData.getModelType()) {   // 获取数据类型
                case 0:
                    // Inflating with the parent and attachToRoot set to false applies the layout's
                    // own params without adding the view to the list.
                    convertView = inflater.inflate(R.layout.item_government_info, parent, false);
                    holder1 = new ViewHolder1();
                    holder1.tv_title = convertView.findViewById(R.id.tv_title);
                    holder1.tv_date = convertView.findViewById(R.id.tv_date);
                    holder1.tv_laiyuan = convertView.findViewById(R.id.tv_laiyuan);
                    holder1.tv_reading = convertView.findViewById(R.id.tv_reading);
                    convertView.setTag(holder1);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.item_government_info1, parent, false);
                    holder2 = new ViewHolder2();
                    holder2.iv_photo = convertView.findViewById(R.id.iv_photo);
                    holder2.tv_title = convertView.findViewById(R.id.tv_title);
                    holder2.tv_laiyuan = convertView.findViewById(R.id.tv_laiyuan);
                    holder2.tv_date = convertView.findViewById(R.id.tv_date);
                    holder2.tv_reading = convertView.findViewById(R.id.tv_reading);
                    convertView.setTag(holder2);
                    break;
                case 2:
                    convertView = inflater.inflate(R.layout.item_government_info2, parent, false);
                    holder3 = new ViewHolder3();
                    holder3.tv_title = convertView.findViewById(R.id.tv_title);
                    holder3.tv_date = convertView.findViewById(R.id.tv_date);
                    holder3.tv_reading = convertView.findViewById(R.id.tv_reading);
                    holder3.iv_photo = convertView.findViewById(R.id.iv_photo);
                    holder3.iv_photo2 = convertView.findViewById(R.id.iv_photo2);
                    holder3.tv_laiyuan = convertView.findViewById(R.id.tv_laiyuan);
                    holder3.iv_photo3 = convertView.findViewById(R.id.iv_photo3);
                    convertView.setTag(holder3);
                    break;
                case 3:
                    convertView = inflater.inflate(R.layout.item_government_info3, parent, false);
                    holder4 = new ViewHolder4();
                    holder4.tv_title = convertView.findViewById(R.id.tv_title);
                    holder4.tv_date = convertView.findViewById(R.id.tv_date);
                    holder4.tv_reading = convertView.findViewById(R.id.tv_reading);
                    holder4.iv_photo = convertView.findViewById(R.id.iv_photo);
                    holder4.tv_laiyuan = convertView.findViewById(R.id.tv_laiyuan);
                    convertView.setTag(holder4);
                    break;
            }
        } else {
            // A reused view only comes from a row with the same view type, so its tag is the
            // matching holder class.
            switch (adapterData.getModelType()) {
                case 0:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case 1:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
                case 2:
                    holder3 = (ViewHolder3) convertView.getTag();
                    break;
                case 3:
                    holder4 = (ViewHolder4) convertView.getTag();
                    break;
            }
        }

        // Every case fills the same text fields. The source line becomes "来源:" plus getCopyfrom(),
        // or empty when there is no article data, so a recycled row never keeps an older source.
        switch (adapterData.getModelType()) {
            case 0:
                holder1.tv_title.setText(adapterData.getTitle());
                holder1.tv_date.setText(adapterData.getCreateDate());
                holder1.tv_reading.setText(adapterData.getHits());
                if (adapterData.getArticleData() != null) {
                    holder1.tv_laiyuan.setText("来源:" + adapterData.getArticleData().getCopyfrom());
                } else {
                    holder1.tv_laiyuan.setText("");
                }
                break;
            case 1:
                holder2.tv_title.setText(adapterData.getTitle());
                holder2.tv_date.setText(adapterData.getCreateDate());
                holder2.tv_reading.setText(adapterData.getHits());
                if (adapterData.getArticleData() != null) {
                    holder2.tv_laiyuan.setText("来源:" + adapterData.getArticleData().getCopyfrom());
                } else {
                    holder2.tv_laiyuan.setText("");
                }
                // With no photos, displayImage gets a null URI; ImageLoader then replaces the
                // picture in the recycled view instead of leaving the previous row's image.
                if (adapterData.getPhoto() != null && adapterData.getPhoto().size() > 0) {
                    ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(adapterData.getPhoto().get(0)), holder2.iv_photo);
                } else {
                    ImageLoader.getInstance().displayImage(null, holder2.iv_photo);
                }
                break;
            case 2:
                holder3.tv_title.setText(adapterData.getTitle());
                holder3.tv_date.setText(adapterData.getCreateDate());
                holder3.tv_reading.setText(adapterData.getHits());
                if (adapterData.getArticleData() != null) {
                    holder3.tv_laiyuan.setText("来源:" + adapterData.getArticleData().getCopyfrom());
                } else {
                    holder3.tv_laiyuan.setText("");
                }
                // The photo count picks what is shown. Three or more show the first three and
                // ignore the rest; exactly two show two and hide the third; one or none show only
                // the first slot. Hidden slots are INVISIBLE, so they keep their space: with two
                // photos, iv_photo3 is blank but still takes its width.
                if (adapterData.getPhoto() != null && adapterData.getPhoto().size() > 2) {
                    holder3.iv_photo2.setVisibility(View.VISIBLE);
                    holder3.iv_photo3.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(adapterData.getPhoto().get(0)), holder3.iv_photo);
                    ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(adapterData.getPhoto().get(1)), holder3.iv_photo2);
                    ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(adapterData.getPhoto().get(2)), holder3.iv_photo3);
                } else if (adapterData.getPhoto() != null && adapterData.getPhoto().size() == 2) {
                    holder3.iv_photo2.setVisibility(View.VISIBLE);
                    holder3.iv_photo3.setVisibility(View.INVISIBLE);
                    ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(adapterData.getPhoto().get(0)), holder3.iv_photo);
                    ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(adapterData.getPhoto().get(1)), holder3.iv_photo2);
                } else {
                    holder3.iv_photo2.setVisibility(View.INVISIBLE);
                    holder3.iv_photo3.setVisibility(View.INVISIBLE);
                    // For one photo the first slot shows it; for none, the null URI clears the
                    // slot like the single-photo layouts do.
                    if (adapterData.getPhoto() != null && adapterData.getPhoto().size() > 0) {
                        ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(adapterData.getPhoto().get(0)), holder3.iv_photo);
                    } else {
                        ImageLoader.getInstance().displayImage(null, holder3.iv_photo);
                    }
                }

                break;
            case 3:
                holder4.tv_title.setText(adapterData.getTitle());
                holder4.tv_date.setText(adapterData.getCreateDate());
                holder4.tv_reading.setText(adapterData.getHits());
                if (adapterData.getArticleData() != null) {
                    holder4.tv_laiyuan.setText("来源:" + adapterData.getArticleData().getCopyfrom());
                } else {
                    holder4.tv_laiyuan.setText("");
                }
                if (adapterData.getPhoto() != null && adapterData.getPhoto().size() > 0) {
                    ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(adapterData.getPhoto().get(0)), holder4.iv_photo);
                } else {
                    ImageLoader.getInstance().displayImage(null, holder4.iv_photo);
                }
                break;
        }
        return convertView;
    }


    /**
     * Holder for type 0: text fields only, filled once when the view is inflated.
     */
    class ViewHolder1 {
        TextView tv_title;
        TextView tv_date;
        TextView tv_laiyuan;
        TextView tv_reading;
    }

    /**
     * Holder for type 1: the text fields plus one photo.
     */
    class ViewHolder2 {
        TextView tv_title;
        TextView tv_date;
        TextView tv_laiyuan;
        TextView tv_reading;

        ImageView iv_photo;
    }

    /**
     * Holder for type 2: the text fields plus three photo slots, the last two of which may be
     * hidden.
     */
    class ViewHolder3 {
        TextView tv_title;
        TextView tv_date;
        TextView tv_laiyuan;
        TextView tv_reading;
        ImageView iv_photo;
        ImageView iv_photo2;
        ImageView iv_photo3;
    }

    /**
     * Holder for type 3: the text fields plus one photo, from a different layout than type 1.
     */
    class ViewHolder4 {
        TextView tv_title;
        TextView tv_date;
        TextView tv_laiyuan;
        TextView tv_reading;

        ImageView iv_photo;
    }
}
