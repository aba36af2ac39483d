/*
 * Renders the home grid tiles from a list of HomeGvBean entries and sends each tap to a screen.
 * For each position, getItemView takes the tile's views from the holder, fills the label and icon,
 * attaches a click listener and colours the tile by position, then returns the convertView it was
 * given. A null entry is drawn as a fixed personal-centre tile that opens Ac_Setting. Every other
 * entry is routed by an exact match on its id string.
 */
package com.drarivel.dianxin.party.datong.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drarivel.dianxin.party.datong.AppApplication;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.adapter.BaseAdapter;
import com.drarivel.dianxin.party.datong.commom.model.ViewHolder;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Data_Analysis;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_InfoList;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Xxjy;
import com.drarivel.dianxin.party.datong.home.activitys.Ac_Zbsh;
import com.drarivel.dianxin.party.datong.home.models.HomeGvBean;
import com.drarivel.dianxin.party.datong.user.activitys.Ac_Setting;

import java.util.ArrayList;

public class HomeGvAdapter extends BaseAdapter<HomeGvBean> {

    private BaseActivity baseActivity;

    /**
     * The context must be a BaseActivity, because the cast throws ClassCastException for any other
     * Context, such as an application context.
     */
    public HomeGvAdapter(Context context, ArrayList<HomeGvBean> model) {
        super(context, model);
        this.mList = model;
        baseActivity = (BaseActivity) context;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_home_gv;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        final HomeGvBean bean = mList.get(position);
        View home_view = holder.getView(R.id.home_view);
        ImageView iv_home = holder.getView(R.id.iv_home);
        LinearLayout ll_menu = holder.getView(R.id.ll_menu);
        TextView tv_home = holder.getView(R.id.tv_home);
        // A null entry in the list is valid. It gets a fixed label and a local icon instead of a
        // loaded image.
        if (bean == null) {
            tv_home.setText("个人中心");
            iv_home.setImageResource(R.mipmap.icon_mine);
        } else {
            // Appending an empty string turns the name into text, so a null name shows as the word
            // "null".
            tv_home.setText(bean.getName() + "");
            //给ImageView控件展示图片
            ImageLoader.getInstance().displayImage(MyStringUtils.isHttpUrl(bean.getImage()), iv_home, AppApplication.getOptions());
        }
        //设置item的点击事件

        if (bean != null) {
            // A listener is set in both branches, so a recycled tile never keeps the previous
            // item's click target. The first case and the default build the same Ac_InfoList
            // intent with parentid and title.
            home_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (bean.getId()) {
                        case "28ad2cd761e848ac8dee3012bea28250":
                            Intent intent_1 = new Intent(context, Ac_InfoList.class);
                            intent_1.putExtra("parentid", bean.getId());
                            intent_1.putExtra("title", bean.getName());
                            context.startActivity(intent_1);

                            break;
                        //学习教育
                        case "b06901178de243389d4e59e411015eb2":
                            Intent intent_3 = new Intent(context, Ac_Xxjy.class);
                            // Passing the whole bean as an extra compiles only because HomeGvBean
                            // is Serializable or Parcelable.
                            intent_3.putExtra("bean", bean);
                            context.startActivity(intent_3);

                            break;
                        case "0e0b5a8aab7a4547b94f6d6e894e8489":
                            Intent intent = new Intent(context, Ac_Zbsh.class);
                            intent.putExtra("bean", bean);
                            context.startActivity(intent);

                            break;
                        // Unlike the other routes, this one starts its screen with no extras.
                        case "3":
                            Intent intent1 = new Intent(context, Ac_Data_Analysis.class);
                            context.startActivity(intent1);
                            break;

                        default:
                            Intent intent_2 = new Intent(context, Ac_InfoList.class);
                            intent_2.putExtra("parentid", bean.getId());
                            intent_2.putExtra("title", bean.getName());
                            context.startActivity(intent_2);

                            break;

                    }
                }
            });

        } else {
            home_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent5 = new Intent(context, Ac_Setting.class);

                    context.startActivity(intent5);
                }
            });
        }

        // The colour depends only on position, not on the bean. Positions 0, 1 and 2 get their own
        // colours, and every later one shares t73c6be, so position 5 takes the default. Every
        // branch sets a colour, so a recycled tile is always repainted.
        switch (position) {
            case 0:
                ll_menu.setBackgroundResource(R.color.te24848);
                break;
            case 1:
                ll_menu.setBackgroundResource(R.color.tf5ae30);
                break;
            case 2:
                ll_menu.setBackgroundResource(R.color.t90c93f);
                break;
            default:
                ll_menu.setBackgroundResource(R.color.t73c6be);
                break;
        }
        return convertView;
    }
}
