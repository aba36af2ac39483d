/*
 * Binds each HelpObjectItemModel to a row of the item_help_object_item layout. getItemView takes
 * the model at the given position from mList and finds three text views through the ViewHolder. It
 * then writes the model's poor type name, family count and family member count into them.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.home.models.HelpObjectItemModel;

import java.util.ArrayList;

public class HelpObjectItemAdapter extends BaseAdapter<HelpObjectItemModel> {

	public HelpObjectItemAdapter(Context context,
								 ArrayList<HelpObjectItemModel> data) {
		super(context, data);
		// mList holds the same ArrayList the caller passed, so getItemView reads that exact list.
		mList = data;
	}

	@Override
	public int getItemResource() {
		return R.layout.item_help_object_item;
	}

	@Override
	public View getItemView(int position, View convertView, ViewHolder holder) {
		// The position indexes mList directly and must be below the list size.
		HelpObjectItemModel helpObjectItemModel = mList.get(position);
		TextView tv_households = holder.getView(R.id.tv_households);
		TextView tv_people = holder.getView(R.id.tv_people);
		TextView tv_type = holder.getView(R.id.tv_type);

		tv_type.setText(helpObjectItemModel.getPoorTypeName());
		tv_households.setText(helpObjectItemModel.getFamilyCount());
		tv_people.setText(helpObjectItemModel.getFamilyMemberCount());
		// No view is inflated here; the text views set above are handed back through the
		// convertView that was passed in.
		return convertView;
	}

}
