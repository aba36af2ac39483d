/*
 * Shows a row of text menu entries in a RecyclerView and tracks the selected one in index, drawing
 * it with a drawable background and all others in white. A tap on an ordinary entry moves the
 * selection, rebinds every entry, and passes the view and position to the CustomOnMenuClick
 * callback. One entry, matched by its id, instead opens its href in an outside app through an
 * ACTION_VIEW intent and leaves the selection unchanged.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.listener.CustomOnMenuClick;
import com.drarivel.dianxin.party.datong.home.models.MenuBean;

import java.util.ArrayList;

public class GovernmentMenuAdapter extends
		RecyclerView.Adapter<GovernmentMenuAdapter.ViewHolder> {
	private LayoutInflater mInflater;
	private ArrayList<MenuBean> menuBeen;
	/**
	 * Position of the selected entry; it starts at the first entry and is compared with each bound
	 * position.
	 */
	private int index = 0;
	private CustomOnMenuClick onMenuClick;
	private Context mContext;

	public GovernmentMenuAdapter(Context context,
			ArrayList<MenuBean> menuBeen, CustomOnMenuClick customOnMenuClick) {
		mInflater = LayoutInflater.from(context);
		this.menuBeen = menuBeen;
		onMenuClick = customOnMenuClick;
		mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = mInflater.inflate(
				R.layout.item_government_menu, viewGroup, false);
		ViewHolder viewHolder = new ViewHolder(view);
		// The cast requires item_government_menu to have a TextView as its root view.
		viewHolder.menu = (TextView) view;
		return viewHolder;
	}

	public void setDatas(ArrayList<MenuBean> menuBeen) {
		this.menuBeen = menuBeen;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int i) {
		final MenuBean buttomMenu = menuBeen.get(i);
		if (i == index) {
			viewHolder.menu.setBackgroundResource(R.drawable.menu_bottom_bg);
		} else {
			viewHolder.menu.setBackgroundColor(mContext.getResources()
					.getColor(R.color.white));
		}
		viewHolder.menu.setText(buttomMenu.getName());
		viewHolder.menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//此菜单项用外部浏览器打开其链接
				if (buttomMenu.getId().equals("3fb3aa0bd5be40328a307af8674148b0")) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					Uri content_url = Uri.parse(buttomMenu.getHref());
					intent.setData(content_url);
					mContext.startActivity(intent);
				} else {
					// select sets index again and redraws all entries, so the old highlight is
					// cleared before the callback runs.
					index = i;
					select(index);
					onMenuClick.click(v, i);
				}
			}
		});

	}

	@Override
	public int getItemCount() {
		return menuBeen == null ? 0 : menuBeen.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView menu;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

	public void select(int i) {
		index = i;
		notifyDataSetChanged();
	}
}
