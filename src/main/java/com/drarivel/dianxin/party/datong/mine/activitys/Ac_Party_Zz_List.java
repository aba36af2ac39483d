/*
 * Shows one level of a party-organisation tree, fetched from the server by parent id, and lets the
 * user drill down or phone a leaf entry. A swipe refresh calls getList, which posts the current
 * parent id and replaces both the arrayList field and the adapter's list with the response.
 * Tapping an item with a child count opens another instance of this screen for that item's id, so
 * each level is its own activity on the back stack. Tapping an item without children but with a
 * phone number offers to open the dialer.
 */
package com.drarivel.dianxin.party.datong.mine.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.commom.data.NetworkUrlCenter;
import com.drarivel.dianxin.party.datong.commom.model.SuperListModel;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.HttpRequestUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.RequestListCallBack;
import com.drarivel.dianxin.party.datong.commom.utils.refreshhelper.SwipeRefreshHelper;
import com.drarivel.dianxin.party.datong.mine.adapters.PatyZzListAdapter;
import com.drarivel.dianxin.party.datong.mine.beans.PartyZzBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Ac_Party_Zz_List extends BaseActivity{

    @BindView(R.id.layRefresh)
    SwipeRefreshLayout layRefresh;
    @BindView(R.id.list_data)
    ListView list_data;

    /**
     * parent is the id sent as parentId by getList; isBack only matters when non-empty, in which
     * case the back control is hidden.
     */
    private String parent,isBack;
    private PatyZzListAdapter adapter;
    private SwipeRefreshHelper swipeRefreshHelper;
    /**
     * Set only in onSuccess from the response; the click listener reads it by position, so it has
     * to be the same list the adapter was given.
     */
    private ArrayList<PartyZzBean> arrayList;
    private HttpRequestUtils requestUtils;
    private AlertDialog.Builder callDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_paty_zz_list;
    }

    @Override
    protected void initView() {
        initTitle("党组织机构");

        parent=getIntent().getStringExtra("parent");
        isBack=getIntent().getStringExtra("isBack");
        // Drill-down intents built in the click listener never put isBack, so deeper levels always
        // keep their back control.
        if(!TextUtils.isEmpty(isBack)){
        actionBarView.noBack();
        }

        requestUtils=new HttpRequestUtils(this);
        swipeRefreshHelper=new SwipeRefreshHelper(layRefresh);
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });

        // Paging is off: every refresh fetches the whole level and swaps the entire list, so no
        // page index is tracked.
        swipeRefreshHelper.setLoadMoreEnable(false);
        adapter=new PatyZzListAdapter(this,arrayList);
         list_data.setAdapter(adapter);

         // Called after the adapter is attached, so a result arriving in onSuccess always has an
         // adapter to update.
         swipeRefreshHelper.autoRefresh();

        list_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A non-empty child count means the item is a branch: its id becomes the parent of
                // a new screen. Otherwise it is a leaf, and only a non-empty phone shows the call
                // dialog.
                if(!TextUtils.isEmpty(arrayList.get(position).getChindCount())){
                    Intent intent=new Intent(mContext,Ac_Party_Zz_List.class);
                    intent.putExtra("parent",arrayList.get(position).getId());
                    startActivity(intent);
                }else {
                    if(!TextUtils.isEmpty(arrayList.get(position).getPhone())){
                        showCallDialog(arrayList.get(position).getPhone());
                    }
                }

            }
        });

    }



   public void getList(){

       Type type = new TypeToken<SuperListModel<PartyZzBean>>(){}.getType();
       HashMap<String, String> parmars = new HashMap<>();
         // Without a parent extra, for example on the first screen, the request asks for parentId
         // "0".
         if(!TextUtils.isEmpty(parent)){
             parmars.put("parentId",parent);
         }else
         {
             parmars.put("parentId","0");
         }

       requestUtils.doPostList(NetworkUrlCenter.PATYLIST, type, parmars, new RequestListCallBack(){
            @Override
            public void onSuccess(SuperListModel response) {
                // Both callbacks end the refresh indicator first, so a failed request does not
                // leave the spinner running; a failure keeps the old list.
                swipeRefreshHelper.refreshComplete();
                arrayList=response.getData();
                adapter.setList(arrayList);
            }

            @Override
            public void onFailure(String error) {
                swipeRefreshHelper.refreshComplete();
            }
        },false);

    }

    /**
     * A new builder is made on each tap and stored in callDialog; "是" opens the dialer with the
     * number, "否" only dismisses.
     */
    private void showCallDialog(final String phone) {
        callDialog = new AlertDialog.Builder(mContext);
        callDialog.setTitle("是否拨打电话").setMessage(phone).setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                Uri uri = Uri.parse("tel:" + phone);
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call, so the user still confirms it there.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(uri);
                startActivity(intent);
            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
    }


}
