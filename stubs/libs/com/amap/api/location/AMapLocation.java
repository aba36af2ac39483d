// Stand-in for the AMap location SDK's AMapLocation, written for this project from the app's calls.
package com.amap.api.location;

import android.location.Location;

// 定位结果: errorCode 0 为成功, 否则没有位置 (4 暂时没有位置信息, 12 缺少定位权限)
public class AMapLocation extends Location {
    private int errorCode;
    String address;

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode) {
        super("amap");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }
}
