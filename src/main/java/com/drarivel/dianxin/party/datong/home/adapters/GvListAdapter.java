/*
 * Fills each row of a list from GovernmentInfoListBean items. The base adapter gets the row layout
 * from getItemResource and supplies a ViewHolder. getItemView then finds the title and photo views
 * in that holder and binds the item at that position to them. The photo is loaded through the
 * shared ImageLoader after the item's image string passes through MyStringUtils.isHttpUrl.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.models.GovernmentInfoListBean;

import java.util.ArrayList;

public class GvListAdapter extends BaseAdapter<GovernmentInfoListBean> {

	public GvListAdapter(Context context,
			ArrayList<GovernmentInfoListBean> data) {
		super(context, data);
		// mList refers to the caller's own ArrayList, not a copy, and getItemView indexes it by
		// position.
		mList = data;
	}

	@Override
	public int getItemResource() {
		return R.layout.item_gvlist;
	}

	@Override
	public View getItemView(int position, View convertView, ViewHolder holder) {
		TextView tv_title = holder.getView(R.id.tv_title);
		ImageView photo = holder.getView(R.id.photo);

		// The position is used directly as an index into mList, so it must lie between zero and
		// the list size minus one.
		GovernmentInfoListBean buttomMenu = mList.get(position);
		// Universal Image Loader loads asynchronously, so the photo may appear after this row has
		// been returned.
		ImageLoader.getInstance().displayImage(
				MyStringUtils.isHttpUrl(buttomMenu.getImage()), photo);
		tv_title.setText(buttomMenu.getTitle());
		return convertView;
	}

}
