/*
 * Lets the user pick a nearby place and returns it to the calling screen. On start it runs AMap
 * location; the first successful fix stores the point, stops location and searches points of
 * interest within 1000 of it, 20 per page. Results pile up in poiItems under a "more" footer that
 * requests the next page, and a row tap returns the place's title, latitude and longitude as
 * strings with result code 667. The location client is torn down in onDestroy.
 */
package com.drarivel.dianxin.party.datong.circle.activitys;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.circle.adapters.LocalPoiAdapter;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;

import java.util.ArrayList;

public class Ac_LocalPoi extends BaseActivity implements PoiSearch.OnPoiSearchListener {
  @BindView(R.id.pois)
  ListView pois;
  @BindView(R.id.ll_local)
  LinearLayout ll_local;
  @BindView(R.id.tv_local)
  TextView tv_local;
  /**
   * Not bound by annotation; it is looked up inside the footer view in initView.
   */
  TextView tv_more;
  private PoiSearch.Query query;
  private PoiSearch poiSearch;
  private PoiResult poiResult;
  private LocalPoiAdapter localPoiAdapter;
  private View modeView;
  private AMapLocationClient locationClient = null;
  private AMapLocationClientOption locationOption = new AMapLocationClientOption();
  private LatLonPoint lp;
  /**
   * Zero-based page of the next search; it advances only after a full page comes back.
   */
  private int currentPage = 0;
  /**
   * Every page received is added to this one list, which the adapter and the row-click handler
   * both read.
   */
  private ArrayList<PoiItem> poiItems = new ArrayList<>();

  @Override
  protected int getContentViewId() {
    return R.layout.ac_localpoi;
  }

  @Override
  protected void initView() {
    initTitle("所在位置");
    modeView = LayoutInflater.from(this).inflate(R.layout.item_more, null);
    localPoiAdapter = new LocalPoiAdapter(mContext, poiItems);
    // Added before setAdapter, since older Android versions accept footers only before an adapter
    // is set.
    pois.addFooterView(modeView);
    pois.setAdapter(localPoiAdapter);
    tv_more = modeView.findViewById(R.id.tv_more);
    initLocation();
    startLocation();
    tv_more.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        doSearchQuery();
      }
    });

    pois.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        intent.putExtra("title", poiItems.get(i).getTitle());
        intent.putExtra("lat", poiItems.get(i).getLatLonPoint().getLatitude() + "");
        intent.putExtra("lon", poiItems.get(i).getLatLonPoint().getLongitude() + "");
        setResult(667, intent);
        finish();
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    destroyLocation();
  }

  private void initLocation() {
    locationClient = new AMapLocationClient(getApplicationContext());
    // Replaces the option created in the field initializer.
    locationOption = getDefaultOption();
    locationClient.setLocationOption(locationOption);
    // 设置定位监听
    locationClient.setLocationListener(locationListener);
  }

  /**
   * Builds a continuous high-accuracy option with address lookup; because it is not single-shot,
   * fixes keep arriving every 1000 ms until stopLocation is called. The protocol is set through a
   * static method rather than on mOption.
   */
  private AMapLocationClientOption getDefaultOption() {
    AMapLocationClientOption mOption = new AMapLocationClientOption();
    //可选，设置定位模式
    mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    //可选，设置是否gps优先
    mOption.setGpsFirst(false);
    //可选，设置网络请求超时时间
    mOption.setHttpTimeOut(30000);
    //可选，设置定位间隔
    mOption.setInterval(1000);
    //可选，设置是否返回逆地理地址信息
    mOption.setNeedAddress(true);
    //可选，设置是否单次定位
    mOption.setOnceLocation(false);
    //可选，设置是否等待wifi刷新
    mOption.setOnceLocationLatest(false);
    //可选，设置网络请求的协议
    AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
    //可选，设置是否使用传感器
    mOption.setSensorEnable(false);
    //可选，设置是否开启wifi扫描
    mOption.setWifiScan(true);

    return mOption;
  }

  /**
   * 启动定位
   */
  private void startLocation() {
    // 设置定位参数
    locationClient.setLocationOption(locationOption);
    // 启动定位
    locationClient.startLocation();
    // The status row stays visible until a fix succeeds or shows the failure text.
    ll_local.setVisibility(View.VISIBLE);
    tv_local.setText("正在定位...");
  }

  /**
   * 停止定位
   */
  private void stopLocation() {
    locationClient.stopLocation();
  }

  /**
   * 销毁定位
   */
  private void destroyLocation() {
    // The null check skips teardown when the client is already gone.
    if (null != locationClient) {
      locationClient.onDestroy();
      locationClient = null;
      locationOption = null;
    }
  }

  AMapLocationListener locationListener = new AMapLocationListener() {

    @Override
    public void onLocationChanged(AMapLocation loc) {
      // Error code 0 means a usable fix; location is stopped at once so only the first fix
      // triggers a search, while after a failure the client keeps running and a later fix can
      // still succeed.
      if (null != loc && loc.getErrorCode() == 0) {
        lp = new LatLonPoint(loc.getLatitude(), loc.getLongitude());
        stopLocation();
        ll_local.setVisibility(View.GONE);
        doSearchQuery();

      } else {
        tv_local.setText("定位失败！");
        CustomToast.makeText(mContext, "定位失败!").show();
      }
    }
  };

  /**
   * A fresh Query object is built on every call, so onPoiSearched can tell whether a result
   * belongs to the latest one.
   */
  protected void doSearchQuery() {
    query = new PoiSearch.Query("", "050000|060000|070000|080000|090000|100000|110000|120000|130000"
        + "|140000|150000|160000|170000", "");
    query.setPageSize(20);
    query.setPageNum(currentPage);
    // With no fix yet (e.g. "more" tapped before location succeeds) no search is sent.
    if (lp != null) {
      poiSearch = new PoiSearch(this, query);
      poiSearch.setOnPoiSearchListener(this);
      poiSearch.setBound(new PoiSearch.SearchBound(lp, 1000, true));
      poiSearch.searchPOIAsyn();
    }
  }

  @Override
  public void onPoiSearched(PoiResult result, int rcode) {
    // Only result code 1000 is processed; any other code leaves the list and footer unchanged.
    if (rcode == 1000) {
      if (result != null && result.getQuery() != null) {
        // Results for an older Query object are dropped.
        if (result.getQuery().equals(query)) {
          poiResult = result;
          poiItems.addAll(poiResult.getPois());
          localPoiAdapter.setList(poiItems);
          // A full page means more may follow: 20 items move currentPage from 0 to 1 and show
          // "more", while 7 items hide it.
          if (poiResult.getPois() != null && poiResult.getPois().size() == 20) {
            currentPage++;
            tv_more.setVisibility(View.VISIBLE);
          } else {
            tv_more.setVisibility(View.GONE);
          }
        }
      }
    }
  }

  @Override
  public void onPoiItemSearched(PoiItem poiItem, int i) {

  }
}
