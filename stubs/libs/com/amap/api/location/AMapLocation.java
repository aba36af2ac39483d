// Stand-in for the AMap location SDK's AMapLocation, written for this project from the app's calls.
package com.amap.api.location;

import android.location.Location;

// 定位结果: errorCode 0 为成功, 否则只有 errorInfo 有意义
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    String address;

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }
}
