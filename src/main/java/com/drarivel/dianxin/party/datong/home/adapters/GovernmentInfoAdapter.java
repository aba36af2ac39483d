/*
 * Backs a list of government news items with four row layouts, chosen by each bean's model type 0
 * to 3: text only, one picture, up to three pictures, and one picture in a further layout.
 * getViewTypeCount and getItemViewType report these four kinds, so the list recycles a row only
 * into a slot of the same kind. getView either inflates the layout and caches its child views in a
 * matching holder through setTag, or takes the holder back with getTag, and then fills title,
 * date, hits and source. setDataList swaps the backing list and redraws.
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

public class GovernmentInfoAdapter extends BaseAdapter {
	/**
	 * Backing list, held by reference; when it is null, getCount reports zero rows and getItem
	 * returns null.
	 */
	private ArrayList<GovernmentInfoListBean> arrayList;
	private LayoutInflater inflater;
	/**
	 * Row kinds reported to the list; their values 0 to 3 equal the model types they stand for,
	 * and each must stay below getViewTypeCount.
	 */
	private final int TYPE_1 = 0;
	private final int TYPE_2 = 1;
	private final int TYPE_3 = 2;
	private final int TYPE_4 = 3;
	private Context mContext;

	public GovernmentInfoAdapter(Context context,
			ArrayList<GovernmentInfoListBean> arrayList) {
		this.arrayList = arrayList;
		mContext = context;
	}

	/**
	 * Replaces the list reference and asks the list to rebind its visible rows; passing null
	 * empties the list.
	 */
	public void setDataList(ArrayList<GovernmentInfoListBean> data) {
		this.arrayList = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return arrayList == null ? 0 : arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList == null ? null : arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so the list cannot tell rows apart by id.
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the four TYPE_ constants, because the framework expects each value from
		// getItemViewType to lie in 0..3.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		GovernmentInfoListBean bean = arrayList.get(position);
		// Starts at TYPE_1 so a model type outside 0..3 still gives a legal kind; for example,
		// model type 7 maps to 0.
		int typr = TYPE_1;
		switch (bean.getModelType()) {
		case 0:
			typr = TYPE_1;
			break;
		case 1:
			typr = TYPE_2;
			break;
		case 2:
			typr = TYPE_3;
			break;
		case 3:
			typr = TYPE_4;
			break;
		}
		return typr;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// For model types 0 to 3, the recycled convertView comes from a row of the same kind, so
		// it carries the holder class that the second switch casts to; for example, a type 2 row
		// gets back a view tagged with ViewHolder3.
		GovernmentInfoListBean bean = arrayList.get(position);
		ViewHolder1 holder1 = null;
		ViewHolder2 holder2 = null;
		ViewHolder3 holder3 = null;
		ViewHolder4 holder4 = null;

		if (convertView == null) {
			// The inflater is looked up from the stored context each time a fresh row is inflated.
			inflater = LayoutInflater.from(mContext);
			switch (bean.getModelType()) {
			case 0:
				convertView = inflater.inflate(R.layout.item_government_info, parent,
						false);
				holder1 = new ViewHolder1();
				holder1.tv_title = convertView
						.findViewById(R.id.tv_title);
				holder1.tv_date = convertView
						.findViewById(R.id.tv_date);
				holder1.tv_reading = convertView
						.findViewById(R.id.tv_reading);
				holder1.tv_laiyuan = convertView
						.findViewById(R.id.tv_laiyuan);
				// The holder is stored on the row so that a later recycle can skip the
				// findViewById lookups.
				convertView.setTag(holder1);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.item_government_info1, parent,
						false);
				holder2 = new ViewHolder2();
				holder2.iv_photo = convertView
						.findViewById(R.id.iv_photo);
				holder2.tv_title = convertView
						.findViewById(R.id.tv_title);
				holder2.tv_date = convertView
						.findViewById(R.id.tv_date);
				holder2.tv_reading = convertView
						.findViewById(R.id.tv_reading);
				holder2.tv_laiyuan = convertView
						.findViewById(R.id.tv_laiyuan);
				convertView.setTag(holder2);
				break;
			case 2:
				convertView = inflater.inflate(R.layout.item_government_info2, parent,
						false);
				holder3 = new ViewHolder3();
				holder3.tv_title = convertView
						.findViewById(R.id.tv_title);
				holder3.tv_date = convertView
						.findViewById(R.id.tv_date);
				holder3.tv_reading = convertView
						.findViewById(R.id.tv_reading);
				holder3.iv_photo = convertView
						.findViewById(R.id.iv_photo);
				holder3.iv_photo2 = convertView
						.findViewById(R.id.iv_photo2);
				holder3.iv_photo3 = convertView
						.findViewById(R.id.iv_photo3);
				holder3.tv_laiyuan = convertView
						.findViewById(R.id.tv_laiyuan);
				convertView.setTag(holder3);
				break;
			case 3:
				convertView = inflater.inflate(R.layout.item_government_info3, parent,
						false);
				holder4 = new ViewHolder4();
				holder4.tv_title = convertView
						.findViewById(R.id.tv_title);
				holder4.tv_date = convertView
						.findViewById(R.id.tv_date);
				holder4.tv_reading = convertView
						.findViewById(R.id.tv_reading);
				holder4.iv_photo = convertView
						.findViewById(R.id.iv_photo);
				holder4.tv_laiyuan = convertView
						.findViewById(R.id.tv_laiyuan);
				convertView.setTag(holder4);
				break;
			default:
				break;
			}
		} else {
			// Recycled row: only the holder for this model type is fetched, and the other three
			// stay null.
			switch (bean.getModelType()) {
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
			default:
				break;
			}
		}

		switch (bean.getModelType()) {
		case 0:
			holder1.tv_title.setText(bean.getTitle());
			holder1.tv_date.setText(bean.getCreateDate());
			holder1.tv_reading.setText(bean.getHits());
			// The source line reads 来源: followed by the article's copyfrom value. It is cleared
			// when there is no article data, so a recycled row does not keep the previous item's
			// source.
			if (bean.getArticleData() != null) {
				holder1.tv_laiyuan.setText("来源:" + bean.getArticleData().getCopyfrom());
			} else {
				holder1.tv_laiyuan.setText("");
			}
			break;
		case 1:
			holder2.tv_title.setText(bean.getTitle());
			holder2.tv_date.setText(bean.getCreateDate());
			holder2.tv_reading.setText(bean.getHits());
			if (bean.getArticleData() != null) {
				holder2.tv_laiyuan.setText("来源:" + bean.getArticleData().getCopyfrom());
			} else {
				holder2.tv_laiyuan.setText("");
			}

			// Only the first photo URL is used, and it passes through MyStringUtils.isHttpUrl
			// before loading.
			if (bean.getPhoto() != null && bean.getPhoto().size() > 0) {
				ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(bean.getPhoto().get(0)),
						holder2.iv_photo);
			} else {
				// The loader is still called with null, so this view gets the loader's empty-URI
				// result in place of the image from the item it showed before.
				ImageLoader.getInstance().displayImage(null, holder2.iv_photo);
			}
			break;
		case 2:
			holder3.tv_title.setText(bean.getTitle());
			holder3.tv_date.setText(bean.getCreateDate());
			holder3.tv_reading.setText(bean.getHits());
			if (bean.getArticleData() != null) {
				holder3.tv_laiyuan.setText("来源:" + bean.getArticleData().getCopyfrom());
			} else {
				holder3.tv_laiyuan.setText("");
			}
			// With three or more photos, the first three fill all slots. With exactly two, the
			// third slot is hidden but keeps its space. With zero or one, both extra slots are
			// hidden. For example, five photos show photos 0, 1 and 2, and one photo shows only
			// photo 0. Visibility is set in every branch because rows are recycled.
			if (bean.getPhoto() != null && bean.getPhoto().size() > 2) {
				holder3.iv_photo2.setVisibility(View.VISIBLE);
				holder3.iv_photo3.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(bean.getPhoto().get(0)),
						holder3.iv_photo);

				ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(bean.getPhoto().get(1)),
						holder3.iv_photo2);

				ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(bean.getPhoto().get(2)),
						holder3.iv_photo3);
			} else if (bean.getPhoto() != null && bean.getPhoto().size() == 2) {
				holder3.iv_photo2.setVisibility(View.VISIBLE);
				holder3.iv_photo3.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(bean.getPhoto().get(0)),
						holder3.iv_photo);

				ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(bean.getPhoto().get(1)),
						holder3.iv_photo2);
			} else {
				holder3.iv_photo2.setVisibility(View.INVISIBLE);
				holder3.iv_photo3.setVisibility(View.INVISIBLE);
				if (bean.getPhoto() != null && bean.getPhoto().size() > 0) {
					ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(bean.getPhoto().get(0)),
							holder3.iv_photo);
				} else {
					ImageLoader.getInstance().displayImage(null, holder3.iv_photo);
				}
			}
			break;
		case 3:
			holder4.tv_title.setText(bean.getTitle());
			holder4.tv_date.setText(bean.getCreateDate());
			holder4.tv_reading.setText(bean.getHits());
			if (bean.getArticleData() != null) {
				holder4.tv_laiyuan.setText("来源:" + bean.getArticleData().getCopyfrom());
			} else {
				holder4.tv_laiyuan.setText("");
			}
			if (bean.getPhoto() != null && bean.getPhoto().size() > 0) {
				ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(bean.getPhoto().get(0)),
						holder4.iv_photo);
			} else {
				ImageLoader.getInstance().displayImage(null, holder4.iv_photo);
			}
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Holders cache each layout's child views, and their field names follow the ids they are found
	 * by.
	 */
	class ViewHolder1 {
		TextView tv_title;// 标题
		TextView tv_date;// 日期
		TextView tv_reading;// 阅读量
		TextView tv_laiyuan;// 来源
	}

	class ViewHolder2 {
		ImageView iv_photo;// 图片1
		TextView tv_title;// 标题
		TextView tv_date;// 日期
		TextView tv_reading;// 阅读量
		TextView tv_laiyuan;// 来源
	}

	class ViewHolder3 {
		ImageView iv_photo;// 图片1
		ImageView iv_photo2;// 图片2
		ImageView iv_photo3;// 图片3
		TextView tv_title;// 标题
		TextView tv_date;// 日期
		TextView tv_reading;// 阅读量
		TextView tv_laiyuan;// 来源
	}

	class ViewHolder4 {
		ImageView iv_photo;// 图片1
		TextView tv_title;// 标题
		TextView tv_date;// 日期
		TextView tv_reading;// 阅读量
		TextView tv_laiyuan;// 来源
	}
}
