// Stand-in for the AMap location SDK's AMapLocationClient, written for this project: uses the last known fix of
// Android's LocationManager and android.location.Geocoder for the address; reports on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!option.onceLocation) handler.postDelayed(this, option.interval); // 回调里可 stopLocation
            if (listener != null) listener.onLocationChanged(locate());
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Unlike the SDK, which actively obtains a new position, this only reads each provider's last
     * known fix and never requests a fresh one; with gpsFirst off the newest fix wins.
     */
    private AMapLocation locate() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : lm.getAllProviders()) {
                Location fix = lm.getLastKnownLocation(provider);
                if (fix == null) continue;
                if (option.gpsFirst && LocationManager.GPS_PROVIDER.equals(provider)) {
                    best = fix;
                    break;
                }
                if (best == null || fix.getTime() > best.getTime()) best = fix;
            }
        } catch (SecurityException e) {
            return new AMapLocation(12); // 缺少定位权限
        }
        if (best == null) return new AMapLocation(4); // 暂时没有位置信息
        AMapLocation loc = new AMapLocation(best);
        if (option.needAddress) {
            try {
                List<Address> list = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) {
                    loc.address = list.get(0).getAddressLine(0);
                }
            } catch (IOException e) {
                // 无地理编码服务: 只有坐标, getAddress() 为空
            }
        }
        return loc;
    }
}
